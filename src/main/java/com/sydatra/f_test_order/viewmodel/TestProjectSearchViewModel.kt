/*
 * Handles searching for test projects and diseases, keeps a short search history, and builds
 * shopping-cart data for products. getSearchResult resets paging and stores the filters, then
 * starts the disease request, the test-project request or both. These requests read mKeyword, so
 * saveKeyword must run first, and the parsed pages are published through the LiveData fields.
 * Search history is a JSON string list in SharedPreferences: setSearchHistoryData loads it and
 * turns up to five entries into tags, and saveKeyword and clearKeyword write it back.
 * setProjectListData appends results and recomputes each product's cart flag, and setPurchaseData
 * and setGroupPurchaseData fill the data and data1 holders.
 */
package com.sydatra.f_test_order.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.sydatra.base.view.BaseActivity
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.DiseaseData
import com.sydatra.f_test_order.data.LabData
import com.sydatra.f_test_order.data.RecommendData
import com.sydatra.f_test_order.data.TestProjectData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class TestProjectSearchViewModel : BaseViewModel() {
    var totalRecord = 0
    var mRecommendList = MutableLiveData<RecommendData.RecommendDataBaseModel>()
    var mLabList = MutableLiveData<MutableList<LabData>>()
    var mTestProjectData = MutableLiveData<TestProjectData.TestProjectDataBaseModel>()
    var mDiseaseData = MutableLiveData<DiseaseData.DiseaseDataBaseModel>()
    /**
     * Results accumulated page by page; setProjectListData only appends to it.
     */
    var mTestProjectList: MutableList<TestProjectData.Result> = ArrayList()
    var searchHistoryTagList: MutableList<BaseTag> = ArrayList()
    /**
     * Full parsed history, newest first, replaced as a whole by setSearchHistoryData; saveKeyword
     * and clearKeyword edit and persist this list.
     */
    var searchHistoryList: MutableList<String> = ArrayList()
    var mKeyword = ""
    var mFavoriteMeassage = ""
    /**
     * Both page numbers are reset to 1 by getSearchResult.
     */
    var pageNo1 = 1
    var pageNo2 = 1
    var pageSize = 50
    /**
     * Both default to -1 and are sent unchanged as priceOrder and brandId in every search request.
     */
    var mPriceOrder = -1
    var mBrandId = -1
    /**
     * data is rebuilt by setPurchaseData and data1 by setGroupPurchaseData; each call assigns a
     * fresh instance, so anyone holding the old object keeps the old values.
     */
    var data = ShoppingCartHandleData()
    var data1 = ShoppingCartHandleData()

    fun getRecommendList() {
        val hashMap = HashMap<String, Any>()
        hashMap["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().retrofit
            .create(TestOrderApiService::class.java)
            .getRecommendDataNew(NetWorkUtils.getBodyFromMap(hashMap))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(baseServiceData: BaseServiceData?) {
                    // The body is parsed only when isPerfectRight is true; super.accept runs
                    // either way.
                    if (baseServiceData?.isPerfectRight!!) {
                        // Assigns value directly, while the other requests in this class use
                        // postValue.
                        mRecommendList.value =
                            mGson.fromJson(
                                baseServiceData.data, RecommendData.RecommendDataBaseModel::class.java
                            )
                    }
                    super.accept(baseServiceData)
                }
            }, object : MyErrorConsumer() {
                override fun accept(th: Throwable?) {
                    super.accept(th)
                }
            })
    }

    fun getLabList() {
        // A fixed first entry with id -1, the same value as mBrandId's default, placed ahead of
        // the server's labs.
        val labData = LabData()
        labData.brandName = "全部"
        labData.id = -1
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().retrofit
            .create(TestOrderApiService::class.java)
            .getLabList(NetWorkUtils.getBodyFromMap(hashMap))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(baseServiceData: BaseServiceData?) {
                    if (baseServiceData?.isPerfectRight!!) {
                        // The payload is read as a JSON array, and each element is parsed into a
                        // LabData on its own.
                        val asJsonArray = baseServiceData.data.asJsonArray
                        val mLabList1: MutableList<LabData> = java.util.ArrayList()
                        mLabList1.add(labData)
                        for (jsonElement in asJsonArray) {
                            mLabList1.add(
                                mGson.fromJson(
                                    jsonElement, LabData::class.java
                                )
                            )
                        }
                        mLabList.postValue(mLabList1)
                    }
                    super.accept(baseServiceData)
                }
            }, object : MyErrorConsumer() {
                override fun accept(th: Throwable?) {
                    super.accept(th)
                }
            })
    }

    fun setSearchHistoryData() {
        // Clearing first keeps repeated calls from duplicating tags.
        searchHistoryTagList.clear()
        val test_object_search_list = SharedPreferenceUtil.getTest_object_search_list()
        if (!TextUtils.isEmpty(test_object_search_list)) {
            // A TypeToken is needed because the generic List<String> type is erased at runtime.
            val type = object : TypeToken<List<String?>?>() {}.type
            // If BaseActivity.mGson is null or nothing is stored, searchHistoryList keeps its
            // earlier contents and the tags are built from those.
            BaseActivity.mGson?.let {
                searchHistoryList = it.fromJson(test_object_search_list, type)
            }
            // Only indices 0 to 4 become tags; with seven stored keywords, the last two are
            // ignored here.
            for (i in searchHistoryList.indices) {
                if (i < 5) {
                    searchHistoryTagList.add(
                        BaseTag(
                            searchHistoryList[i]
                        )
                    )
                }
            }
        }
    }

    fun getSearchResult(brandId: Int, productType: Int, priceOrder: Int) {
        // The filters are kept in fields so SearchDisease and SearchTestProject can reuse them
        // when paging later.
        mPriceOrder = priceOrder
        pageNo1 = 1
        pageNo2 = 1
        mBrandId = brandId
        // -1 searches both diseases and test projects
        when (productType) {
            -1 -> {
                SearchDisease()
                SearchTestProject()
            }

            0 -> SearchTestProject()
            1 -> SearchDisease()
        }
    }

    fun SearchDisease() {
        val params = HashMap<String, Any?>()
        // Diseases page through pageNo2, test projects through pageNo1.
        params["pageNo"] = pageNo2
        params["pageSize"] = pageSize
        params["priceOrder"] = mPriceOrder
        params["productName"] = mKeyword
        params["brandId"] = mBrandId
        // The token is force-unwrapped here, so a null token throws before any request is built.
        params["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getDisease(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(baseServiceData: BaseServiceData?) {
                    if (baseServiceData?.isPerfectRight!!) {
                        mDiseaseData.postValue(
                            mGson.fromJson(
                                baseServiceData.data,
                                DiseaseData.DiseaseDataBaseModel::class.java
                            )
                        )
                    }
                    super.accept(baseServiceData)
                }
            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    super.accept(throwable)
                }
            })
    }

    fun SearchTestProject() {
        val params = HashMap<String, Any?>()
        params["pageNo"] = pageNo1
        params["pageSize"] = pageSize
        params["priceOrder"] = mPriceOrder
        params["productName"] = mKeyword
        params["brandId"] = mBrandId
        params["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getTestProject(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                override fun accept(baseServiceData: BaseServiceData?) {
                    if (baseServiceData?.isPerfectRight!!) {
                        mTestProjectData.postValue(
                            mGson.fromJson(
                                baseServiceData.data, TestProjectData.TestProjectDataBaseModel::class.java
                            )
                        )
                    }
                    super.accept(baseServiceData)
                }
            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    super.accept(throwable)
                }
            })
    }

    /**
     * mKeyword is updated even for an empty keyword, so an empty search still reaches the
     * requests.
     */
    fun saveKeyword(keyword: String) {
        mKeyword = keyword
        if (!TextUtils.isEmpty(keyword)) {
            // This is a substring test on the stored JSON text, not a list lookup. With ["blood
            // test"] stored, the keyword "blood" matches and is not added.
            if (!SharedPreferenceUtil.getTest_object_search_list().contains(keyword)) {
                // With five entries, the last one is dropped before the new one is prepended, so
                // the count stays at five.
                if (searchHistoryList.size >= 5) {
                    searchHistoryList.removeAt(4)
                }
                searchHistoryList.add(0, mKeyword)
                // The whole in-memory list is written back, so it should already hold the history
                // loaded by setSearchHistoryData; otherwise the stored history is replaced.
                SharedPreferenceUtil.setTest_object_search_list(mGson.toJson(searchHistoryList))
            }
        }
    }

    fun setProjectListData(projectList: List<TestProjectData.Result>) {
        // The cart state is recomputed for every product in the list, including those from earlier
        // pages, not only the new ones.
        mTestProjectList.addAll(projectList)
        handleByProjectState()
    }

    fun clearKeyword() {
        // Writes an empty JSON array; searchHistoryTagList is left as it is.
        searchHistoryList.clear()
        SharedPreferenceUtil.setTest_object_search_list(mGson.toJson(searchHistoryList))
    }

    fun setCartFlag(product: TestProjectData.Result) {
        // Swaps 0 and 1; a null flag or any other value is left unchanged.
        if (product.cartFlag != null && product.cartFlag == 0) {
            product.cartFlag = 1
        } else if (product.cartFlag != null && product.cartFlag == 1) {
            product.cartFlag = 0
        }
    }

    fun setGroupPurchaseData(product: TestProjectData.Result) {
        data1 = ShoppingCartHandleData()
        if (product.detailList != null) {
            for (detailListData in product.detailList!!) {
                // A null baseProductId is stored as 0.
                data1.baseProductIds.add(
                    detailListData.baseProductId
                        ?: 0
                )
            }
        }

        product.brandList?.apply {
            // brandList is set only when the product has at least one brand, and brands with a
            // null brandId are skipped.
            if (product.brandList!!.isNotEmpty()) {
                val brandListShoppingDataList =
                    ArrayList<ShoppingCartHandleData.BrandListData>()
                for (brandListData in product.brandList!!) {
                    if (brandListData.brandId != null) {
                        val brandListData1 = ShoppingCartHandleData.BrandListData()
                        brandListData1.brandId = brandListData.brandId!!
                        brandListData1.brandName = brandListData.brandName
                        brandListShoppingDataList.add(brandListData1)
                    }
                }
                data1.brandList = brandListShoppingDataList
            }
        }
        // The flag goes into cartState here, while setPurchaseData writes cartFlag.
        if (product.cartFlag != null) {
            data1.cartState = product.cartFlag!!
        }
    }

    fun setPurchaseData(product: TestProjectData.Result) {
        data = ShoppingCartHandleData()
        if (product.brandIds != null) {
            val brandListShoppingDataList = ArrayList<ShoppingCartHandleData.BrandListData>()
            // One entry is made per brand id. A name is taken from brandNames only when it has
            // one at the same index.
            for (i in product.brandIds!!.indices) {
                val brandListData = ShoppingCartHandleData.BrandListData()
                brandListData.brandId = product.brandIds!![i]
                val names = product.brandNames
                if (names != null && i < names.size) {
                    brandListData.brandName = names[i]
                }
                brandListShoppingDataList.add(brandListData)
            }
            data.brandList = brandListShoppingDataList
        }
        if (product.cartFlag != null) {
            data.cartFlag = product.cartFlag!!
        }
        if (product.id != null) {
            // The product's own id is the only base product id for a single purchase.
            data.baseProductIds.add(product.id!!)
        }
    }

    fun handleByProjectState() {
        // For each product, a temporary cart entry is built from its id, flag and brand ids, with
        // no names. The flag from GpShoppingCartUtil.getBuyState(1, entry) is then written back to
        // the product.
        for (product in mTestProjectList) {
            // This local value shadows the data field, so the field is not changed.
            val data = ShoppingCartHandleData()
            // cartFlag and id are force-unwrapped, so a product with either one null throws and
            // stops the loop.
            data.cartFlag = product.cartFlag!!
            data.baseProductIds.add(product.id!!)
            val brandListShoppingDataList = java.util.ArrayList<ShoppingCartHandleData.BrandListData>()
            product.brandIds?.apply {
                for (index in product.brandIds!!.indices) {
                    val brandListData =
                        ShoppingCartHandleData.BrandListData()
                    brandListData.brandId = product.brandIds!![index]
                    brandListShoppingDataList.add(brandListData)
                }
            }
            data.brandList = brandListShoppingDataList
            product.cartFlag = GpShoppingCartUtil.get().getBuyState(1, data)
        }
    }

    fun addProjectCollect(id: Int?, onDone: (() -> Unit)? = null) {
        val hashMap: HashMap<String, Any> = HashMap()
        // With a null id, productId is left out of the request body.
        id?.apply {
            hashMap["productId"] = this
        }
        hashMap["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit
            .create(TestOrderApiService::class.java)
            .addFavorite(NetWorkUtils.getBodyFromMap(hashMap))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(baseServiceData: BaseServiceData?) {
                    if (baseServiceData?.isPerfectRight!!) {
                        mFavoriteMeassage = baseServiceData.msg
                        // Only the first product with a matching id is flipped locally: 1 becomes
                        // 0, and any other value becomes 1. onDone runs only after a successful
                        // response.
                        mTestProjectList.find { it.id == id }?.let { it.favorite = if (it.favorite == 1) 0 else 1 }
                        onDone?.invoke()
                    }
                    super.accept(baseServiceData)
                }
            }, object : MyErrorConsumer() {
                override fun accept(th: Throwable?) {
                    super.accept(th)
                }
            })
    }

}
