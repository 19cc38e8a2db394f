/*
 * Backs the home screen by loading store info, banners, notices, top sellers and three template or
 * product lists from the server. Each request sends a body built from a map with the stored token
 * and runs it through GPRetrofit's scheduler transformer. When isPerfectRight() is true, the fetch
 * methods parse data with mGson into the LiveData fields, while the two refresh methods parse into
 * the plain lists. With type 1 the quick menu is a cascade: getMyTemplate hands over to
 * getFavoriteList when it gets no templates, a failed response or an error, and getFavoriteList
 * hands over to getRecTemplate the same way. The setView methods copy at most five fetched items
 * into the plain lists and recompute each item's cartState through GpShoppingCartUtil.
 */
package com.sydatra.f_main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.banner.data.BannerData
import com.sydatra.f_main.data.AccountData
import com.sydatra.f_main.data.MessageData
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.apiservice.MainApiService
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.CommodityData
import com.sydatra.f_test_order.data.RecommendGroupCommodityData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.interfaces.CommonCallBack

/**
 * 首页，banner，快捷菜单以及主营业务
 */
class MainBusinessViewModel : BaseViewModel() {
    /**
     * The full template list from getMyTemplate. An empty list is published when the response has
     * no results.
     */
    var myGroupList = MutableLiveData<List<RecommendGroupCommodityData.ResultsData>>()
    /**
     * Favorites from the first page of getFavoriteList, up to the 20 requested.
     */
    var myFavorList = MutableLiveData<List<CommodityData.ProductListData>>()
    /**
     * Recommended templates from getRecTemplate. The capped copies used for display live in the
     * plain lists below.
     */
    var recommendGroupList = MutableLiveData<List<RecommendGroupCommodityData.ResultsData>>()

    /**
     * Filled with at most five items by setViewMyGroupList, or replaced whole by
     * refreshMyGroupRecTemplateListFromApi. handleMyGroupBuyState rewrites cartState on these
     * items.
     */
    var myGroupListData = mutableListOf<RecommendGroupCommodityData.ResultsData>()            //  我的组合数据
    /**
     * Filled with at most five items by setViewMyFavorList. handleFavorProjectBuyState rewrites
     * cartState on each item.
     */
    var myFavorListData = mutableListOf<CommodityData.ProductListData>()                                   //  我的关注数据
    /**
     * Filled by setViewRecommendGroupList or refreshRecTemplateListFromApi.
     * handleRecTemplateBuyState rewrites cartState on each item.
     */
    var recommendGroupListData = mutableListOf<RecommendGroupCommodityData.ResultsData>()   //  推荐列表

    var topProductData = MutableLiveData<List<MessageData.TopProductData>>()
    var messageData = MutableLiveData<List<MessageData.MessagesData>>()
    var bannerData = MutableLiveData<List<MessageData.BannerData>>()
    /**
     * Banner widget items that setBannersData rebuilds from scratch on each call.
     */
    var banners = mutableListOf<BannerData>()
    /**
     * Set only by getCurrentStoreInfo, and only on a response that passes isPerfectRight().
     */
    var userInfoData = MutableLiveData<AccountData.UserInfoData>()
    /**
     * Starts at 1 and is touched only through getViewType and setViewType.
     */
    private var viewType = 1

    fun getCurrentStoreInfo() {
        val map = mutableMapOf<String, Any>()
        // getToken() is forced non-null in every request here, so calling any fetch before a token
        // is stored throws NullPointerException before a request is built.
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(MainApiService::class.java).getCurrentStoreInfo(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // A null response makes the !! throw. When isPerfectRight() is false,
                    // userInfoData keeps its previous value.
                    if (data?.isPerfectRight()!!) {
                        userInfoData.value = mGson.fromJson(data.data, AccountData.UserInfoData::class.java)
                    }
                    // In every success handler here, super.accept runs after the LiveData or list
                    // update, so the value is set before the base consumer handles the response.
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun getFavoriteList(type: Int) {
        val map = mutableMapOf<String, Any>()
         // Only the first page is requested, so favorites beyond the first 20 are never loaded
         // here.
         map["pageNo"] = 1
        map["pageSize"] = 20
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getFavoriteList(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        // Expects data to be an object holding a results array. Any other shape
                        // makes asJsonObject or asJsonArray throw inside this handler.
                        val results = data.data.asJsonObject.get("results").asJsonArray
                        val list = mutableListOf<CommodityData.ProductListData>()
                        if (results.size() > 0) {
                            for (s in results) {
                                list.add(mGson.fromJson(s, CommodityData.ProductListData::class.java))
                            }
                            myFavorList.value = list
                        }
                        else {
                            // An empty favorite list is still published, so the section clears
                            // before the type 1 cascade moves on to recommended templates.
                            myFavorList.value = list
                            // With any type other than 1 the result is published and nothing
                            // further is requested.
                            if (type == 1) {
                                getRecTemplate(type)
                            }
                        }
                    }
                    else {
                        // Type 1 also moves on after a failed response, and after a network error
                        // below. The cascade therefore reaches getRecTemplate whenever favorites
                        // are empty or unavailable.
                        if (type == 1) {
                            getRecTemplate(type)
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    if (type == 1) {
                        getRecTemplate(type)
                    }
                    super.accept(e)
                }
            })
    }

    // 获取首页banner
    fun getIndexBannersNew() {
        val map = mutableMapOf<String, Any>()
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(MainApiService::class.java).getIndexBannersNew(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val list = mutableListOf<MessageData.BannerData>()
                        // Data that is not a JSON array leaves bannerData unchanged. An empty
                        // array publishes an empty list.
                        if (data.data.isJsonArray) {
                            val dataArray = data.data.asJsonArray
                            if (null != dataArray) {
                                for (s in dataArray) {
                                    list.add(mGson.fromJson(s, MessageData.BannerData::class.java))
                                }
                            }
                            bannerData.value = list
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

    // 获取快捷菜单
    fun getMenuOfData(type: Int) {
        // Entry point of the fallback chain: with type 1, getMyTemplate can hand over to
        // getFavoriteList, and that method can hand over to getRecTemplate.
        getMyTemplate(type)
    }

    fun getMsgNotifyListNew() {
        val map = mutableMapOf<String, Any>()
        // Requests at most five notices. Data that is not a JSON array leaves messageData
        // unchanged, as in the banner handler.
        map["limit"] = 5
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(MainApiService::class.java).getMsgNotifyListNew(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val list = mutableListOf<MessageData.MessagesData>()
                        if (data.data.isJsonArray) {
                            val dataArray = data.data.asJsonArray
                            if (null != dataArray) {
                                for (s in dataArray) {
                                    list.add(mGson.fromJson(s, MessageData.MessagesData::class.java))
                                }
                            }
                            messageData.value = list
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

    fun getMyTemplate(type: Int) {
        val map = mutableMapOf<String, Any>()
        // Page 1 of 20 with an empty keyword. The same body shape is reused by
        // refreshMyGroupRecTemplateListFromApi, but with a variable pageSize.
        map["keyword"] = ""
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getMyTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val recommendGroupCommodityData = mGson.fromJson(
                            data.data,
                            RecommendGroupCommodityData::class.java
                        )
                        // The condition is true only for a parsed object with at least one result,
                        // because isNullOrEmpty already covers the null check.
                        if (recommendGroupCommodityData?.let { it.results != null && !it.results.isNullOrEmpty() } == true) {
                            myGroupList.value = recommendGroupCommodityData.results as MutableList<RecommendGroupCommodityData.ResultsData>
                        }
                        else {
                            // With no results, an empty list is published so the view clears
                            // before type 1 moves on to favorites.
                            myGroupList.value = recommendGroupCommodityData?.results ?: mutableListOf<RecommendGroupCommodityData.ResultsData>()
                            if (type == 1) {
                                getFavoriteList(type)
                            }
                        }
                    }
                    else {
                        if (type == 1) {
                            getFavoriteList(type)
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    // Network errors also pass type 1 on. An offline start therefore fires the
                    // favorite request and then the recommendation request in turn.
                    if (type == 1) {
                        getFavoriteList(type)
                    }
                    super.accept(e)
                }
            })
    }

    fun getRecTemplate(type: Int) {
        val map = mutableMapOf<String, Any>()
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getRecTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // No fallback follows here: a failed response or an error leaves
                    // recommendGroupList as it was, and the chain ends.
                    if (data?.isPerfectRight()!!) {
                        val recommendGroupCommodityData = mGson.fromJson(
                            data.data,
                            RecommendGroupCommodityData::class.java
                        )
                        // A payload without results gives an empty list.
                        recommendGroupList.value = recommendGroupCommodityData?.results ?: mutableListOf<RecommendGroupCommodityData.ResultsData>()
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun getViewType(): Int {
        // Nothing else in this class reads viewType; it is only stored and returned.
        return viewType
    }

    fun setViewType(type: Int) {
        this.viewType = type
    }

    // 处理购物车按钮状态
    fun handleFavorProjectBuyState() {
        // Rewrites cartState in place on each displayed favorite, so myFavorListData must be
        // filled first. setViewMyFavorList calls this right after filling it.
        myFavorListData?.let {
            for (favorProject in it) {
                val shoppingCartHandleData = ShoppingCartHandleData()
                // The item's cart fields, its id and its brand ids, in order, go into a fresh
                // ShoppingCartHandleData. getBuyState(1, ...) then returns the item's new
                // cartState.
                shoppingCartHandleData.cartFlag = favorProject.cartFlag
                shoppingCartHandleData.cartState = favorProject.cartState
                shoppingCartHandleData.baseProductIds.add(favorProject.id)
                val brandList = mutableListOf<ShoppingCartHandleData.BrandListData>()
                // The loop re-reads brandIdList by index, so the value added is the same id as the
                // element i. A null brandIdList leaves brandList empty.
                favorProject.brandIdList?.forEachIndexed { index, i ->
                    val brandListData = ShoppingCartHandleData.BrandListData().apply {
                        brandId = favorProject.brandIdList!![index]
                    }
                    brandList.add(brandListData)
                }
                shoppingCartHandleData.brandList = brandList
                // The old cartState is both an input to getBuyState and the field that receives
                // its result.
                favorProject.cartState = GpShoppingCartUtil.get().getBuyState(1, shoppingCartHandleData)
            }
        }
    }

    // 处理购物车按钮状态
    fun handleMyGroupBuyState() {
        // The same in-place rewrite for my templates, passing 2 to getBuyState. Brand ids come
        // from the template's brandList, and base product ids come from its detail entries.
        myGroupListData?.let {
            for (groupListData in it) {
                val shoppingCartHandleData = ShoppingCartHandleData().apply {
                    this.active = groupListData.active
                    this.cartState = groupListData.cartState
                    groupListData.brandList?.let { brandList ->
                        for (recommendGroupBrandListData in brandList) {
                            val brandData = ShoppingCartHandleData.BrandListData().apply {
                                brandId = recommendGroupBrandListData.brandId
                            }
                            // The safe call adds nothing if the new handle data's brandList is
                            // null, which leaves getBuyState without brands.
                            this.brandList?.add(brandData)
                        }
                    }

                    groupListData.detailList?.let { detailList ->
                        for (recommendDetailListData in detailList) {
                            baseProductIds.add(recommendDetailListData.baseProductId)
                        }
                    }
                }
                groupListData.cartState = GpShoppingCartUtil.get().getBuyState(2, shoppingCartHandleData)
            }
        }
    }


    // 处理购物车按钮状态
    fun handleRecTemplateBuyState() {
        // Identical to handleMyGroupBuyState, but run over recommendGroupListData.
        recommendGroupListData?.let {
            for (groupListData in it) {
                val shoppingCartHandleData = ShoppingCartHandleData().apply {
                    this.active = groupListData.active
                    this.cartState = groupListData.cartState
                    groupListData.brandList?.let { brandList ->
                        for (recommendGroupBrandListData in brandList) {
                            val brandData = ShoppingCartHandleData.BrandListData().apply {
                                brandId = recommendGroupBrandListData.brandId
                            }
                            this.brandList?.add(brandData)
                        }
                    }

                    groupListData.detailList?.let { detailList ->
                        for (recommendDetailListData in detailList) {
                            baseProductIds.add(recommendDetailListData.baseProductId)
                        }
                    }
                }
                groupListData.cartState = GpShoppingCartUtil.get().getBuyState(2, shoppingCartHandleData)
            }
        }
    }

    //   setViewMyGroupList
    fun setViewMyGroupList(viewMyGroupList: List<RecommendGroupCommodityData.ResultsData>?) {
        // A null list makes the !! throw. An empty list keeps the previous items but still
        // recomputes their cart state below.
        if (viewMyGroupList?.size!! > 0) {
            myGroupListData.clear()
            // Keeps only the first five. With 8 templates, indices 0 to 4 are copied and 5 to 7
            // are dropped. With 3 templates, all three are copied by addAll.
            if (viewMyGroupList.size > 5) {
                myGroupListData.add(viewMyGroupList[0])
                myGroupListData.add(viewMyGroupList[1])
                myGroupListData.add(viewMyGroupList[2])
                myGroupListData.add(viewMyGroupList[3])
                myGroupListData.add(viewMyGroupList[4])
            }
            else {
                myGroupListData.addAll(viewMyGroupList)
            }
        }

        // Runs even when nothing was copied, so the items already held get fresh cart states.
        handleMyGroupBuyState()
    }

    //   setViewMyFavorList
    fun setViewMyFavorList(viewMyFavorList: List<CommodityData.ProductListData>?) {
        // The same null and empty handling as setViewMyGroupList.
        if (viewMyFavorList?.size!! > 0) {
            myFavorListData.clear()
            // The same five-item cap: for example, 6 favorites keep indices 0 to 4.
            if (viewMyFavorList.size > 5) {
                myFavorListData.add(viewMyFavorList[0])
                myFavorListData.add(viewMyFavorList[1])
                myFavorListData.add(viewMyFavorList[2])
                myFavorListData.add(viewMyFavorList[3])
                myFavorListData.add(viewMyFavorList[4])
            }
            else {
                myFavorListData.addAll(viewMyFavorList)
            }
        }
        handleFavorProjectBuyState()
    }

    //   setViewRecommendGroupList
    fun setViewRecommendGroupList(viewRecommendGroupList: List<RecommendGroupCommodityData.ResultsData>?) {
        // The same null, empty and five-item rules, applied to recommended templates.
        if (viewRecommendGroupList?.size!! > 0) {
            recommendGroupListData.clear()
            if (viewRecommendGroupList.size > 5) {
                recommendGroupListData.add(viewRecommendGroupList[0])
                recommendGroupListData.add(viewRecommendGroupList[1])
                recommendGroupListData.add(viewRecommendGroupList[2])
                recommendGroupListData.add(viewRecommendGroupList[3])
                recommendGroupListData.add(viewRecommendGroupList[4])
            }
            else {
                recommendGroupListData.addAll(viewRecommendGroupList)
            }
        }
        handleRecTemplateBuyState()
    }

    //  更新推荐组合按钮的信息前，拉取购物车最新信息
    fun refreshMyGroupRecTemplateListFromApi(commonCallBack: CommonCallBack) {
        // Asks for as many templates as are currently shown, so the refresh covers the same head
        // of the list. For example, 5 shown gives pageSize 5, and none shown gives 10.
        var recTemplatePageSize = myGroupListData.size
        if (recTemplatePageSize <= 0) {
            recTemplatePageSize = 10
        }
        val map = mutableMapOf<String, Any>()
        map["keyword"] = ""
        map["pageNo"] = 1
        map["pageSize"] = recTemplatePageSize
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getMyTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val recommendGroupCommodityData = mGson.fromJson(
                            data.data,
                            RecommendGroupCommodityData::class.java
                        )
                        if (recommendGroupCommodityData != null) {
                            // Replaces the list with whatever results came back, without the
                            // five-item cap of setViewMyGroupList. Cart state is then recomputed.
                            myGroupListData.clear()
                            recommendGroupCommodityData.results?.let { myGroupListData.addAll(it) }
                            handleMyGroupBuyState()
                            // The callback fires with 1 only after a successful parse. Failed
                            // responses and errors never call it, so callers get no signal when a
                            // refresh fails.
                            commonCallBack?.onResult(1, null)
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


    //  更新推荐组合按钮的信息前，拉取购物车最新信息
    fun refreshRecTemplateListFromApi(commonCallBack: CommonCallBack) {
        // The same sizing rule, applied to recommendGroupListData. For example, 3 shown requests
        // 3, and none shown requests 10.
        var recTemplatePageSize = recommendGroupListData.size
        if (recTemplatePageSize <= 0) {
            recTemplatePageSize = 10
        }
        val map = mutableMapOf<String, Any>()
        // Unlike getRecTemplate, this request also sends an empty keyword, and its pageSize
        // follows the displayed count.
        map["keyword"] = ""
        map["pageNo"] = 1
        map["pageSize"] = recTemplatePageSize
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getRecTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val recommendGroupCommodityData = mGson.fromJson(
                            data.data,
                            RecommendGroupCommodityData::class.java
                        )
                        if (recommendGroupCommodityData != null) {
                            // The same full replacement and cart-state recompute as the template
                            // refresh. The callback then fires only on success.
                            recommendGroupListData.clear()
                            recommendGroupCommodityData.results?.let { recommendGroupListData.addAll(it) }
                            handleRecTemplateBuyState()
                            commonCallBack?.onResult(1, null)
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

    fun setBannersData(list: List<MessageData.BannerData>) {
        // Clearing first means each call builds banners from the given list alone. Null image or
        // link URLs become empty strings, and every banner gets viewType 1, which is separate from
        // this class's own viewType field.
        banners.clear()
        for (bannerData in list) {
            val banner = BannerData().apply {
                this.imgUrl = bannerData.imgUrl ?: ""
                this.linkUrl = bannerData.linkUrl ?: ""
                this.viewType = 1
            }
            banners.add(banner)
        }
    }

    fun topSalesProducts() {
        val map = mutableMapOf<String, Any>()
        // Requests the top five selling products. Data that is not a JSON array leaves
        // topProductData unchanged.
        map["limit"] = 5
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(MainApiService::class.java)
            .topSalesProducts(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val list = mutableListOf<MessageData.TopProductData>()
                        if (data.data.isJsonArray) {
                            val dataArray = data.data.asJsonArray
                            if (null != dataArray) {
                                for (s in dataArray) {
                                    list.add(mGson.fromJson(s, MessageData.TopProductData::class.java))
                                }
                            }
                            topProductData.value = list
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
}
