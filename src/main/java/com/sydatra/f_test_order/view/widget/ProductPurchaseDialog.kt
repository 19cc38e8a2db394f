/*
 * Shows a bottom dialog that loads one product's detail from the server, lets the user pick one
 * entry of its product list, and toggles it in the shopping cart. initView wires views and
 * adapters, registers a LiveData observer, binds the shared cart helper and then requests the
 * detail by id. The response is posted to mProductDetailData; its observer refills the lab and
 * warning adapters and calls showData. Only showLab sets the selected entry, and from it draws
 * price, containers and test items. The confirm button sends getPurchaseData to the cart helper,
 * flips the cached cart flag and dismisses, and dismiss releases the cart helper.
 */
package com.sydatra.f_test_order.view.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.ProductDetailData
import com.sydatra.f_test_order.view.adapter.ContainerListAdapter
import com.sydatra.f_test_order.view.adapter.LabListAdapter
import com.sydatra.f_test_order.view.adapter.TestDetailAdapter
import com.sydatra.f_test_order.view.adapter.WarningTagAdapter
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libwidget.view.NoScrollGridView
import com.sydatra.libwidget.view.dialog.BaseBottomDialog
import java.text.DecimalFormat

class ProductPurchaseDialog(context: Context, maxHeight: Float) :
    BaseBottomDialog(context, maxHeight) {
    private val mGson = Gson()
    /**
     * Holds the last successfully parsed detail; every show method and getPurchaseData read its
     * current value, so they do nothing useful before the first response arrives.
     */
    private val mProductDetailData: MutableLiveData<ProductDetailData.Detail> =
        MutableLiveData()
    /**
     * Entry of the detail's productList chosen in showLab (index 0 after each load); the see-all
     * toggle and the confirm button read it.
     */
    private var product: ProductDetailData.Product? = null
    private var shoppingCartLayout: LinearLayout? = null
    private var iv_close: ImageView? = null
    private var tv_product_name: TextView? = null
    private var tv_product_detail: TextView? = null
    private var tv_weekday: TextView? = null
    private var tv_sex: TextView? = null
    private var gv_select_lab: NoScrollGridView? = null
    private var rv_container_list: RecyclerView? = null
    private var tv_total_item: TextView? = null
    private var tv_see_all: TextView? = null
    private var gv_test_list: NoScrollGridView? = null
    private var tl_warning_tags: TagLayout? = null
    private var tv_sure: TextView? = null

    private var tv_money: TextView? = null

    private var mLabListAdapter: LabListAdapter? = null
    private var mContainerListAdapter: ContainerListAdapter? = null
    private var mTestDetailAdapter: TestDetailAdapter? = null
    private var mWarningTagAdapter: WarningTagAdapter? = null

    /**
     * Detail id sent by getProductDetail; stays 0 unless setProductId is called with a non-null
     * value before the request is built.
     */
    private var id: Int = 0

    /**
     * Pairs with bindView in initView: the shared cart helper is torn down whenever the dialog
     * closes, whether by the close icon or after a confirm.
     */
    override fun dismiss() {
        super.dismiss()
        GpShoppingCartUtil.get().onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.dr2_dialog_product_purchase
    }

    override fun initView() {
        super.initView()
        iv_close = findViewById(R.id.iv_close)
        tv_product_name = findViewById(R.id.tv_product_name)
        tv_product_detail = findViewById(R.id.tv_product_detail)
        tv_money = findViewById(R.id.tv_money)
        tl_warning_tags = findViewById(R.id.tl_warning_tags)
        tv_weekday = findViewById(R.id.tv_weekday)
        tv_sex = findViewById(R.id.tv_sex)
        gv_select_lab = findViewById(R.id.gv_select_lab)
        rv_container_list = findViewById(R.id.rv_container_list)
        tv_total_item = findViewById(R.id.tv_total_item)
        tv_see_all = findViewById(R.id.tv_see_all)
        gv_test_list = findViewById(R.id.gv_test_list)
        tv_sure = findViewById(R.id.tv_sure)
        shoppingCartLayout = findViewById(R.id.shopping_cart_layout)

        // Adapters start with empty lists, and the observer and show methods later clear and
        // refill those same lists in place, so the lists must stay mutable.
        mLabListAdapter = LabListAdapter(mContext, ArrayList())
        gv_select_lab?.let {
            it.adapter = mLabListAdapter
        }
        gv_select_lab?.let {
            it.numColumns = 2
        }
        // Context.getColor needs API 23; on older versions the grid keeps the cache colour hint
        // from the layout.
        if (Build.VERSION.SDK_INT >= 23) {
            gv_select_lab?.let {
                it.cacheColorHint = mContext.getColor(R.color.transparent)
            }
        }

        mContainerListAdapter = ContainerListAdapter(mContext, ArrayList())
        rv_container_list?.let {
            it.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        }
        rv_container_list?.let {
            it.adapter = mContainerListAdapter
        }

        mWarningTagAdapter = WarningTagAdapter(mContext, ArrayList())
        tl_warning_tags?.let {
            it.adapter = mWarningTagAdapter
        }

        mTestDetailAdapter = TestDetailAdapter(mContext, ArrayList())
        gv_test_list?.let {
            it.adapter = mTestDetailAdapter
        }
        gv_test_list?.let {
            it.numColumns = 2
        }
        if (Build.VERSION.SDK_INT >= 23) {
            gv_test_list?.let {
                it.cacheColorHint = mContext.getColor(R.color.transparent)
            }
        }

        // The context must be a BaseViewBindingActivity or this cast throws; it also serves as the
        // lifecycle owner, so updates arrive only while that activity is active. The lab list gets
        // the detail's productList itself, so index n in the lab grid is the same entry as
        // productList[n] in showLab.
        mProductDetailData.observe(mContext as BaseViewBindingActivity<*, *>) { data ->
            mLabListAdapter?.let { adapter ->
                adapter.getmDataList()?.let {
                    it.clear()
                }
                data.productList?.let {
                    adapter.getmDataList()?.addAll(it)
                }
            }
            // Warning tags come from the detail-level attentions, not from the selected entry, so
            // they stay the same when another lab is picked.
            mWarningTagAdapter?.let { adapter ->
                adapter.getmDataList()?.let {
                    it.clear()
                }
                data.attentions?.let {
                    adapter.getmDataList()?.addAll(it)
                }
            }
            // Runs after both adapter lists are refilled, because showLab reads the lab adapter
            // list by the same position.
            showData()
        }

        // Either callback rebuilds the cart bar; the arguments passed back are not read here.
        GpShoppingCartUtil.get().bindView(
            mContext as Activity
        ) { map, data -> refreshShoppingCartLayout() }
        GpShoppingCartUtil.get().shoppingCartList { map, data -> refreshShoppingCartLayout() }
        // Called last, so the observer and adapters already exist when the response is posted.
        getProductDetail()
    }

    override fun initEvent() {
        super.initEvent()
        iv_close?.setOnClickListener(View.OnClickListener { dismiss() })
        mLabListAdapter?.let {
            // A tap on lab cell n selects productList[n] and redraws everything tied to it.
            it.setOnItemClickListener { view, holder, position ->
                showLab(
                    position
                )
            }
        }
        tv_see_all?.setOnClickListener(View.OnClickListener {
            // Toggle only matters for more than six items; the collapsed state is recognised by
            // the adapter holding exactly six. Example: with 10 items, a tap in the 6-item state
            // shows all 10, the next tap goes back to 6. tv_total_item is not updated here.
            if (product?.itemList?.size!! > 6) {
                if (mTestDetailAdapter?.getmDataList()?.size == 6) {
                    showTestDetailMax(product)
                } else {
                    showTestDetailMin(product)
                }
            }
        })
        tv_sure?.setOnClickListener(View.OnClickListener {
            // The flag sent is the cached one, read before setCartFlag flips it inside the
            // callback.
            GpShoppingCartUtil.get().gotoHandleProjectShopState(
                getPurchaseData(
                    product
                )
            ) { map, data ->
                GpShoppingCartUtil.get().shoppingCartList { map, data -> refreshShoppingCartLayout() }
                // Flips the cached flag to mirror the toggle just sent, then closes the dialog.
                setCartFlag()
                dismiss()
            }
        })
    }

    private fun getProductDetail() {
        val params = HashMap<String, Any?>()
        params["id"] = id
        params["token"] = SharedPreferenceUtil.getToken()
        // The request body carries the id and the stored token.
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getProductDetail(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer<BaseServiceData?>())
            .subscribe(
                object : MySuccessConsumer() {
                    @Throws(Exception::class)
                    override fun accept(data: BaseServiceData?) {
                        // Only a response flagged isPerfectRight is parsed and posted; any other
                        // response leaves mProductDetailData unchanged and the dialog shows no
                        // detail. postValue hands the value to the observer on the main thread.
                        if (data != null && data.isPerfectRight) {
                            mProductDetailData.postValue(
                                mGson.fromJson(
                                    data.data,
                                    ProductDetailData.Detail::class.java
                                )
                            )
                        }
                        // Both consumers pass the result on to their base class after any local
                        // handling.
                        super.accept(data)
                    }
                },
                object : MyErrorConsumer() {
                    @Throws(Exception::class)
                    override fun accept(throwable: Throwable?) {
                        super.accept(throwable)
                    }
                }
            )
    }

    /**
     * The brand comes from the selected entry, but the cart flag and the single base product id
     * come from the detail itself, so every entry of one detail sends the same id.
     */
    private fun getPurchaseData(product: ProductDetailData.Product?): ShoppingCartHandleData {
        val dataList = ShoppingCartHandleData()
        // Brand data is added only when brandId is set, so the brand list stays empty for entries
        // without a brand.
        if (product?.brandId != null) {
            val brandListData = ShoppingCartHandleData.BrandListData()
            brandListData.setBrandId(product.brandId ?: 0)
            brandListData.setBrandName(product.brandName)
            dataList.getBrandList()?.add(brandListData)
        }
        mProductDetailData.value?.cartFlag?.let {
            dataList.setCartFlag(mProductDetailData.value?.cartFlag!!)
        }
        mProductDetailData.value?.id?.let {
            dataList.getBaseProductIds().add(mProductDetailData.value?.id!!)
        }

        return dataList
    }

    private fun showData() {
        showProductInfo()
        showLab(0)
    }

    private fun showLab(position: Int) {
        // Guards against stray positions, such as a negative one from an adapter callback.
        if (position < 0) {
            return
        }
        // A detail with no product list counts as empty, so this returns.
        if (position >= (mProductDetailData.value?.productList?.size ?: 0)) {
            return
        }
        val posDetailData = mProductDetailData.value?.productList?.get(position)
        if (posDetailData == null) {
            return
        }

        // Selection is exclusive: if the tapped cell is not already selected, every cell is
        // cleared and only this one is marked; tapping a selected cell changes no flags.
        mLabListAdapter?.getmDataList()?.get(position)?.let {
            if (it.isSelect == false) {
                mLabListAdapter?.getmDataList()
                    ?.forEach { data -> data.setSelect(false) }
                mLabListAdapter?.getmDataList()?.get(position)?.setSelect(true)
            }
        }
        product = mProductDetailData.value?.productList?.get(position)

        val format = DecimalFormat("0.00")
        // Always two decimals, so a suggestPrice of 12.5 is shown as ￥12.50.
        val money=format.format(product?.suggestPrice)
        val priceSpannable = SpannableStringBuilder("￥$money")
        // The currency sign is drawn at 12sp
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            mContext.resources?.displayMetrics
        ).toInt()
        // Span covers index 0 to 1 only, the currency sign prepended above; the digits keep the
        // TextView's own size.
        priceSpannable.setSpan(
            object : AbsoluteSizeSpan(textSize, false) {},
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv_money?.text = priceSpannable
        tv_product_detail?.text = product?.promotionWord
        // A null or empty reportDuration hides the view instead of showing blank text.
        if (TextUtils.isEmpty(product?.reportDuration)) {
            tv_weekday?.visibility = View.GONE
        } else {
            tv_weekday?.visibility = View.VISIBLE
            tv_weekday?.setText(product?.reportDuration.toString())
        }
        // Redraws the lab grid so the changed selection flags show.
        mLabListAdapter?.notifyDataSetChanged()
        showContainer(product)
        showWarning(product)
        showTestDetail(product)
    }

    private fun showProductInfo() {
        tv_product_name?.text = mProductDetailData.value?.productName
        // 0 hides the label, 1 and 2 show the male or female label with its colour, icon and
        // background; any other value, null included, leaves the view as the layout set it.
        when (mProductDetailData.value?.sexLimit) {
            0 -> tv_sex?.visibility = View.GONE
            1 -> {
                tv_sex?.visibility = View.VISIBLE
                tv_sex?.text = mContext.getString(R.string.dr2_only_male)
                if (Build.VERSION.SDK_INT >= 23) {
                    tv_sex?.setTextColor(mContext.getColor(R.color.color_229FFF))
                }
                // Context.getDrawable needs API 21, and this check excludes 21 itself; below it
                // the label keeps only its text and colour.
                if (Build.VERSION.SDK_INT > 21) {
                    val drawable = mContext.getDrawable(R.drawable.dr_icon_male_symbol)
                    // setCompoundDrawables draws with the bounds as given, so the bounds are set
                    // to the drawable's minimum size first.
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tv_sex?.setCompoundDrawables(drawable, null, null, null)
                    tv_sex?.background = mContext.getDrawable(R.drawable.dr_bg_eefdf8_9_shape)
                }
            }

            2 -> {
                tv_sex?.visibility = View.VISIBLE
                tv_sex?.text = mContext.getString(R.string.dr2_only_female)
                if (Build.VERSION.SDK_INT >= 23) {
                    tv_sex?.setTextColor(mContext.getColor(R.color.color_FF7474))
                }
                if (Build.VERSION.SDK_INT > 21) {
                    val drawable = mContext.getDrawable(R.drawable.dr_icon_female_symbol)
                    drawable?.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    tv_sex?.setCompoundDrawables(drawable, null, null, null)
                    tv_sex?.background = mContext.getDrawable(R.drawable.dr_bg_fff9f9_9_shape)
                }
            }

            else -> {}
        }
    }

    /**
     * The selected entry and its containerList must not be null here, because of the non-null
     * assertion. The old container rows are cleared before adding, so entries do not pile up
     * across lab changes.
     */
    private fun showContainer(product: ProductDetailData.Product?) {
        mContainerListAdapter?.setTempRangeList(product?.tempRangeList)
        mContainerListAdapter?.getDatas()?.clear()
        mContainerListAdapter?.getDatas()?.addAll(product?.containerList!!)
        mContainerListAdapter?.notifyDataSetChanged()
    }

    /**
     * Only redraws the tags that the observer already filled from the detail.
     */
    private fun showWarning(product: ProductDetailData.Product?) {
        mWarningTagAdapter?.notifyDataSetChanged()
    }

    private fun showTestDetail(product: ProductDetailData.Product?) {
        // With more than six items only the first six are shown at first. The "see all" view is
        // shown only in that case.
        if (product?.itemList?.size!! > 6) {
            tv_see_all?.visibility = View.VISIBLE
            showTestDetailMin(product)
        } else {
            tv_see_all?.visibility = View.GONE
            showTestDetailMax(product)
        }
        // The total text counts the items now in the adapter, not in itemList: a 10-item product
        // starts with the text for 6.
        mTestDetailAdapter?.notifyDataSetChanged()
        tv_total_item?.let {
            it.text = String.format(
                mContext.getString(R.string.dr2_total_item), mTestDetailAdapter?.getmDataList()?.size
            )
        }
    }

    /**
     * Expanded state: all items are shown with an up arrow and the show-less text, which the
     * see-all handler tells apart by list size.
     */
    private fun showTestDetailMax(product: ProductDetailData.Product?) {
        mTestDetailAdapter?.getmDataList()?.clear()
        mTestDetailAdapter?.getmDataList()?.addAll(product?.itemList!!)
        mTestDetailAdapter?.notifyDataSetChanged()
        if (Build.VERSION.SDK_INT > 21) {
            val drawable = mContext.getDrawable(R.drawable.dr_icon_arrow_up_gray)
            drawable?.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            tv_see_all?.setCompoundDrawables(drawable, null, null, null)
        }
        tv_see_all?.text = mContext.getString(R.string.dr2_show_less)
    }

    // Shows only the first six test items
    private fun showTestDetailMin(product: ProductDetailData.Product?) {
        mTestDetailAdapter?.getmDataList()?.clear()
        // Takes exactly indices 0 to 5, so itemList needs at least six entries; both callers run
        // it only when there are more than six.
        for (i in 0..5) {
            mTestDetailAdapter?.getmDataList()?.add(
                product?.itemList?.get(i)
            )
        }
        mTestDetailAdapter?.notifyDataSetChanged()
        if (Build.VERSION.SDK_INT > 21) {
            val drawable = mContext.getDrawable(R.drawable.dr_icon_arrow_down_gray)
            // Down arrow with the see-all text marks the collapsed state.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv_see_all?.setCompoundDrawables(drawable, null, null, null)
        }
        tv_see_all?.text = mContext.getString(R.string.dr2_see_all)
    }

    fun refreshShoppingCartLayout() {
        // Cleared first so the helper's cart view is not added to this layout a second time on
        // each refresh.
        shoppingCartLayout?.removeAllViews()
        if (GpShoppingCartUtil.get().isShowShoppingCart()) {
            shoppingCartLayout?.visibility = View.VISIBLE
            shoppingCartLayout?.addView(GpShoppingCartUtil.get().getShoppingCartViewLayout())
        } else {
            shoppingCartLayout?.visibility = View.GONE
        }
    }

    /**
     * Toggles 0 and 1 on the cached detail; any other value or a missing detail is left as it is.
     */
    fun setCartFlag() {
        when (mProductDetailData.value?.cartFlag) {
            0 -> {
                mProductDetailData.value?.setCartFlag(1)
            }

            1 -> {
                mProductDetailData.value?.setCartFlag(0)
            }
        }
    }

    /**
     * A null id is ignored, keeping the previous id (0 by default).
     */
    fun setProductId(id: Int?) {
        id?.let {
            this.id = id
        }
    }
}
