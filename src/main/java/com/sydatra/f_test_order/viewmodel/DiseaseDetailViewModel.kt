/*
 * Loads a disease's detail by id and prepares shopping-cart data for its products.
 * getDiseaseDetail posts the parsed detail to mDiseaseDetailData. getButtonState reads that
 * detail, collects every base product id and every price's brand, and caches the cart state from
 * GpShoppingCartUtil in mCartState. setEnableProject filters the adapter's selected products by
 * the current brand, and getPurchaseData packages such products, one brand and mCartState.
 * setCartFlag flips the cached state.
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
import com.sydatra.f_test_order.data.DiseaseDetailData
import com.sydatra.f_test_order.view.adapter.RelativeTestAdapter
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class DiseaseDetailViewModel : BaseViewModel() {
    var mDiseaseDetailData: MutableLiveData<DiseaseDetailData.DiseaseDetailData> = MutableLiveData()
    var mPrice: MutableLiveData<Float> = MutableLiveData();
    /**
     * Stays -1 until getButtonState runs, and setCartFlag leaves -1 unchanged.
     */
    var mCartState: Int = -1
    var id:Int = 0;

    //有效的项目（在选定品牌的基础上）
    var enableProject: java.util.ArrayList<DiseaseDetailData.BaseProduct> = ArrayList()

    //当前选定的品牌
    var selectBrand: DiseaseDetailData.AllBrand = DiseaseDetailData.AllBrand()

    fun getButtonState(): Int {
        var data = ShoppingCartHandleData();
        // If the detail has not loaded yet, data stays empty and the state is asked for with no
        // products.
        var baseProducts = mDiseaseDetailData.getValue()?.product?.baseProducts;
        if (baseProducts != null) {
            mDiseaseDetailData.getValue()?.product?.baseProducts?.forEach { product ->
                var brandList_: MutableList<ShoppingCartHandleData.BrandListData> =
                    java.util.ArrayList()
                // Each product adds its id once and one brand entry per price, so two products
                // priced by the same brand give that brand twice.
                data.baseProductIds?.add(product.id!!)
                if (product.prices != null) {
                    product.prices?.forEach { price ->
                        var brandData: ShoppingCartHandleData.BrandListData =
                            ShoppingCartHandleData.BrandListData()
                        brandData.brandId = price.brandId!!
                        brandList_.add(brandData)
                    }
                }
                data.brandList?.addAll(brandList_)
            }
        }

        // The result is cached because getPurchaseData and setCartFlag work from mCartState, not
        // from a fresh query.
        mCartState = GpShoppingCartUtil.get().getBuyState(2, data)
        return mCartState
    }

    fun getDiseaseDetail() {
        var map: MutableMap<String, Any?> = mutableMapOf()
        map["id"] = id
        // Unlike the container request, a null token is put into the map as is.
        map["token"] = SharedPreferenceUtil.getToken()
        (GPRetrofit.getInstance().getRetrofit().create(
            TestOrderApiService::class.java
        ).getDiseaseDetail(NetWorkUtils.getBodyFromMap(map))
                .compose(GPRetrofit.schedulersTransformer()))
            .subscribe(object : MySuccessConsumer() {
                override fun accept(t: BaseServiceData?) {
                    t.let {
                        if (it != null) {
                            if (it.isPerfectRight()){
                                // postValue delivers to observers later, so it can be called from
                                // whatever thread this consumer runs on.
                                mDiseaseDetailData.postValue(
                                    getMGson().fromJson(
                                        it.data,
                                        DiseaseDetailData.DiseaseDetailData::class.java
                                    )
                                )
                            }
                        }
                    }
                    // Runs for null, rejected and accepted responses alike.
                    super.accept(t)

                }
            }, object : MyErrorConsumer() {
                override fun accept(t: Throwable?) {
                    super.accept(t)

                }
            })
    }

    fun setEnableProject(mRelativeTestAdapter: RelativeTestAdapter) {
        //在选定品牌的情况下生成有效的项目
        enableProject.clear()
        // A selected product is added once for each of its prices whose brandName equals the
        // adapter's current brand. Two such prices add it twice, and a null brandName matches a
        // null current brand.
        mRelativeTestAdapter.datas?.forEach { product ->
            product.prices?.forEach { price ->
                if (product.isSelect && price.brandName.equals(mRelativeTestAdapter.currentBrandName)) {
                    enableProject.add(product)
                }
            }
        }
    }

    fun getPurchaseData(
        enableProject: ArrayList<DiseaseDetailData.BaseProduct>,
        selectBrand: DiseaseDetailData.AllBrand
    ): ShoppingCartHandleData {
        var data = ShoppingCartHandleData();
        enableProject.forEach {
            // A product without an id is sent as 0.
            data.baseProductIds.add(it.id ?: 0)
        }
        var brandIds: java.util.ArrayList<ShoppingCartHandleData.BrandListData> =
            java.util.ArrayList()
        // With no brandId, the brand list is sent empty.
        if (selectBrand.brandId != null) {
            var  brandData: ShoppingCartHandleData.BrandListData =
                ShoppingCartHandleData.BrandListData()
            brandData.brandId = selectBrand.brandId!!
            brandData.brandName = selectBrand.brandName
            brandIds.add(brandData)
        }
        data.brandList = brandIds
        // Carries whatever getButtonState or a later setCartFlag left in mCartState.
        data.cartState = mCartState
        return data;
    }

    fun setCartFlag() {
        // Flips only between 0 and 1; -1 or any other value is kept.
        if (mCartState == 0) {
            mCartState = 1
        } else if (mCartState == 1) {
            mCartState = 0
        }
    }
}
