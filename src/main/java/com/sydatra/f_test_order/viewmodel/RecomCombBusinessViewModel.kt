/*
 * Loads recommended product groups for a keyword, page by page, into groupList and recomputes each
 * group's cart state after every change to the list. getRecTemplate posts the parsed response into
 * mData, and setGroupData merges its results into groupList and calls handleBuyState.
 * refreRecTemplateListFromApi bypasses mData: it re-fetches from page 1 as many rows as are loaded
 * now, replaces groupList directly and reports back through a callback.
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
import com.sydatra.f_test_order.data.RecommendGroupCommodityData.ResultsData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.interfaces.CommonCallBack

class RecomCombBusinessViewModel : BaseViewModel() {
    var groupList: MutableList<ResultsData> = ArrayList()
    /**
     * Only refreshData resets it; loadMoreData sends it unchanged, so the caller advances it.
     */
    var pageNo = 1
    var pageSize = 20
    var keyword = ""
    var mData = MutableLiveData<RecommendGroupCommodityData>()

    /**
     * 获取数据列表
     */
    fun getRecTemplate() {
        val params = HashMap<String, Any>()
        params["keyword"] = keyword
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        // The !! requires a stored token; without one the call throws before the request starts.
        params["token"] = SharedPreferenceUtil.token!!
        val mTestOrderApiService =
            GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
        mTestOrderApiService.getRecTemplate(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // mData is only updated for responses accepted by isPerfectRight.
                    if (data?.isPerfectRight()!!) {
                        mData.value =
                            mGson.fromJson(
                                data.data,
                                RecommendGroupCommodityData::class.java
                            )
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    /**
     * 设置列表数据
     */
    fun setGroupData(data: List<ResultsData>?) {
        // Page 1 replaces the list and later pages append. handleBuyState then recomputes cart
        // state for every loaded group, not just the new page.
        if (pageNo == 1) {
            groupList.clear()
        }
        data?.let { groupList.addAll(it) }
        handleBuyState()
    }

    /*刷新数据*/
    fun refreshData(){
        pageNo = 1
        getRecTemplate()
    }

    /*加载更多*/
    fun loadMoreData(){
        getRecTemplate()
    }

    /**
     * 处理购物车加车状态
     */
    fun handleBuyState() {
        groupList?.let {
            for (i in it) {
                // Summary of one group passed to getBuyState: its active flag, its current
                // cartState, its brand ids and the baseProductId of every detail row.
                val handleData = ShoppingCartHandleData()
                handleData.active = i.active
                handleData.cartState = i.cartState
                i.brandList?.let {
                    for (j in it) {
                        val branData = ShoppingCartHandleData.BrandListData()
                        branData.brandId = j.brandId
                        // If the summary's brandList is null, the ?. skips these brand ids.
                        handleData.brandList?.add(branData)
                    }
                }
                i.detailList?.let {
                    for (j in it) {
                        handleData.baseProductIds.add(j.baseProductId)
                    }
                }
                // The old cartState has already been copied into the summary above before it is
                // replaced with the computed value; 2 is the first argument for these groups.
                i.cartState = GpShoppingCartUtil.get().getBuyState(2, handleData)
            }
        }
    }

    /**
     * 按当前已加载条数重新拉取第一页，替换列表并刷新加车状态
     */
    fun refreRecTemplateListFromApi(commonCallBack: CommonCallBack) {
        // Reload size: with 40 groups loaded, one page-1 request asks for 40 rows, so the list
        // keeps its length. An empty list asks for 10.
        val nowCount =
            if (groupList.size <= 0) 10 else groupList.size
        val params = java.util.HashMap<String, Any>()
        params["keyword"] = keyword
        params["pageNo"] = 1
        params["pageSize"] = nowCount
        params["token"] = SharedPreferenceUtil.token!!
        val mTestOrderApiService = GPRetrofit.getInstance().retrofit.create(
            TestOrderApiService::class.java
        )
        mTestOrderApiService.getRecTemplate(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val listBean =
                            mGson.fromJson(
                                data.data,
                                RecommendGroupCommodityData::class.java
                            )
                        // groupList is cleared and refilled only when the body parses to a
                        // non-null object. The callback then gets 1 with null; no other path here
                        // calls it.
                        if (listBean != null) {
                            groupList.clear()
                            groupList.addAll(listBean.results!!)
                            handleBuyState()
                            commonCallBack?.onResult(1, null)
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
            })
    }
}
