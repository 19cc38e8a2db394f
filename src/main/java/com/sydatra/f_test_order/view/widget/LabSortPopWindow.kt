/*
 * Shows a drop-down list of labs in a popup and reports the one the user picks. The constructor
 * inflates the layout and makes the window focusable and closable by outside touches. It then
 * attaches a LabAdapter to the given list. A click marks only the picked lab as selected,
 * refreshes the adapter and copies its brandName and id into selectedLab. It then passes that
 * object to onSelectListener with code 0 and closes the popup.
 */
package com.sydatra.f_test_order.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.LabData
import com.sydatra.f_test_order.view.adapter.LabAdapter
import com.sydatra.libutils.interfaces.CommonCallBack

class LabSortPopWindow(mContext: Context?, mLabList: MutableList<LabData>?) : PopupWindow(mContext) {
    private val labSortView: RecyclerView

    private val vGray: View

    var onSelectListener: CommonCallBack? = null

    var mBrandId = -1
    var mBrandName = ""

    private val mLabAdapter: LabAdapter
    var selectedLab: LabData = LabData()

    init {
        val view = View.inflate(mContext, R.layout.dr2_popwindow_lab_sort, null)
        setContentView(view)
        labSortView = view.findViewById(R.id.rv_lab_list)
        animationStyle=R.style.PopupWithoutAnimation
        vGray = view.findViewById<View>(R.id.v_gray)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        // A non-null but empty background lets the popup receive outside touches, so together with
        // isOutsideTouchable it closes when the user taps elsewhere. The !! throws on a null
        // context.
        setBackgroundDrawable(BitmapDrawable(mContext!!.resources, null as Bitmap?))

        mLabAdapter = LabAdapter(mContext, R.layout.dr2_item_popwindw_lab_sort, mLabList)
        labSortView.adapter = mLabAdapter
        labSortView.layoutManager = LinearLayoutManager(mContext)
        mLabAdapter.setOnItemClickListener { position, data ->
            mLabList?.forEach {
                it.select = false
            }
            mLabList?.get(position)?.select = true
            if (mLabList != null) {
                // Replaces the adapter's data with mLabList unless datas is that same list.
                if (mLabAdapter.datas !== mLabList) {
                    // If datas were mLabList itself, clearing it would empty the source before
                    // addAll, which is why the identity check guards these two calls.
                    mLabAdapter.datas?.clear()
                    mLabAdapter.datas?.addAll(mLabList)
                }
                mLabAdapter.notifyDataSetChanged()
            }
            // selectedLab is one shared object overwritten on each pick, so a listener that keeps it sees
            // later selections change it.
            selectedLab.brandName = mLabList?.get(position)?.brandName!!
            // Both !! throw if mLabList is null or if the picked entry's brandName or id is null.
            selectedLab.id = mLabList?.get(position)?.id!!
            onSelectListener?.onResult(0, selectedLab)
            dismiss()
        }
    }

    /**
     * Anchors the popup just below the given view.
     */
    fun show(view: View?) {
        showAsDropDown(view)
    }
}
