/*
 * Backs a product detail screen. getProductDetail loads the product for id into
 * mProductDetailData, and the cart, flag and share helpers read that loaded value, so they see
 * nulls until a response arrives. getButtonState and getPurchaseData turn the loaded data into
 * ShoppingCartHandleData; getButtonState passes it to GpShoppingCartUtil and caches the result in
 * mCartState. setFavorite reports success as a SET_FAVORITE callback event, setPriceText formats
 * the separately set product's price, and shareMiniProgram builds a WeChat mini program path from
 * id and, optionally, the brand.
 */
package com.sydatra.f_test_order.viewmodel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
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
import com.sydatra.f_test_order.data.ProductDetailData
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libshare.utils.WechatUtil
import com.sydatra.libutils.BuildConfigUtil
import com.sydatra.libutils.ConfigUtil
import java.text.DecimalFormat
import android.text.style.AbsoluteSizeSpan

/**
 * 商品详情Vm
 */
class ProductDetailViewModel : BaseViewModel() {
    /**
     * Product id used by the detail request, the favorite request and the share path; it must be
     * set before any of them.
     */
    var id: Int = 0
    var product: ProductDetailData.Product? = null
    var warningTextLines = 0
    val SHOW_LINE: Int = 3
    /**
     * Works out to 5 lines.
     */
    val MAX_LINE = SHOW_LINE + 2
    /**
     * Written with postValue, so readers of value here may see the old data until the posted
     * update runs on the main thread.
     */
    var mProductDetailData: MutableLiveData<ProductDetailData.ProductDetailData_2> =
        MutableLiveData<ProductDetailData.ProductDetailData_2>()

    //brandType 为 1 时，小程序分享路径带上品牌ID
    var brandType: Int = -1

    //购物车按钮状态
    var mCartState: Int = -1

    companion object {
        /**
         * Event tag that lets observers of the callback event recognise a successful favorite.
         */
        const val SET_FAVORITE = "setFavorite"
    }

    /**
     * 获取商品详情
     */
    fun getProductDetail() {
        val params: MutableMap<String, Any?> = HashMap()
        params["id"] = id
        // The token may be null here, unlike in setFavorite, where a missing token throws.
        params["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance()
            .getRetrofit()
            .create(TestOrderApiService::class.java)
            .getProductDetail(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // Comparing with true skips parsing when the response or its flag is null.
                    if (data?.isPerfectRight == true) {
                        data.let {
                            mProductDetailData.postValue(
                                mGson.fromJson(
                                    data?.data,
                                    ProductDetailData.ProductDetailData_2::class.java
                                )
                            )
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

    /**
     * The brand comes from the detail argument, with brandId falling back to 0, while cartFlag and
     * the product id come from the loaded LiveData value.
     */
    fun getPurchaseData(detail: ProductDetailData.Product?): ShoppingCartHandleData {
        var mShoppingCartData = ShoppingCartHandleData().apply {
            val brand = ShoppingCartHandleData.BrandListData().apply {
                brandName = detail?.brandName
                brandId = detail?.brandId ?: 0
            }
            this.brandList?.add(brand)
            // When cartFlag is null, the default from ShoppingCartHandleData is kept.
            if (mProductDetailData.value?.cartFlag != null) {
                this.cartFlag = mProductDetailData.value?.cartFlag!!
            }
            if (mProductDetailData.value?.id != null) {
                this.baseProductIds.add(mProductDetailData.value?.id!!)
            }
        }
        return mShoppingCartData
    }
    //设置购物车标记
    fun setCartFlag(){
        // Flips 0 to 1 and 1 to 0; null or any other value is left alone. The held object is
        // changed in place without reassigning value, so observers are not notified.
        if (mProductDetailData.value?.cartFlag==0){
            mProductDetailData.value?.cartFlag=1
        }else if(mProductDetailData.value?.cartFlag==1){
            mProductDetailData.value?.cartFlag=0
        }
    }

    /**
     * 查询购物车状态
     */
    fun getButtonState():Int{
        // Adds one brand entry per productList item, plus the product id and the cart flag when
        // they are present, then asks GpShoppingCartUtil with mode 1.
        var mShoppingCartData = ShoppingCartHandleData().apply {
            //品牌ID
            mProductDetailData.value?.productList?.forEach {
                var it = ShoppingCartHandleData.BrandListData().apply {
                    brandId = it.brandId!!
                }
                this@apply.brandList?.add(it)
            }
            //产品ID
            if (mProductDetailData.value?.id != null) {
                this.baseProductIds.add(mProductDetailData.value?.id!!)
            }
            //加车标记
            if (mProductDetailData.value?.cartFlag != null){
                this.cartFlag = mProductDetailData.value?.cartFlag!!
            }
        }
        mCartState = GpShoppingCartUtil.get().getBuyState(1, mShoppingCartData)
        return mCartState
    }
    /**
     * 收藏商品
     */
    fun setFavorite() {
        val params: MutableMap<String, Any> = HashMap()
        params["productId"] = id!!
        // Needs a stored token; null throws before the request is made.
        params["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance()
            .getRetrofit()
            .create(TestOrderApiService::class.java)
            .setFavorite(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight == true) {
                        // Sends the SET_FAVORITE event through the base class's callback LiveData
                        // only when the flag is true.
                        uc?.callBackEvent?.postValue(BaseCallbackData(callbackEvent = SET_FAVORITE))
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun setPriceText(): SpannableStringBuilder {
        // Two fixed decimals: a price of 12.5 becomes "12.50", shown as "￥12.50". The product must
        // be set first.
        val df = DecimalFormat("0.00")
        var priceStr = df.format(product?.suggestPrice)
        var mSpannableStringBuilder = SpannableStringBuilder("￥$priceStr")
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 12F, mContext.resources?.displayMetrics
        ).toInt()
        // The span covers index 0 to 1, which is only the currency sign, and shrinks it to 12sp.
        // Because the span's dip flag is false it expects pixels, so the size is converted through
        // displayMetrics first.
        mSpannableStringBuilder.setSpan(
            object : AbsoluteSizeSpan(textSize, false) {}, 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return mSpannableStringBuilder
    }

    /**
     * 分享微信小程序
     */
    fun shareMiniProgram() {
        val wechatUtil = WechatUtil.getInstance(mContext)
        if (wechatUtil.isWeixinAvilible(mContext)) {
            // For id 42 the path is "/pages/detail/detail?productId=42"; when brandType is 1, the
            // loaded detail's brandId is added as a second parameter.
            val path: String =
                if (brandType != 1) "/pages/detail/detail?productId=$id" else "/pages/detail/detail?productId=$id&brandId=${mProductDetailData.value?.brandId}"
            //区分正式版和开发版
            val type =
                if (ConfigUtil.getInstance().isPro && !BuildConfigUtil.getInstance().isDebug) {
                    0x000
                } else {
                    0x002
                }
            wechatUtil.shareMiniProgram(
                "YOUR_MINI_PROGRAM_ID",
                path,
                R.drawable.dr2_icon_product_applet_share,
                type
            )
        } else {
            // Without WeChat installed, nothing is shared and a centred toast is shown instead.
            CenterToast.showText(mContext, mContext.getString(R.string.dr_please_install_wechat))
        }
    }
}
