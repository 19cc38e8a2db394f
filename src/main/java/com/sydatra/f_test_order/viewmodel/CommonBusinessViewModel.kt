/*
 * Pages through the second-level categories under data.id, where each category carries its
 * products. It flattens them into a category list and a product list whose items share categoryId,
 * so a selection in one list can be mapped to a position in the other. getBaseProductCategoryPage
 * only puts the parsed page into mCommodityDataList. A caller must then pass that page to
 * setListData, which resets the lists on page 1 or appends to them and then recomputes buy states.
 * Nothing in this class increments pageNo, so loadMoreData requests the current pageNo again
 * unless the caller advances it.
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
import com.sydatra.f_test_order.data.CommodityMenuData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import java.util.ArrayList
import java.util.HashMap

class CommonBusinessViewModel : BaseViewModel {

    var pageNo = 1
    var pageSize = 20
    /**
     * A running count of category headers across pages, used as each header's categoryIndex; reset
     * on page 1.
     */
    var currentIndex = 0
    var data = CommodityMenuData()
    var hasFinished = false
    /**
     * This is assigned through .value, which LiveData allows only on the main thread.
     */
    var mCommodityDataList: MutableLiveData<List<CommodityData>> = MutableLiveData(ArrayList())
    var mSecondList: MutableList<CommodityData> = arrayListOf()
    var mCommodifyList: MutableList<CommodityData.ProductListData> = arrayListOf()

    //初始化部分
    constructor()

    //加载更多
    fun loadMoreData(){
        this.getBaseProductCategoryPage()
    }

    //刷新
    fun refreshCommodifyList(position: Int): Int {
        var displayIndex = 0
        // 刷新右侧item
        if (mCommodifyList.size > 0 && mSecondList.size > 0) {
            displayIndex = 0
            // position must be a valid index into mSecondList. The result is the first product of
            // that category, which is its header. For categories A,A,B in mCommodifyList and
            // position pointing at B, the result is 2. It is 0 when either list is empty or
            // nothing matches.
            val categoryId = mSecondList[position].categoryId
            val commodifyDataCommodityListSize: Int = mCommodifyList.size
            for (i in 0 until commodifyDataCommodityListSize) {
                if (categoryId == mCommodifyList[i].categoryId) {
                    displayIndex = i
                    break
                }
            }
        }
        return displayIndex
    }

    //刷新
    fun refreshData(){
        pageNo = 1
        this.getBaseProductCategoryPage()
    }

    //刷新
    fun refreshSecondList(categoryId: Int): Int {
        var displayIndex = 0
        if (mSecondList.size > 0) {
            val commodifyDataSize: Int = mSecondList.size
            for (index in 0 until commodifyDataSize) {
                // Every category is re-marked, so only matching ids end up selected. With
                // duplicate ids the last match is returned; with no match none is selected and the
                // result is 0.
                mSecondList[index].selected = mSecondList[index].categoryId == categoryId
                if (mSecondList[index].selected) displayIndex = index
            }
        }
        return displayIndex
    }

    /**
     * 获取商品分类（二级）
     */
    fun getBaseProductCategoryPage() {
        val objectMap = HashMap<String, Any>()
        objectMap["pageNo"] = pageNo
        objectMap["pageSize"] = pageSize
        objectMap["parentId"] = data.id
        // The !! throws if no token is stored.
        objectMap["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getBaseProductCategoryPage(
                NetWorkUtils.getBodyFromMap(
                    objectMap
                )
            )
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(serviceData: BaseServiceData?) {
                    // A null serviceData throws here. Non-array data leaves the LiveData
                    // unchanged, while an empty array sets an empty list.
                    if (serviceData!!.isPerfectRight) {
                        if (serviceData.data.isJsonArray){
                            val result = serviceData.data.asJsonArray
                            var listData = ArrayList<CommodityData>()
                            if(result.size() > 0){
                                for (commodifyData in result) {
                                    listData.add(mGson.fromJson(commodifyData, CommodityData::class.java))
                                }
                            }
                            mCommodityDataList.value = listData
                        }
                    }
                    super.accept(serviceData)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    super.accept(throwable)
                }
            })
    }

    /**
     * 设置购买状态
     */
    fun handleBuyState(){
        // getBuyState is called with 1, and its answer is written back into each product's
        // cartState.
        mCommodifyList.forEach { data ->
            val cartData = ShoppingCartHandleData()
            cartData.cartState = data.cartState
            cartData.cartFlag = data.cartFlag
            cartData.baseProductIds.add(data.id)

            val brandIdList = ArrayList<ShoppingCartHandleData.BrandListData>()
            data.brandIdList?.forEachIndexed { index, i ->
                val brandListData = ShoppingCartHandleData.BrandListData()
                // Each brand id from the product is wrapped in its own BrandListData.
                brandListData.brandId = data.brandIdList!![index]
                brandIdList.add(brandListData)
            }
            cartData.brandList = brandIdList
            data.cartState = GpShoppingCartUtil.get().getBuyState(1, cartData)
        }
    }

    fun setListData( list : List<CommodityData>){
        // A pageNo of 1 or lower resets the header count and the category list; later pages
        // append.
        if(pageNo <= 1){
            currentIndex = 0
            mSecondList.clear()
        }
        if (list.size > 0) {
            val dataSize = list.size
            for (index in 0 until dataSize) {
                // 设置二级列表选中状态(只让第一个二级菜单模块为默认选中状态 其他默认为false)
                list[index].selected = index == 0
                mSecondList.add(list[index])
            }
        }
        // 右侧对应数据，商品信息
        if(pageNo <= 1){
            mCommodifyList.clear()
        }
        list.forEach {
            // A null productList throws here. An empty productList adds no products and no header,
            // so currentIndex does not advance.
            for (index in it.productList!!.indices) {
                it.productList!![index].showHeader = index == 0

                if(it.productList!![index].showHeader){
                    // For categories with 3 and 2 products, the headers are the products at
                    // positions 0 and 3, with categoryIndex 0 and 1, and currentIndex ends at 2.
                    it.productList!![index].categoryIndex = currentIndex
                    currentIndex++
                }

                mCommodifyList.add(it.productList!![index])
            }
        }

        // Buy state is recomputed for every product in mCommodifyList, not only those from this
        // page.
        handleBuyState()
    }

}
