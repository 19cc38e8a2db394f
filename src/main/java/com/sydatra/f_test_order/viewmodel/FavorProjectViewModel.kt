/*
 * Loads a paged favorites list and keeps the pages merged for display. getFavoriteList parses the
 * "results" array of a response and posts it on mCommodityDataList. setListData then replaces or
 * extends mCommodifyList depending on pageNo and recomputes each item's cartState through
 * GpShoppingCartUtil. refreshData resets pageNo to 1 before fetching, and loadMoreData fetches
 * whatever page pageNo holds.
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
import com.sydatra.f_test_order.data.CommodityData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class FavorProjectViewModel : BaseViewModel() {
    /**
     * pageNo and pageSize go into each request, and pageNo <= 1 also makes setListData replace the
     * list instead of appending to it.
     */
    var pageNo = 1
    var pageSize = 20

    //项目列表数据
    var mCommodityDataList = MutableLiveData<List<CommodityData.ProductListData>>(ArrayList())

    //商品列表数据
    var mCommodifyList = mutableListOf<CommodityData.ProductListData>()

    //数据处理 可购买和已购买
    fun handleBuyState() {
        // For each product, builds a cart query from its state, flag, id and brand ids, then
        // overwrites the product's cartState with the answer from getBuyState.
        mCommodifyList?.let {
            for (productListData in it) {
                val shoppingCartHandleData = ShoppingCartHandleData()
                shoppingCartHandleData.cartState = productListData.cartState
                shoppingCartHandleData.cartFlag = productListData.cartFlag

                shoppingCartHandleData.baseProductIds.add(
                    productListData.id
                )
                val detailBrandList = ArrayList<ShoppingCartHandleData.BrandListData>()
                // A null brandIdList leaves brandList empty.
                productListData.brandIdList?.forEachIndexed { index, any ->
                    val shoppingCartBrandData = ShoppingCartHandleData.BrandListData()
                    shoppingCartBrandData.brandId = productListData.brandIdList!![index]
                    detailBrandList.add(shoppingCartBrandData)
                }
                shoppingCartHandleData.brandList = detailBrandList
                // The item is changed in place, so a later call uses this new cartState as its
                // input.
                productListData.cartState = GpShoppingCartUtil.get()
                    .getBuyState(
                        1, shoppingCartHandleData
                    )
            }
        }
    }

    //获取收藏列表
    fun getFavoriteList() {
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize

        // The token is force-unwrapped, so a missing token throws before the request is sent.
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit
            .create(TestOrderApiService::class.java)
            .getFavoriteList(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        data.data.asJsonObject.let {
                            // This local data shadows the response parameter and holds the page's
                            // JSON array.
                            val data = it.get("results").asJsonArray
                            var detailPersonData = mutableListOf<CommodityData.ProductListData>()
                            if (data.size() > 0) {
                                data.forEach {
                                    detailPersonData.add(
                                        mGson.fromJson(it,
                                            CommodityData.ProductListData::class.java)
                                    )
                                }
                            }
                            // Posted even when the array is empty, so observers still get an empty
                            // page.
                            mCommodityDataList.setValue(detailPersonData)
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

    //设置列表数据
    fun setListData(list: List<CommodityData.ProductListData>) {
        // With pageNo 1, a page of 20 items replaces the list. With pageNo 2, the page is
        // appended, giving 40.
        if (pageNo <= 1) {
            mCommodifyList.clear()
        }
        mCommodifyList.addAll(list)
        handleBuyState()
    }

    /**
     * Restarting at page 1 makes the next setListData clear the list first.
     */
    fun refreshData() {
        pageNo = 1
        getFavoriteList()
    }

    fun loadMoreData() {
        getFavoriteList()
    }
}
