/*
 * A bottom-sheet dialog that loads history patients page by page through ApiHelper.getPatients,
 * lets the user search by keyword, and passes the tapped row to onSelectListener before closing.
 * initView binds the views and adapter and requests the first page, and show resets pageNo to 1
 * and requests again. Reaching the end of the list increments pageNo and appends the next page.
 * Each request reads the shared pageNo and patientSearchKey, and the success callback clears the
 * adapter only when pageNo is 1, so a new query must reset pageNo first.
 */
package com.sydatra.f_settle_account.view.widgets

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.apiservice.ApiHelper
import com.sydatra.f_settle_account.data.HistoryPatient
import com.sydatra.f_test_order.view.adapter.HistoryPatientAdapter
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libutils.ToastUtils
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.CommonEmptyLayout
import com.sydatra.libwidget.view.SearchView
import com.sydatra.libwidget.view.dialog.BaseBottomDialog
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

class HistoryPatientsDialog : BaseBottomDialog {

    private var mAdapter:HistoryPatientAdapter? = null
    private var tv_title: TextView? = null
     var onSelectListener:CommonCallBack? = null
    private var rv_choose_list: PullLoadMoreRecyclerView? = null
    val pageSize = 20
    /**
     * The page counter starts at 1, and a response that arrives while it is 1 replaces the list
     * instead of appending to it.
     */
    var pageNo = 1
    var historyPatient: HistoryPatient? = null
    private var search_view: SearchView? = null
    /**
     * This holds the last submitted keyword, and a null value is sent as an empty string.
     */
    var patientSearchKey: String? = null
    private var cl_empty_layout: CommonEmptyLayout? = null



    constructor(context: Context, maxHeight: Float) : super(context, maxHeight){
        mContext = context
    }


    override fun dismiss() {
        super.dismiss()
        // Clearing the refreshing state here means the list has no active indicator when the
        // dialog is shown again.
        rv_choose_list?.setRefreshing(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dr5_dialog_history_patients
    }


    override fun initEvent() {
        super.initEvent()
        rv_choose_list?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener{
            override fun onRefresh() {
                // Swipe refresh is turned off in initView, so if this fires it only stops the
                // indicator and never reloads.
                rv_choose_list!!.setRefreshing(false)
            }

            override fun onLoadMore() {
                // This loads the next page, so after pages 1 and 2 pageNo becomes 3 and that
                // page's results are appended.
                pageNo++
                getPatients()
            }

        })

        search_view?.setOnSearchListener(object : SearchView.OnSearchListener{
            override fun onSearch(searchContent: String?) {
                // A null search is ignored silently, while an empty one shows the input hint.
                if(searchContent == null)
                    return
                patientSearchKey = searchContent
                if (TextUtils.isEmpty(patientSearchKey)) {
                    ToastUtils.show(mContext, mContext.getResources().getString(R.string.dr5_search_patient_input_hint1))
                    return
                }
                // Going back to page 1 and emptying the adapter first makes the new results
                // replace the old ones rather than follow them.
                pageNo = 1
                mAdapter?.getDatas()?.clear()
                mAdapter?.notifyDataSetChanged()
                getPatients()
            }

            override fun onKeyBoardHide() {
            }
        })
        search_view?.editTextView?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // The hint appears whenever the field is cleared, and the list is not reloaded.
                if(p0 == null || TextUtils.isEmpty(p0)){
                    ToastUtils.show(mContext, mContext.getResources().getString(R.string.dr5_search_patient_input_hint1))
                }
            }

        })

        // The clicked item is passed to the listener with code 0, and then the dialog closes.
        mAdapter?.onItemClickListener = BaseAdapter.OnItemClickListener<Any?> { position, o ->
            onSelectListener?.onResult(0, o);
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        rv_choose_list = findViewById(R.id.rv_choose_list)
        tv_title = findViewById(R.id.tv_title)
        cl_empty_layout = findViewById(R.id.cl_empty_layout)
        search_view = findViewById(R.id.search_view)
        mAdapter = HistoryPatientAdapter(mContext)
        // The list uses a linear layout, has swipe refresh off and has nested scrolling disabled
        // on its recycler view.
        rv_choose_list?.setLinearLayout()
        rv_choose_list!!.getRecyclerView().setAdapter(mAdapter)
        rv_choose_list?.setSwipeRefreshEnable(false)
        rv_choose_list?.recyclerView?.isNestedScrollingEnabled = false
        rv_choose_list?.recyclerView?.setHasFixedSize(true)
        cl_empty_layout?.visibility = View.GONE
        cl_empty_layout?.setEmptyText(mContext.getString(R.string.dr5_history_patients_empty))
        // Page 1 is requested with the current keyword as soon as the views exist.
        getPatients();
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        (view.parent as View).run {
            val bottomSheetBehavior = BottomSheetBehavior.from(this)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * This replaces the adapter's contents with the given list and leaves pageNo and the title
     * unchanged.
     */
    public fun setList(list:MutableList<HistoryPatient.ResultsData>) {
        mAdapter?.run {
            getDatas().clear()
            addData(list)
            notifyDataSetChanged()
        }
    }

    fun getPatients() {
        val map = HashMap<String, Any>()
        map["keyword"] = patientSearchKey?:""
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["token"] = SharedPreferenceUtil.getToken()!!

        ApiHelper.getPatients(
            patientSearchKey?:"",
            pageNo,
            object : MySuccessConsumer() { override fun accept(baseServiceData: BaseServiceData?) {
                // Only a successful response changes the list, but in every case the refresh and
                // load-more indicators are reset afterwards so that paging can continue.
                if (baseServiceData != null && baseServiceData.isPerfectRight()) {
                    if (pageNo == 1) {
                        mAdapter?.clear()
                    }
                    try {
                        historyPatient = Gson().fromJson<HistoryPatient?>(
                            baseServiceData.getData(),
                            HistoryPatient::class.java
                        )
                        // The title shows totalRecord, which is the server's total, not the number
                        // of rows loaded so far.
                        tv_title!!.setText(
                            String.format(
                                mContext.getString(R.string.dr5_history_patients),
                                historyPatient?.totalRecord
                            )
                        )
                        mAdapter?.addData(historyPatient?.results)
                        mAdapter!!.notifyDataSetChanged()
                        // The choice uses the adapter's accumulated size, so an empty later page
                        // still keeps the earlier rows visible.
                        if (mAdapter?.getDatas()!!.size <= 0) {
                            rv_choose_list?.setVisibility(View.GONE)
                            cl_empty_layout?.setVisibility(View.VISIBLE)
                        } else {
                            rv_choose_list?.setVisibility(View.VISIBLE)
                            cl_empty_layout?.setVisibility(View.GONE)
                        }
                    } catch (e: Exception) {
                    }
                }
                rv_choose_list?.setRefreshing(false)
                rv_choose_list?.setPullLoadMoreCompleted()
            } },
            object : MyErrorConsumer() { override fun accept(error: Throwable?) {
                // On failure the list and title stay as they are, and only the indicators are
                // reset.
                rv_choose_list?.setRefreshing(false)
                rv_choose_list?.setPullLoadMoreCompleted()
            } })
    }

    override fun show() {
        // Every show restarts from page 1 with the last keyword, so the response replaces whatever
        // the list held before.
        pageNo = 1
        getPatients()
        super.show()
    }


}
