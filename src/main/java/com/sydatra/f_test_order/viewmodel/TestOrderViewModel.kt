/*
 * Backs the ordering screen: it builds the left-side menu, tracks the selected row, and loads
 * categories, top sellers and the default landing choice from the network. getMenuOfData starts a
 * chain in getMyTemplate, which shows the loading dialog and reports code 1 if template results
 * are non-empty. Otherwise, whether the results are empty, the response is not isPerfectRight, or
 * the request errors, it falls through to getFavoriteList. getFavoriteList dismisses the dialog
 * and reports 2 for non-empty favorites, or 3 in all other cases. Category and top-seller results
 * are published through LiveData, and getMenuList rebuilds menusList from a category list.
 */
package com.sydatra.f_test_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.CommodityMenuData
import com.sydatra.f_test_order.data.MessageData
import com.sydatra.f_test_order.data.RecommendGroupCommodityData
import com.sydatra.f_test_order.data.RelatedCategoryData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.interfaces.CommonCallBack

//点菜
class TestOrderViewModel : BaseViewModel() {
    //left ui data   菜单
    var menusList: MutableList<CommodityMenuData> =ArrayList()
    //gor update view
    var mRelatedCategoryList: MutableLiveData<List<RelatedCategoryData>> =MutableLiveData()
    //选中的左侧菜单行（CommodityMenuAdapter 按 selected 高亮）
    var selectMenu: Int = -1
        set(value) {
            field = value
            // Only rows already in menusList are flagged, so this must be set after getMenuList.
            // Example: value 2 highlights the first category row, and -1 clears every flag.
            menusList.forEachIndexed { index, menu -> menu.selected = index == value }
        }
    //top product list
    var topProductData=MutableLiveData<List<MessageData.TopProductData>>()
    /**
     * Always ends with exactly one onResult call, 2 or 3. It dismisses the loading dialog that
     * getMyTemplate leaves showing when it falls through.
     */
    fun getFavoriteList(commonCallBack: CommonCallBack) {
        val parms = HashMap<String, Any>()
        parms["pageNo"] = 1
        parms["pageSize"] = 20
        parms["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().getRetrofit().create<TestOrderApiService>(
            TestOrderApiService::
            class.java
        ).getFavoriteList(NetWorkUtils.getBodyFromMap(parms))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer(){
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if(data?.isPerfectRight()!!){
                        val obj = data.data.asJsonObject
                        // Expects the payload to be an object holding a "results" array, and only
                        // checks whether that array is empty.
                        val arry=obj.get("results").asJsonArray
                        if(arry.size()>0){
                            commonCallBack?.onResult(2,null)
                        }else{
                            commonCallBack?.onResult(3,null)
                        }
                    }else{
                        commonCallBack?.onResult(3,null)
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {
                    // A network error is reported as code 3, so the caller still gets one result.
                    dismissLoadingDialog()
                    commonCallBack?.onResult(3,null)
                    super.accept(e)
                }
            })
    }

    /**
     * Rebuilds the menu in a fixed order: type 1 favorites at index 0, type 2 recommend group at
     * index 1, then one type 3 row per category carrying its id.
     */
    fun getMenuList(relatedList: List<RelatedCategoryData>?) {
        // Clearing drops the old selected flags, but selectMenu keeps its number, so it has to be
        // assigned again to re-highlight a row.
        menusList.clear()
        var commodityMenuData: CommodityMenuData = CommodityMenuData()
        commodityMenuData.setMenuType(1)
        commodityMenuData.setMenuName(mContext.getString(R.string.dr2_my_favor))
        menusList.add(commodityMenuData)

        var recommendGroupMenu: CommodityMenuData = CommodityMenuData()
        recommendGroupMenu.setMenuType(2)
        recommendGroupMenu.setMenuName(mContext.getString(R.string.dr2_recommend_group))

        menusList.add(recommendGroupMenu)
        // With a null list, only the two fixed rows remain.
        if(relatedList!=null){
            for(item in relatedList){
                var commodityMenuData: CommodityMenuData = CommodityMenuData()
                commodityMenuData.setMenuType(3)
                commodityMenuData.setMenuName(item.getCategoryName()!!)
                commodityMenuData.setId(item.getId())
                menusList.add(commodityMenuData)
            }
        }
    }

    //获取默认菜单 我的收藏或者推荐商品
    fun getMenuOfData(commonCallBack: CommonCallBack) {
        // Currently just delegates to getMyTemplate, which drives the whole fallback chain.
        getMyTemplate(commonCallBack)
    }

    fun getMyTemplate(commonCallBack: CommonCallBack) {
        // This dialog is dismissed either on the code 1 path below or inside getFavoriteList.
        showLoadingDialog()
        val parms = HashMap<String, Any>()
        parms["keyword"] = ""
        parms["pageNo"] = 1
        parms["pageSize"] = 20
        parms["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().getRetrofit().create<TestOrderApiService>(
            TestOrderApiService::
            class.java
        ).getMyTemplate(NetWorkUtils.getBodyFromMap(parms))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer(){
                override fun accept(data: BaseServiceData?) {
                    if(data?.isPerfectRight()!!){
                        var bean: RecommendGroupCommodityData?=
                            getMGson().fromJson(data.data,RecommendGroupCommodityData::class.java)
                        // Only a non-null, non-empty results list counts as having a template.
                        // Anything else moves on to favorites.
                        if(bean?.getResults()!=null&&!(bean!!.getResults()!!.isEmpty())){
                            dismissLoadingDialog()
                            commonCallBack?.onResult(1,null)
                        }else{
                            getFavoriteList(commonCallBack)
                        }
                    }else{
                        getFavoriteList(commonCallBack)
                    }
                    super.accept(data)
                }
            } ,object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {
                    // Errors also fall back to favorites, so the dialog still gets dismissed and
                    // the callback still fires.
                    getFavoriteList(commonCallBack)
                    super.accept(e)
                }
            })
    }

    //right  liebiao
    fun getRelatedCategory(){
        val parms = HashMap<String, Any?>()
        parms["id"] = -1
        parms["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().getRetrofit().create<TestOrderApiService>(
            TestOrderApiService::
            class.java
        ).getRelatedCategory(NetWorkUtils.getBodyFromMap(parms))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer(){
                override fun accept(data: BaseServiceData?) {
                    if(data?.isPerfectRight()!!){
                        val arry=data.data.asJsonArray
                        val list = ArrayList<RelatedCategoryData>()
                        // Every element is parsed. An empty array posts an empty list, which
                        // observers receive as a fresh update.
                        for (jsonElement in arry) {
                            var bean: RelatedCategoryData = getMGson().fromJson(jsonElement,RelatedCategoryData::class.java)
                            list.add(bean)
                        }
                        mRelatedCategoryList.value=list
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }
    fun topSalesProducts(){
        val parms = HashMap<String, Any>()
        parms["limit"] = 5
        parms["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().getRetrofit().create<TestOrderApiService>(
            TestOrderApiService::
            class.java
        ).topSalesProducts(NetWorkUtils.getBodyFromMap(parms))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer(){
                override fun accept(data: BaseServiceData?) {
                    if(data?.isPerfectRight()!!){
                        val list = ArrayList<MessageData.TopProductData>()
                        // If the data is not an array, topProductData is left unchanged and no
                        // update is posted.
                        if (data.data.isJsonArray) {
                            val arry = data.data.asJsonArray
                            arry?.forEach() {
                                var bean: MessageData.TopProductData =
                                    getMGson().fromJson(it, MessageData.TopProductData::class.java)
                                list.add(bean)
                            }
                            topProductData.value=list
                        }
                    }
                    super.accept(data)
                }
            },object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }
}
