/*
 * Backs a filtered, paged report list with three LiveData outputs: listAccount fills accountData
 * with accounts from the server, initReportData fills reportData with fixed state options, and
 * getReportList fills mData with one report page. The filter and paging fields are read each time
 * getReportList builds its request body, so callers set them first and then call refreshData or
 * loadMoreData. Every request adds the stored token, runs through GPRetrofit's scheduler
 * transformer, and parses successful data with mGson before handing the response to the base
 * consumers.
 */
package com.sydatra.f_main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_main.R
import com.sydatra.f_main.data.AccountData
import com.sydatra.f_main.data.ReportCenterData
import com.sydatra.f_test_order.apiservice.MainApiService
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class ReportCenterViewModel : BaseViewModel() {

    var accountData = MutableLiveData<List<AccountData.Account>>()
    var reportData = MutableLiveData<List<AccountData.ReportData>>()
    var mData = MutableLiveData<ReportCenterData.ReportPage>()
    /**
     * -1 matches the userId of the "all" entry added by getAccountDataList, so picking that entry
     * sends -1 as the doctor filter.
     */
    var doctorId = -1
    /**
     * -1 matches the "all" option built by initReportData; the other options use 2, 1 and 0.
     */
    var reportState = -1
    var keyword = ""
    /**
     * Starts at 1 and is reset to 1 by refreshData; nothing here increments it.
     */
    var pageNo = 1
    var pageSize = 20

    fun refreshData() {
        pageNo = 1
        getReportList()
    }

    fun loadMoreData() {
        // Sends the current pageNo unchanged, so the caller must advance pageNo before asking for
        // the next page.
        getReportList()
    }

    /**
     * 医生+全部
     */
    fun getAccountDataList(accountDataList: List<AccountData.Account>?): List<AccountData.Account> {
        // Copies the input into a new list and puts an "all" entry at index 0, so three accounts
        // give four items with "all" first; a null input gives only the "all" entry.
        val allList = ArrayList<AccountData.Account>()
        if (accountDataList != null) {
            allList.addAll(accountDataList)
        }
        val accountData = AccountData.Account()
        accountData.phone = ""
        accountData.userName = mContext.getString(R.string.dr1_all)
        // The -1 here is what ends up in doctorId when this entry is chosen.
        accountData.userId = -1
        allList.add(0, accountData)
        return allList
    }

    fun initReportData() {
        // Builds four options in a fixed order with state values -1, 2, 1 and 0; their labels come
        // from string resources, and the result replaces reportData.
        val allList = ArrayList<AccountData.ReportData>()

        val reportData = AccountData.ReportData()
        reportData.stateName = mContext.getString(R.string.dr1_all)
        reportData.state = -1
        // The list is empty at this point, so inserting at index 0 is the same as appending, and
        // the "all" option comes first.
        allList.add(0, reportData)

        val reportData2 = AccountData.ReportData()
        reportData2.stateName = mContext.getString(R.string.dr1_has_report_all)
        reportData2.state = 2
        allList.add(reportData2)

        val reportData3 = AccountData.ReportData()
        reportData3.stateName = mContext.getString(R.string.dr1_has_report_part)
        reportData3.state = 1
        allList.add(reportData3)

        val reportData4 = AccountData.ReportData()
        reportData4.stateName = mContext.getString(R.string.dr1_has_report_no)
        reportData4.state = 0
        allList.add(reportData4)

        this.reportData.value = allList
    }

    fun listAccount() {
        val map = HashMap<String, Any>()
        // The !! throws if no token is stored, before any request is sent.
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.let {
            it.create(MainApiService::class.java)
                .listAccount(NetWorkUtils.getBodyFromMap(map))
        }
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val list = ArrayList<AccountData.Account>()
                        // Only a JSON array is parsed; any other payload leaves accountData
                        // holding its previous value.
                        if(data.data.isJsonArray){
                            data.data.asJsonArray?.forEach {
                                list.add(
                                    mGson.fromJson(it, AccountData.Account::class.java)
                                )
                            }
                            //接口直接返回accountDataList
                            accountData.value = list
                        }
                    }
                    // The base consumer runs after the handling above, whether or not the response
                    // passed isPerfectRight.
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun getReportList() {
        val map = HashMap<String, Any>()
        // All filter fields are sent on every call, with -1 and the empty keyword standing for the
        // unfiltered choices.
        map["doctorId"] = doctorId
        map["keyword"] = keyword
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["reportState"] = reportState
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.let {
            it.create(MainApiService::class.java)
                .getReportList(NetWorkUtils.getBodyFromMap(map))
        }
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        // Each successful response replaces mData with the parsed page; nothing
                        // here merges it with earlier pages.
                        mData.value = mGson.fromJson(data.data, ReportCenterData.ReportPage::class.java)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }
}
