/*
 * Loads one disease's detail from the server and shows it in a bottom dialog: its name, summary,
 * symptoms, a two-column grid of lab brands and a list of related tests. The dialog also lets the
 * user add or remove the package from the shopping cart. initView finds the views, installs empty
 * adapters, binds the shared GpShoppingCartUtil and starts the request. The parsed response is
 * posted to mDiseaseDetailData, whose observer (registered in initEvent) refills both adapters,
 * recomputes mCartState and draws the data. The confirm button builds a cart request from the same
 * LiveData value and mCartState, then reloads the cart, flips the flag and closes.
 */
package com.sydatra.f_test_order.view.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.DiseaseDetailData
import com.sydatra.f_test_order.view.adapter.RelativeTestAdapter
import com.sydatra.f_test_order.view.adapter.TestLabAdapter
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libwidget.view.NoScrollGridView
import com.sydatra.libwidget.view.dialog.BaseBottomDialog

/**
 * The context must be an Activity for the cart binding and a BaseViewBindingActivity for the
 * LiveData observer, since both are casts. maxHeight is handed unchanged to BaseBottomDialog.
 */
class DiseasePurchaseDialog(context: Context, maxHeight: Float) :
    BaseBottomDialog(context, maxHeight) {

    private var iv_close: ImageView? = null
    private var tv_disease_name: TextView? = null
    private var tv_disease_other_name: TextView? = null
    private var tv_symptom_performance: TextView? = null
    private var gv_test_lab: NoScrollGridView? = null
    private var tv_total_item: TextView? = null
    private var rv_relative_test: RecyclerView? = null
    private var tv_sure: TextView? = null
    private var shoppingCartLayout: LinearLayout? = null

    private var mGson = Gson()

    private var mTestLabAdapter: TestLabAdapter? = null
    private var mRelativeTestAdapter: RelativeTestAdapter? = null

    /**
     * The disease id sent with the detail request; it stays 0 until setDiseaseId gives a non-null
     * value.
     */
    private var id = 0

    /**
     * Every show and get method reads this value rather than taking parameters, so they have
     * nothing to work with until a request has succeeded.
     */
    private var mDiseaseDetailData = MutableLiveData<DiseaseDetailData.DiseaseDetailData>()

    /**
     * Starts at -1 and is set by getButtonState; setCartFlag flips only 0 and 1, so any other
     * value stays as it is. It is sent as cartState with a purchase.
     */
    private var mCartState: Int = -1


    override fun getLayoutId() = R.layout.dr2_dialog_disease_purchase

    override fun initView() {
        super.initView()
        iv_close = findViewById(R.id.iv_close)
        tv_disease_name = findViewById(R.id.tv_disease_name)
        tv_disease_other_name = findViewById(R.id.tv_disease_other_name)
        tv_symptom_performance = findViewById(R.id.tv_symptom_performance)
        gv_test_lab = findViewById(R.id.gv_test_lab)
        tv_total_item = findViewById(R.id.tv_total_item)
        rv_relative_test = findViewById(R.id.rv_relative_test)
        tv_sure = findViewById(R.id.tv_sure)
        shoppingCartLayout = findViewById(R.id.shopping_cart_layout)

        // Both adapters start with empty lists that the observer later clears and refills in
        // place.
        mTestLabAdapter = TestLabAdapter(mContext, ArrayList())
        gv_test_lab?.adapter = mTestLabAdapter
        gv_test_lab?.numColumns = 2
        // Context.getColor(int) exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gv_test_lab?.cacheColorHint = mContext.getColor(R.color.transparent)
        }

        mRelativeTestAdapter = RelativeTestAdapter(mContext, ArrayList())
        rv_relative_test?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rv_relative_test?.adapter = mRelativeTestAdapter

        // The callback's width and height are unused; any report from the util just redraws the
        // cart area.
        val systemUIUtil = GpShoppingCartUtil.get()
        systemUIUtil.bindView(mContext as Activity) { w, h ->
            refreshShoppingCartLayout()
        }
        // Once the cart list arrives, the grid adapter gets containerList so it can mark which
        // brands can be chosen.
        GpShoppingCartUtil.get().shoppingCartList { code, message ->
            refreshShoppingCartLayout()
            //设置是否可点击类型
            mTestLabAdapter?.setEnableList(GpShoppingCartUtil.get().containerList)
        }


        // This first load uses whatever id is set by now; setDiseaseId only reloads after the
        // views exist.
        getDiseaseDetail()
    }

    override fun initEvent() {
        super.initEvent()
        iv_close?.setOnClickListener {
            dismiss()
        }


        // Only an item whose state is exactly 0 shows the toast; a null or any other state selects
        // the brand through showLab.
        mTestLabAdapter?.setOnItemClickListener { view, holder, position ->
            //判断此高亮显示的检测套餐是否不可被点击，true是不可被点击，false是可被点击
            var isClick = false
            if (mTestLabAdapter != null && mTestLabAdapter?.getmDataList() != null) {
                val select = mTestLabAdapter?.getmDataList()?.get(position)
                if (select?.state != null && select?.state == 0) {
                    isClick = true
                }
            }
            //判断此高亮显示的检测套餐是否可被点击
            if (isClick) {
                CenterToast.showText(mContext, mContext?.getString(R.string.dr2_list_contain_unenable_product))
            } else {
                showLab(position)
            }
        }

        // Only events with pos 1 are handled, and their payload is taken to be a Float price. The
        // price goes to the grid adapter and decides whether the confirm button is enabled.
        mRelativeTestAdapter?.setOnItemClickListener { pos, o ->
            if (pos == 1) {
                val select = o as Float
                mTestLabAdapter?.setPrices(select)
                setButtonState(select)
            }
        }

        // The request carries the loaded products, brands and current mCartState. The callback
        // ignores both arguments, reloads the cart, flips the local flag and closes the dialog.
        tv_sure?.setOnClickListener {
            val shoppingCartHandleData = getPurchaseData()
            GpShoppingCartUtil.get().gotoHandleTemplateShopState(shoppingCartHandleData
            ) { _, _ ->
                GpShoppingCartUtil.get().shoppingCartList { code, msg -> refreshShoppingCartLayout() }
                //设置购物车购买标志
                setCartFlag()
                dismiss()
            }
        }

        // The observer is bound to the host activity's lifecycle, so it follows the activity
        // rather than this dialog.
        mDiseaseDetailData.observe(
            mContext as BaseViewBindingActivity<*, *>,
            Observer { data: DiseaseDetailData.DiseaseDetailData ->
                getButtonState()
                // The cart state is recomputed even when product is null. The lists are replaced
                // in place so the adapters keep their list objects, and showData then selects the
                // first brand.
                if (data.product != null) {
                    mTestLabAdapter?.getmDataList()?.clear()
                    mTestLabAdapter?.getmDataList()?.addAll(data.product?.allBrands!!)
                    mTestLabAdapter?.notifyDataSetChanged()
                    mRelativeTestAdapter?.getDatas()?.clear()
                    mRelativeTestAdapter?.getDatas()?.addAll(data.product?.baseProducts!!)
                    mRelativeTestAdapter?.notifyDataSetChanged()
                    showData()
                }
            })
    }

    /**
     * 刷新购物车视图Layout
     */
    fun refreshShoppingCartLayout() {
        // Old children are removed first so the shared cart view is never added twice, and a
        // hidden cart leaves nothing behind.
        shoppingCartLayout?.removeAllViews()
        //根据是否需要显示购物车
        if (GpShoppingCartUtil.get().isShowShoppingCart) {
            shoppingCartLayout?.setVisibility(View.VISIBLE)
            shoppingCartLayout?.addView(GpShoppingCartUtil.get().shoppingCartViewLayout)
        } else {
            shoppingCartLayout?.setVisibility(View.GONE)
        }
    }

    /**
     * 设置id
     */
    fun setDiseaseId(id: Int?) {
        // A null id is ignored and the previous id is kept.
        if (id != null) {
            this.id = id
            // A non-null iv_close shows that initView has run. Before that, initView's own request
            // uses the stored id.
            if (iv_close != null) getDiseaseDetail()
        }
    }

    //监听此弹窗消失，释放购物车资源引用
    override fun dismiss() {
        super.dismiss()
        // The cart util is released after the dialog itself is dismissed.
        GpShoppingCartUtil.get().onDestroy()
    }

    private fun showData() {
        showDiseaseInfo()
        // Index 0 selects the first brand; showLab ignores it when allBrands is empty.
        showLab(0)
    }

    /**
     * Collects every base product's id and the brandId of each of its prices, then asks the cart
     * util for the buy state with type 2 and stores it. For example, two products with 2 and 1
     * prices give 2 ids and 3 brand entries; repeated brandIds are kept.
     */
    fun getButtonState(): Int {
        val shoppingCartHandleData = ShoppingCartHandleData()
        if (mDiseaseDetailData.value?.product != null) {
            val test: MutableList<DiseaseDetailData.BaseProduct>? = mDiseaseDetailData.value?.product?.baseProducts
            if (test != null) {
                for (i in test) {
                    val brandListData: MutableList<ShoppingCartHandleData.BrandListData?> =
                        ArrayList()
                    // Ids and brandIds are asserted non-null here, while getPurchaseData turns a
                    // null id into 0.
                    shoppingCartHandleData.baseProductIds?.add(i.id!!)
                    if (i.prices != null) {
                        val brands: MutableList<DiseaseDetailData.Price>? = i.prices
                        if (brands != null) {
                            for (j in brands) {
                                val brandListData1 = ShoppingCartHandleData.BrandListData()
                                brandListData1.brandId = j.brandId!!
                                brandListData.add(brandListData1)
                            }
                        }
                    }
                    shoppingCartHandleData.brandList?.addAll(brandListData)
                }
            }
        }
        mCartState = GpShoppingCartUtil.get().getBuyState(2, shoppingCartHandleData)
        return mCartState
    }

    /**
     * 获取购物车数据参数
     */
    fun getPurchaseData(): ShoppingCartHandleData {
        // Unlike getButtonState, the brands come from product.brands with their names, entries
        // with a null brandId are skipped, and brandList is replaced rather than appended to.
        val shoppingCartHandleData = ShoppingCartHandleData()
        if (mDiseaseDetailData.value?.product != null) {
            val test: MutableList<DiseaseDetailData.BaseProduct>? = mDiseaseDetailData.value?.product?.baseProducts
            if (test != null) {
                for (i in test) {
                    shoppingCartHandleData.baseProductIds?.add(i.id ?: 0)
                }
            }
        }
        // When brands is null or empty, the default brandList of a new ShoppingCartHandleData is
        // left unchanged.
        if (mDiseaseDetailData.value?.product?.brands != null && mDiseaseDetailData.value?.product?.brands?.size!! > 0) {
            val list: MutableList<ShoppingCartHandleData.BrandListData?> = ArrayList()
            val brands: MutableList<DiseaseDetailData.Brand>? = mDiseaseDetailData.value?.product?.brands
            if (brands != null) {
                for (i in brands) {
                    if (i.brandId != null) {
                        val brandListData1 = ShoppingCartHandleData.BrandListData()
                        brandListData1.brandId = i.brandId!!
                        brandListData1.brandName = i.brandName
                        list.add(brandListData1)
                    }
                }
            }
            shoppingCartHandleData.brandList = list
        }
        // This is the state from the last getButtonState or setCartFlag.
        shoppingCartHandleData.cartState = mCartState

        return shoppingCartHandleData
    }

    /**
     * 设置购物车购买标志
     */
    fun setCartFlag() {
        // After a cart operation the local state flips between 0 and 1, so the next request
        // carries the opposite state without asking the util again.
        if (mCartState == 0) {
            mCartState = 1
        } else if (mCartState == 1) {
            mCartState = 0
        }
    }

    /**
     * 获取疾病详情
     */
    private fun getDiseaseDetail() {
        // The id and the saved token make up the request body built by
        // NetWorkUtils.getBodyFromMap.
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = id
        params["token"] = SharedPreferenceUtil.getToken()

        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java).getDiseaseDetail(
            NetWorkUtils.getBodyFromMap(
                params
            )
        )
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(baseServiceData: BaseServiceData?) {
                    // Only a response with isPerfectRight is parsed. Any other response leaves the
                    // LiveData unchanged, and the base consumer runs in both cases.
                    if (baseServiceData != null && baseServiceData.isPerfectRight) {
                        //接口请求成功
                        val data = baseServiceData.data
                        // postValue may be called from any thread and delivers the value to the
                        // observer on the main thread.
                        mDiseaseDetailData.postValue(mGson.fromJson(data, DiseaseDetailData.DiseaseDetailData::class.java))
                    }
                    super.accept(baseServiceData)
                }
            }, object : MyErrorConsumer() {
                override fun accept(throwable: Throwable?) {
                    // Errors go only to the base handler, and the dialog keeps whatever it showed
                    // before.
                    super.accept(throwable)
                }
            })
    }

    /**
     * 显示病症数据
     */
    private fun showDiseaseInfo() {
        tv_disease_name?.text = mDiseaseDetailData.value?.diseaseName

        // TextUtils.isEmpty treats null as empty, so a missing description also hides the summary
        // line.
        if (!TextUtils.isEmpty(mDiseaseDetailData.value?.diseaseDescribe)) {
            tv_disease_other_name?.visibility = View.VISIBLE
            tv_disease_other_name?.text = mContext.getString(R.string.dr2_summary) + " " + mDiseaseDetailData.value?.diseaseDescribe

        } else {
            tv_disease_other_name?.visibility = View.GONE
        }
        showSymptomPerformance()

        // The related-test count is the size of baseProducts, formatted into the string resource;
        // it is null when product is missing.
        tv_total_item?.text =
            String.format(
                mContext.getString(R.string.dr2_total_item_relative_test),
                mDiseaseDetailData.value?.product?.baseProducts?.size
            )
    }

    /**
     * 显示症状
     */
    private fun showSymptomPerformance() {
        var symptom = ""
        if (mDiseaseDetailData.value != null) {
            val symptomsList = mDiseaseDetailData.value?.symptomsList
            if (symptomsList != null) {
                for (i in symptomsList) {
                    // For names A and B this builds "A、B、", and the last character is cut below to
                    // give "A、B". A null name is appended as "null".
                    symptom += i.name + "、"
                }
            }
        }
        //去掉末尾的分隔符
        tv_symptom_performance?.text = if (symptom.isEmpty()) symptom else symptom.substring(0, symptom.length - 1)
    }

    /**
     * 展示实验室
     */
    private fun showLab(index: Int) {
        // A null detail data, product or allBrands counts as a list of size 0, so index 0 is only
        // shown if allBrands has at least one entry.
        if (index >= 0 && index < (mDiseaseDetailData.value?.product?.allBrands?.size ?: 0)) {
            val allBrand: DiseaseDetailData.AllBrand? = mDiseaseDetailData.value?.product?.allBrands?.get(index)
            if (allBrand != null) {
                // The adapter list is indexed with the allBrands index because the observer copies
                // allBrands into it in order. Selection is reset only when the tapped item is not
                // already selected, which avoids a needless redraw.
                if (mTestLabAdapter?.getmDataList()?.get(index)?.isSelect == false) {
                    mTestLabAdapter?.getmDataList()?.forEach { item ->
                        item.isSelect = false
                    }
                    mTestLabAdapter?.getmDataList()?.get(index)?.isSelect = true
                    mTestLabAdapter?.notifyDataSetChanged()
                }
                if (!TextUtils.isEmpty(mDiseaseDetailData.value?.product?.allBrands?.get(index)?.getBrandName())) {
                    // An empty or null brand name keeps the related-test adapter's previous
                    // currentBrandName.
                    mRelativeTestAdapter?.currentBrandName = mDiseaseDetailData.value?.product?.allBrands?.get(index)?.brandName!!
                }
            }
        }
    }

    /**
     * 设置按钮状态
     */
    private fun setButtonState(price: Float) {
        // A price of exactly 0 means nothing is chosen, so the button is disabled and its text
        // asks the user to pick a product.
        if (price != 0f) {
            tv_sure?.text = mContext.getString(R.string.dr_confirm)
            tv_sure?.isEnabled = true
        } else {
            tv_sure?.text = mContext.getString(R.string.dr2_select_product_to_purchase)
            tv_sure?.isEnabled = false
        }
    }
}
