/*
 * Loads one combination's detail by id into LiveData, then derives its cart buy state, a purchase
 * payload and a WeChat mini program share from that detail. getCombinationDetail must have
 * delivered a value before getButtonState or getPurchaseData can see any products or brands,
 * because both read mCombinationDetailData.value. getButtonState stores its result in mCartState.
 * setCartFlag toggles that field, and getPurchaseData copies it into the payload it returns.
 */
package com.sydatra.f_test_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.CombinationDetailData
import com.sydatra.f_test_order.data.RecommendGroupCommodityData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libshare.utils.WechatUtil
import com.sydatra.libutils.BuildConfigUtil
import com.sydatra.libutils.ConfigUtil
import java.util.ArrayList
import java.util.HashMap

class CombinationDetailViewModel : BaseViewModel {
    /**
     * Stays null until a successful getCombinationDetail response arrives.
     */
    var mCombinationDetailData: MutableLiveData<CombinationDetailData.CombinationDetailData_2> = MutableLiveData()

    var type = 0
    var id = 0
    /**
     * Holds -1 until getButtonState runs; setCartFlag changes only 0 and 1, so -1 or any other
     * value passes through unchanged.
     */
    var mCartState = -1

    constructor()

    fun getButtonState(): Int {
        var detailData: MutableList<RecommendGroupCommodityData.ResultsData> = ArrayList()
        val cartClickBean = ShoppingCartHandleData()
        // active is copied only when non-null, so the bean keeps its own default otherwise.
        if (mCombinationDetailData.value?.active != null) cartClickBean.active =
            mCombinationDetailData.value?.active
        mCombinationDetailData.value?.brandList?.forEach {
            val brandListData = ShoppingCartHandleData.BrandListData()
            brandListData.brandId = it.brandId ?: 0
            // Brands with a null id are added as 0; if the bean's brandList is null, the safe call
            // adds nothing.
            cartClickBean.brandList?.add(brandListData)
        }
        if(mCombinationDetailData.value?.detailList != null &&
            (mCombinationDetailData.value?.detailList?.size ?: 0) > 0){
            mCombinationDetailData.value?.detailList?.forEach {
                // getPurchaseData maps a null baseProductId to 0, but this line throws a
                // NullPointerException on one.
                cartClickBean.baseProductIds.add(it.baseProductId!!)
            }
        }
        detailData.add(RecommendGroupCommodityData.ResultsData())
        // The result is kept in mCartState so that getPurchaseData and setCartFlag work on the
        // same value.
        mCartState = GpShoppingCartUtil.get().getBuyState(
            2,
            cartClickBean
        )
        return mCartState
    }

    fun getCombinationDetail() {
        val objectMap = HashMap<String, Any?>()
        // id must be set before this call; the token comes from shared preferences.
        objectMap["id"] = id
        objectMap["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getCombinationDetail(NetWorkUtils.getBodyFromMap(objectMap))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(serviceData: BaseServiceData?) {
                    // On a response that is not isPerfectRight, the LiveData keeps its previous
                    // value; super.accept runs in both cases.
                    if (serviceData != null && serviceData.isPerfectRight) {
                        // postValue hands the value to the main thread, so .value can still be the
                        // old detail right after this returns.
                        mCombinationDetailData.postValue(
                            mGson
                                .fromJson(
                                    serviceData.data,
                                    CombinationDetailData.CombinationDetailData_2::class.java
                                )
                        )
                    }
                    super.accept(serviceData)
                }

            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    super.accept(throwable)
                }
            })
    }

    fun getPurchaseData(): ShoppingCartHandleData {
        val cartClickBean = ShoppingCartHandleData()
        mCombinationDetailData.value?.run {
            detailList?.forEach {
                // Null product ids become 0 here.
                cartClickBean.baseProductIds.add(it.baseProductId ?: 0)
            }
            // This parses as (brandList?.size ?: 0) > 0, so a null or empty list leaves the bean's
            // default brandList in place.
            if (brandList != null && brandList?.size?:0 > 0) {
                // This local list shadows the detail's brandList, so the loop below reads the
                // detail's list through mCombinationDetailData again.
                val brandList = ArrayList<ShoppingCartHandleData.BrandListData>()
                mCombinationDetailData.value?.brandList?.forEach {
                    // Brands without an id are skipped instead of being sent as 0.
                    if(it.brandId != null){
                        val brandListData = ShoppingCartHandleData.BrandListData()
                        brandListData.brandId = it.brandId ?: 0
                        brandListData.brandName = it.brandName
                        brandList.add(brandListData)
                    }
                }
                cartClickBean.brandList = brandList
            }
        }
        // This is -1 if getButtonState has never run.
        cartClickBean.cartState = mCartState
        return cartClickBean
    }

    fun setCartFlag() {
        // Toggles 0 to 1 and 1 to 0; -1 stays -1.
        if (mCartState == 0) {
            mCartState = 1
        } else if (mCartState == 1) {
            mCartState = 0
        }
    }

    fun shareMiniProgram(){
        val weChatUtils = WechatUtil.getInstance(getMContext())
        // If WeChat is missing, a toast is shown and nothing is shared.
        if(!weChatUtils.isWeixinAvilible(getMContext())){
            CenterToast.showText(getMContext(), getMContext().getString(R.string.dr_please_install_wechat))
            return
        }

        // With id=7 and type=1, the path becomes
        // /packageTemplate/pages/template-detail?state=5&id=7&isRecoTemplate=1.
        var path = "/packageTemplate/pages/template-detail?state=5&id=$id"
        if(type == 1){
            path += "&isRecoTemplate=1"
        }
        val isPro = ConfigUtil.getInstance().isPro
        val isDebug = BuildConfigUtil.getInstance().isDebug

        // The last argument is 0 only for a production build that is not a debug build, and 2
        // otherwise.
        if (isPro && !isDebug){
            weChatUtils.shareMiniProgram("MINI_PROGRAM_ID_PLACEHOLDER",
                path, R.drawable.dr2_icon_product_applet_share,0)
        }else{
            weChatUtils.shareMiniProgram("MINI_PROGRAM_ID_PLACEHOLDER",
                path, R.drawable.dr2_icon_product_applet_share, 2)
        }

    }

}
