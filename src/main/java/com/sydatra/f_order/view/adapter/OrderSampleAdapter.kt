/*
 * Binds each sample container of an order: image, name, count, capacity, product names, three
 * storage-temperature icons and a barcode ScanView. Each temperature icon shows yes or no
 * depending on whether tempRangeList contains the code 0, 1 or 2. Two public flags, read at bind
 * time, decide whether the ScanView is shown and whether it accepts input. Saving in a ScanView
 * reports the position and that ScanView through the item click listener, while a scan result is
 * written back into the same view.
 */
package com.sydatra.f_order.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.extend.setLeftIcon
import com.sydatra.common.view.widgets.ScanView
import com.sydatra.f_order.R
import com.sydatra.f_order.data.OrderDetailData
import com.sydatra.libimage.BitmapUtils

class OrderSampleAdapter(context: Context?, layoutId: Int, list: MutableList<OrderDetailData.ContainerOut>?):
    BaseAdapter<OrderDetailData.ContainerOut>(context, layoutId, list) {


    /**
     * Temperature codes looked up in ContainerOut.tempRangeList; a null list shows all three icons
     * as no.
     */
    private var NORMAL_STORAGE = 0 //常温
    private val COLD_STORAGE = 1 //冷藏
    private val FREEZE_STORAGE = 2 //冷冻
    /**
     * Both flags are read only in setContent, so changing them takes effect on the next bind.
     */
    var isShowScanView = true
    var isScanEnable = true

    override fun setContent(
        holder: BaseHolder?,
        data: OrderDetailData.ContainerOut?,
        position: Int
    ) {
        holder ?: return
        val sampleImage = holder.getView<ImageView>(R.id.iv_sample_pic)
        // A null item leaves every view in the row untouched.
        data?.run {
            BitmapUtils.loadBitmapToImage(context, containerPic, sampleImage)
            holder.setTextViewText(R.id.tv_sample_name, containerName)
            // For example amount 3 shows X3, and containerAmount 5 with containerUnit ml shows
            // 容量:5ml, with no space between number and unit.
            holder.setTextViewText(R.id.tv_sample_num, "X${amount}")
            holder.setTextViewText(R.id.tv_sample_capacity, "容量:${containerAmount}${containerUnit}")
            holder.setTextViewText(R.id.tv_project_list, productNames)
            holder.getView<TextView>(R.id.tv_normal_storage).setLeftIcon(ContextCompat
                .getDrawable(context, if (tempRangeList?.contains(NORMAL_STORAGE) == true) R.drawable.dr3_icon_yes else R.drawable.dr3_icon_no))
            holder.getView<TextView>(R.id.tv_cold_storage).setLeftIcon(ContextCompat
                .getDrawable(context, if (tempRangeList?.contains(COLD_STORAGE) == true) R.drawable.dr3_icon_yes else R.drawable.dr3_icon_no))
            holder.getView<TextView>(R.id.tv_freeze_storage).setLeftIcon(ContextCompat
                .getDrawable(context, if (tempRangeList?.contains(FREEZE_STORAGE) == true) R.drawable.dr3_icon_yes else R.drawable.dr3_icon_no))
            val codeViewId = R.id.sv_bar_code
            holder.setViewVisibly(codeViewId, if(isShowScanView) View.VISIBLE else View.GONE)
            // The scan code is reset from the item's barcode on every bind, replacing any text
            // typed or scanned into the view earlier.
            holder.getView<ScanView>(codeViewId).apply {
                setScanCode(barcode)
                setSaveButtomVisibility(false)
                setEnable(isScanEnable)
            }

        }
    }

    override fun setListener(
        holder: BaseHolder?,
        data: OrderDetailData.ContainerOut?,
        position: Int
    ) {
        holder?.run {
            getView<ScanView>(R.id.sv_bar_code).apply {
                setOnScanListener(object :ScanView.OnScanListener{
                    override fun onSave(code: String?) {
                        // this@apply is the ScanView, not the data item, so the listener gets the
                        // view and has to read the code from it.
                        mOnItemClickListener?.onItemClick(position, this@apply)
                    }

                    override fun onScanResult(s: String?) {
                        // A scan result is only shown in the view; the item's barcode field is not
                        // changed here.
                        this@apply.setScanCode(s)
                    }

                    override fun onItemChange() {
                    }

                    override fun onScanCode() {
                    }

                    override fun onTextChange(s: String?) {
                    }

                })
            }
        }
    }
}
