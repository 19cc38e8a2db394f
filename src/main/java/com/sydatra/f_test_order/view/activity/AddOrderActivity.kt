/*
 * An activity for adding test projects to an existing order: it searches projects page by page,
 * lets the user toggle them into a cart, and sends the chosen product ids to a confirm page.
 * loadData asks the view model for a page; the mProjectLiveData observer fills mProjectData and
 * re-marks rows that are already chosen. Every toggle or cart deletion changes mProjectChooseList
 * and the running mTotalPrice, then refreshes the cart bar through setShopStateView. It also calls
 * repeatBaseProductCheck with the id lists from before and after the change. The ids that come
 * back on mProjectRepeatLiveData go to setRepeatShop, which splits the selection into repeated and
 * non-repeated items for the cart dialog.
 */
package com.sydatra.f_test_order.view.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.data.ShopData
import com.sydatra.common.extend.formatDouble
import com.sydatra.common.extend.getHeightView
import com.sydatra.common.extend.getTextString
import com.sydatra.common.extend.isVisible
import com.sydatra.f_settle_account.view.widgets.ShoppingCartDialog
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.ProjectListData
import com.sydatra.f_test_order.databinding.Dr2ActivityAddOrderBinding
import com.sydatra.f_test_order.view.adapter.AddOrderProjectsAdapter
import com.sydatra.f_test_order.viewmodel.AddOrderViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DensityUtil
import com.sydatra.libwidget.view.SearchView
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

/**
 * Opened through ARouter by this path; callers supply the extras read in initData.
 */
@Route(path = "/testorder/addorderactivity")
class AddOrderActivity :
    BaseViewBindingActivity<AddOrderViewModel, Dr2ActivityAddOrderBinding>() {

    /**
     * Searches and refreshes reset mPageNo to this value, so the next response replaces the list
     * instead of appending to it.
     */
    private val FIRST_PAGE = 1
    /**
     * Rows shown by mProjectAdapter, which is built with this list; the code changes it in place
     * with clear/addAll and then calls notifyDataSetChanged.
     */
    private val mProjectData: MutableList<ProjectListData.Result> = mutableListOf()

    /**
     * 加单检测项目adapter
     */
    private val mProjectAdapter: AddOrderProjectsAdapter? =
        AddOrderProjectsAdapter(
            R.layout.dr2_recycle_item_project,
            mProjectData
        )

    /**
     * Created on the first cart open and reused after that; setRepeatShop pushes lists to it only
     * while it is showing.
     */
    private var mShoppingCartDialog: ShoppingCartDialog? = null

    /**
     * 关联订单号
     */
    private var mOrderSn: String? = null

    /**
     * 关联订单id
     */
    private var mOrderId: String? = null

    /**
     * 绑定的品牌id
     */
    private var mBrandId: Int = -1

    /**
     * 加单页搜索的页码
     */
    private var mPageNo = FIRST_PAGE

    /**
     * 选中的项目
     */
    private val mProjectChooseList: MutableList<ShopData> = mutableListOf()

    /**
     * 无重复的项目
     */
    var mNoRepeatShopsData: MutableList<ShopData> = mutableListOf()

    /**
     * 上一次选中的项目
     */
    private val mProjectFormerChooseList: MutableList<ShopData> = mutableListOf()
    /**
     * Chosen items whose baseProductId the view model reported as repeated; setRepeatShop rebuilds
     * it.
     */
    private val mRepeatShopList: MutableList<ShopData> = mutableListOf()

    /**
     * 合计金额
     */
    private var mTotalPrice = 0.0

    /**
     * 购物车图标
     */
    private var iv_shopping_cart_people: ImageView? = null

    /**
     * 当前选中的项目数量
     */
    private var tv_shopping_count: TextView? = null

    /**
     * 当前选中项目的合计金额
     */
    private var tv_shopping_money: TextView? = null

    /**
     * 确认选择（去结算）
     */
    private var tv_go_to_settlement: TextView? = null

    /**
     * 购物气泡的布局
     */
    private var cl_shopping_cart: ConstraintLayout? = null

    /**
     * 获取项目id（每次调用都复用同一个列表）
     */
    private val mProductIds: java.util.ArrayList<Int>? = java.util.ArrayList()

    /**
     * Builds a new list on every call, because the local mProductIds hides the field of the same
     * name, so a caller can hold the before and after results at once. It keeps list order and
     * duplicates and skips null ids, e.g. ids 5, null, 7 give [5, 7].
     */
    private fun getProjectIds(mShopList: MutableList<ShopData>): ArrayList<Int>? {
        val mProductIds: java.util.ArrayList<Int>? = java.util.ArrayList()

        mShopList.forEach {
            if (it?.productId != null) {
                mProductIds?.add(it.productId!!)
            }
        }
        return mProductIds
    }

    /**
     * 检测品牌
     */
    private var mTestBrand: String? = null

    /**
     * 性别
     */
    private var mSex: String? = null

    /**
     * 年龄
     */
    private var mAge: String? = null

    /**
     * 手机号
     */
    private var mPhone: String? = null

    /**
     * 姓名
     */
    private var mPatientName: String? = null

    /**
     * 弹框弹出去加单确认页面
     */
    private fun goToComfirmPage() {
        // Passes the order number, the productIds of the current selection and the patient fields
        // from the intent; the total price is not passed.
        RouterUtil.AddOrderConfirmActivityRouter.starAddOrderConfirmActivity(
            mOrderSn,
            getProjectIds(mProjectChooseList), mSex, mAge,
            mPhone, mTestBrand, mPatientName
        )
    }

    /**
     * 填充多个重复项
     */
    private fun setRepeatShop(mRepeatList: List<Int>) {
        // Rebuilt from scratch on each result, so items whose ids are no longer reported drop out.
        mRepeatShopList.clear()

        // Matching is by baseProductId, and the contains check stores an item once even if its id
        // is reported twice. For example, ids [3, 3] with chosen A(base 3), B(base 3) and C(base
        // 4) give repeats [A, B] and non-repeats [C].
        mRepeatList.forEach { repeatId ->
            mProjectChooseList.forEach { shopData ->
                if (shopData?.baseProductId == repeatId) {
                    if (!mRepeatShopList.contains(shopData)) {
                        mRepeatShopList.add(shopData)
                    }
                }
            }
        }

        // Non-repeated items are the current selection minus the repeats; removeAll compares with
        // equals.
        mNoRepeatShopsData.clear()
        mNoRepeatShopsData.addAll(mProjectChooseList)
        mNoRepeatShopsData.removeAll(mRepeatShopList)

        // When the dialog is hidden, showShopCarDialog pushes the same three lists the next time
        // it opens.
        if (mShoppingCartDialog?.isShowing == true) {
            mShoppingCartDialog?.updateRepeatItemList(mRepeatShopList)
            mShoppingCartDialog?.updateValidateDataList(mNoRepeatShopsData)
            mShoppingCartDialog?.updateShopList(mProjectChooseList)
        }
    }

    /**
     * 设置购物车、金额数据状态
     */
    private fun setShopStateView() {
        // Text, colour and background all depend on whether anything is chosen; every change to
        // the selection or the total calls this method.
        tv_go_to_settlement?.text = getString(
            if (mProjectChooseList.size > 0) R.string.dr_go_to_settlement else R.string.dr_no_commodity
        )
        tv_go_to_settlement?.setTextColor(
            resources.getColor(
                if (mProjectChooseList.size > 0) R.color.white else R.color.color_91959D
            )
        )
        tv_go_to_settlement?.background = getDrawable(
            if (mProjectChooseList.size > 0) R.drawable.dr_bg_34b1ff_108cff_26_shape else R.drawable.dr_bg_dde0e6_26_shape
        )
        // The count badge is hidden at zero.
        tv_shopping_count?.isVisible(mProjectChooseList.size > 0)
        tv_shopping_count?.text = mProjectChooseList.size.toString()
        // mTotalPrice is kept by adding and subtracting item prices, not recomputed from the list.
        tv_shopping_money?.text = "￥${mTotalPrice.formatDouble()}"
    }

    /**
     * 展示购物车弹窗
     */
    private fun showShopCarDialog() {
        // Dialog height is the screen height converted from px to dp, times 0.8.
        if (mShoppingCartDialog == null) {
            mShoppingCartDialog =
                ShoppingCartDialog(
                    mContext,
                    DensityUtil.px2dip(
                        mActivity,
                        DensityUtil.getScreenHeight(mActivity)
                    ) * 0.8f
                )
        }
        // The dialog is shown first and its lists filled afterwards; the listener is set again on
        // every open.
        mShoppingCartDialog?.show()
        mShoppingCartDialog?.updateValidateDataList(mNoRepeatShopsData)
        mShoppingCartDialog?.updateRepeatItemList(mRepeatShopList)
        mShoppingCartDialog?.updateShopList(mProjectChooseList)
        mShoppingCartDialog?.setOnShopCarListener(object :
            ShoppingCartDialog.OnShopCarListener {
            // Empties the selection and the total, then unmarks every row through updateList; no
            // repeat check is sent.
            override fun deleteAll() {
                mProjectChooseList.clear()
                mRepeatShopList.clear()
                mTotalPrice = 0.00
                setShopStateView()
                updateList()

            }

            // Copies the selection before the removal so the view model gets both the old and the
            // new id lists; the price is subtracted only for a non-null item.
            override fun deleteShop(data: ShopData?) {
                mProjectFormerChooseList.clear()
                mProjectFormerChooseList.addAll(mProjectChooseList)

                data?.let {
                    mProjectChooseList.remove(it)
                    mTotalPrice -= it.price
                }
                setShopStateView()
                updateList()

                viewModel?.repeatBaseProductCheck(
                    getProjectIds(mProjectChooseList),
                    getProjectIds(mProjectFormerChooseList)
                )
            }

            override fun goToPay() {
                goToComfirmPage()
            }

        })
    }

    /**
     * Sets each row's isAdd from whether that row object is in mProjectChooseList.
     */
    private fun updateList() {
        mProjectData.forEach {
            it?.isAdd = mProjectChooseList.contains(it)
        }
        mProjectAdapter?.notifyDataSetChanged()
    }

    /**
     * A missing brandId becomes -1; missing string extras become null.
     */
    override fun initData() {
        super.initData()

        mOrderSn = intent.getStringExtra("orderSn")
        mOrderId = intent.getStringExtra("orderId")
        mBrandId = intent.getIntExtra("brandId", -1)
        mTestBrand = intent.getStringExtra("testBrand")

        mSex = intent.getStringExtra("sex")
        mAge = intent.getStringExtra("age")
        mPhone = intent.getStringExtra("phone")
        mPatientName = intent.getStringExtra("patientName")
    }

    override fun initEvent() {
        super.initEvent()

        binding?.run {
            // New search text restarts paging from the first page.
            searchView.setOnSearchListener(object : SearchView.OnSearchListener {
                override fun onSearch(text: String?) {
                    mPageNo = FIRST_PAGE
                    loadData()
                }

                override fun onKeyBoardHide() {
                    searchView.hideKeyBoard(this@AddOrderActivity)
                }
            })
            plProjectList.setOnPullLoadMoreListener(object :
                PullLoadMoreRecyclerView.PullLoadMoreListener {
                override fun onRefresh() {
                    mPageNo = FIRST_PAGE
                    loadData()
                }

                // Requests mPageNo, which the observer has already advanced past the last loaded
                // page.
                override fun onLoadMore() {
                    loadData()
                }
            })
        }

        mProjectAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // A tap on the whole row opens product detail by baseProductId.
                R.id.ctl_item -> {
                    val data = mProjectData[position]
                    RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(
                        data?.baseProductId,
                        true
                    )
                }

                // After toggle, isAdd decides whether the item is added or removed. The previous
                // selection is copied first in both branches: with chosen [A] and total 30,
                // tapping B (price 20) gives former [A], chosen [A, B] and total 50.
                R.id.iv_reduce -> {
                    viewModel?.let {
                        val data = mProjectData[position]
                        data?.let { datas ->

                            datas.toggle()
                            mProjectFormerChooseList.clear()

                            if (datas.isAdd) {
                                mTotalPrice += datas.price
                                mProjectFormerChooseList.addAll(mProjectChooseList)
                                mProjectChooseList.add(datas)
                            } else {
                                mTotalPrice -= datas.price
                                mProjectFormerChooseList.addAll(mProjectChooseList)
                                mProjectChooseList.remove(datas)
                            }

                            // The result comes back on mProjectRepeatLiveData and goes to
                            // setRepeatShop.
                            viewModel?.repeatBaseProductCheck(
                                getProjectIds(mProjectChooseList),
                                getProjectIds(mProjectFormerChooseList)
                            )


                            // Rows are re-marked by productId, unlike updateList, which uses
                            // object membership.
                            mProjectData.forEach { projectListData ->
                                projectListData?.run {
                                    isAdd = getProjectIds(mProjectChooseList)?.contains(productId) == true
                                }
                            }

                            mProjectAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Runs even when viewModel is null, so the cart bar still refreshes.
                    setShopStateView()
                }
            }
        }

        // A tap with an empty selection does nothing.
        tv_go_to_settlement?.setOnClickListener {
            if (mProjectChooseList.size == 0) {
                return@setOnClickListener
            }
            goToComfirmPage()
        }

        // The cart opens only when something is chosen.
        cl_shopping_cart?.setOnClickListener {
            if (mProjectChooseList.size > 0) {
                showShopCarDialog()
            }
        }
    }

    /**
     * The cart bar views are looked up by id; setShopStateView then shows the empty state.
     * tvTestBrand needs mTestBrand, which initData sets.
     */
    override fun initView() {
        super.initView()

        iv_shopping_cart_people = findViewById(R.id.iv_shopping_cart_people)
        tv_shopping_count = findViewById(R.id.tv_shopping_count)
        tv_shopping_money = findViewById(R.id.tv_shopping_money)
        tv_go_to_settlement = findViewById(R.id.tv_go_to_settlement)
        cl_shopping_cart = findViewById(R.id.cl_shopping_cart)

        setShopStateView()

        binding?.run {
            plProjectList.adapter = mProjectAdapter
            plProjectList.setLinearLayout()

            tvTestBrand.text = mTestBrand
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // Each response stops the pull spinner and clears the rows only for the first page, so
            // later pages are appended.
            mProjectLiveData.observe(this@AddOrderActivity) {
                binding?.plProjectList?.setPullLoadMoreCompleted()
                it?.run {
                    results?.run {
                        if (mPageNo == FIRST_PAGE) {
                            mProjectData.clear()
                        }


                        // Incoming rows whose productId is already chosen are toggled, so the rows
                        // of a new page show as selected.
                        this.onEach { projectListData ->
                            if (getProjectIds(mProjectChooseList)?.contains(projectListData?.productId) == true) {
                                projectListData?.toggle()
                            }
                        }

                        mProjectData.addAll(this)
                        mProjectAdapter?.notifyDataSetChanged()

                        // An empty page adds a 120f spacer footer, at most once.
                        if (this.isEmpty()) {
                            if (mProjectAdapter?.hasFooterLayout() == false) {
                                mProjectAdapter?.addFooterView(
                                    mContext.getHeightView(
                                        120f
                                    )
                                )
                            }
                        }
                    }
                }
                // The empty layout shows when no rows are loaded at all.
                binding?.clEmptyLayout?.isVisible(mProjectData.isEmpty())
                // Advances on every emission, even a null or empty one; for example, after page 1
                // arrives, load-more requests page 2.
                mPageNo++
            }

            // Each emission is the list of repeated base product ids for the current selection.
            mProjectRepeatLiveData.observe(this@AddOrderActivity) {
                setRepeatShop(it)
            }
        }
    }

    /**
     * Searches with the search field's current text, the order id and mPageNo.
     */
    override fun loadData() {
        super.loadData()
        viewModel?.run {
            searchAddPage(
                mOrderId,
                binding?.searchView?.getEditTextView()?.getTextString(),
                mPageNo
            )
        }
    }

    /**
     * Lets the dialog release its own resources when the activity ends.
     */
    override fun onDestroy() {
        super.onDestroy()

        mShoppingCartDialog?.onDestroy()
    }

}
