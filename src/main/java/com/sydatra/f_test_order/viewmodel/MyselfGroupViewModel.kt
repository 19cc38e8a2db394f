/*
 * Keeps a paged list of the user's template or group commodity rows and gives each row a purchase
 * state taken from the shopping cart utility. getMyTemplate sends keyword, pageNo, pageSize and
 * token to the server and publishes the parsed response through mData. setGroupData merges one
 * page of rows into groupList. refreMyTemplateListFromApi reloads every row at once and reports
 * through a callback. groupList, pageNo and keyword are shared by all of these, and after each
 * change to the list handleBuyState rewrites every row's cartState.
 */
package com.sydatra.f_test_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.RecommendGroupCommodityData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.interfaces.CommonCallBack

class MyselfGroupViewModel : BaseViewModel() {
    /**
     * Accumulated rows across pages. handleBuyState changes each row's cartState in place rather
     * than building new rows.
     */
    var groupList: MutableList<RecommendGroupCommodityData.ResultsData> = mutableListOf()
    /**
     * A value of 1 means the first page: setGroupData then replaces the list instead of appending
     * to it.
     */
    var pageNo = 1
    var pageSize = 20
    /**
     * Set through value rather than postValue, which LiveData only allows on the main thread.
     */
    var mData: MutableLiveData<RecommendGroupCommodityData> = MutableLiveData()
    var keyword = ""
    fun setGroupData(list: List<RecommendGroupCommodityData.ResultsData>?) {
        // Locks the view model so that clearing, appending and the buy-state pass run as one unit
        // against other code that locks the same monitor.
        synchronized(this) {
            // With pageNo 1 and 20 rows the list holds 20; with pageNo 2 and 20 more it holds 40.
            // A null list leaves the rows unchanged, but their states are still recomputed.
            if (pageNo == 1) {
                groupList.clear()
            }
            list?.let { groupList.addAll(it) }
            handleBuyState()
        }
    }

    /**
     * 下拉刷新
     */
    fun refreshData() {
        // Resets the page before the request so that it asks for page 1 and the following
        // setGroupData clears the old rows.
        pageNo = 1
        getMyTemplate()
    }

    fun loadMoreData(){
        // Sends pageNo as it stands, so the caller decides which page is loaded.
        getMyTemplate()
    }

    /**
     * 获取我的模板
     */
    fun getMyTemplate(){
        val map = HashMap<String, Any>()
        map["keyword"] = keyword
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        // Needs a stored token; a null token throws NullPointerException before any request is
        // made.
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance()
            .getRetrofit()
            .create(TestOrderApiService::class.java)
            .getMyTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // Only a response flagged isPerfectRight is parsed into mData; super.accept
                    // runs afterwards in either case.
                    if (data?.isPerfectRight!!) {
                        data.let {
                            mData.value =
                                mGson.fromJson(data.data, RecommendGroupCommodityData::class.java)
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun refreMyTemplateListFromApi(commonCallBack: CommonCallBack) {
        val map = HashMap<String,Any>()
        // Asks for everything already shown in one page: with 60 rows loaded it requests page 1
        // with pageSize 60, and with an empty list it falls back to 20. The pageNo field is left
        // untouched.
        val pageSize = if (groupList.size > 0) groupList.size else 20
        map["keyword"] = keyword
        map["pageNo"] = 1
        map["pageSize"] = pageSize
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance()
            .getRetrofit()
            .create(TestOrderApiService::class.java)
            .getMyTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight!!){
                        val returnData = mGson.fromJson(data.data, RecommendGroupCommodityData::class.java)
                        if (returnData != null){
                            // Replaces the rows wholesale with the reloaded set and then
                            // recomputes their purchase states.
                            groupList.clear()
                            groupList.addAll(returnData.results!!)
                            handleBuyState()
                            // Called only after a successful parse; the error path and an
                            // unflagged response never invoke the callback.
                            commonCallBack?.onResult(1, null)
                        }
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    /**
     * For each row, builds a ShoppingCartHandleData from its active flag, current cartState, brand
     * ids and base product ids, asks GpShoppingCartUtil with mode 2, and stores the answer as the
     * row's new cartState. The old state is therefore one input to the new one.
     */
    fun handleBuyState() {
        groupList?.let { it1 ->
            it1.forEach { it ->
                var mShoppingCartData = ShoppingCartHandleData().apply {
                    isActive = it.active
                    cartState = it.cartState
                    it?.brandList?.forEach { it ->
                        var brandListData = ShoppingCartHandleData.BrandListData()
                        brandListData.brandId = it.brandId
                        // If brandList is null, the brands are skipped without error.
                        this@apply.brandList?.add(brandListData)
                    }
                    it?.detailList?.forEach { productListData ->
                        this@apply.baseProductIds.add(productListData.baseProductId)
                    }
                }
                it.cartState = GpShoppingCartUtil.get().getBuyState(2, mShoppingCartData)
            }
        }
    }
}
