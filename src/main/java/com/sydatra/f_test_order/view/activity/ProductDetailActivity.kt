/*
 * Shows one product's detail page. initData reads the intent extras, loadData asks the view model
 * to fetch the detail, and each emission of mProductDetailData refills the lab and warning-tag
 * lists and then runs showData. showData fills the product-wide fields and calls showLab(0), which
 * stores the chosen lab's product in viewModel.product and redraws every per-lab section from it.
 * Cart state arrives through GpShoppingCartUtil callbacks and EventBus events, and both end in
 * setButtonState or refreshShoppingCartLayout. The warning text switches between a clipped and an
 * expanded form, and its line count is measured in a callback posted after layout.
 */
package com.sydatra.f_test_order.view.activity

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.extend.isVisible
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.banner.adapter.BannerMultipleTypesAdapter
import com.sydatra.common.view.widgets.banner.data.BannerData
import com.sydatra.common.view.widgets.banner.indicator.NumIndicator
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.ProductDetailData
import com.sydatra.f_test_order.databinding.Dr2ActivityProductDetailBinding
import com.sydatra.f_test_order.view.adapter.ContainerListAdapter
import com.sydatra.f_test_order.view.adapter.LabListAdapter
import com.sydatra.f_test_order.view.adapter.TestDetailAdapter
import com.sydatra.f_test_order.view.adapter.WarningTagAdapter
import com.sydatra.f_test_order.view.widget.TestDetailDialog
import com.sydatra.f_test_order.viewmodel.ProductDetailViewModel
import com.sydatra.libimage.BitmapUtils
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.log.LogUtil
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through this router path, with the extras "id", "brandType" and "isJustShow" that
 * initData reads.
 */
@Route(path = "/testorder/productdetailactivity")
class ProductDetailActivity : BaseViewBindingActivity<ProductDetailViewModel, Dr2ActivityProductDetailBinding>() {

    //检测项目弹窗
    private var mTestDetailDialog: TestDetailDialog? = null
    /**
     * When true, initView skips the cart bindings and hides the purchase button, so the page only
     * displays the product.
     */
    private var isJustShow = false

    private var mContainerListAdapter: ContainerListAdapter? = null  // 容器List的adapter
    private var mWarningTagAdapter: WarningTagAdapter? = null  // 注意事项Tag的adapter
    private var mTestDetailAdapter: TestDetailAdapter? = null  // 检测详情adapter
    private var mLabListAdapter: LabListAdapter? = null  // 实验室adapter adapter

    private var mBannerMultipleTypesAdapter: BannerMultipleTypesAdapter? = null // 轮播图的adapter


    override fun initData() {
        super.initData()
        // A missing "id" becomes 0, a missing "brandType" becomes -1 and a missing "isJustShow"
        // becomes false.
        viewModel?.id = intent.getIntExtra("id",0)
        viewModel?.brandType = intent.getIntExtra("brandType",-1)
        isJustShow = intent.getBooleanExtra("isJustShow",false)
    }

    override fun initEvent() {
        super.initEvent()
        // The right toolbar icon shares through the view model; the page does nothing else with
        // the result.
        binding?.toolbar?.setRightImgClickListener(View.OnClickListener { // 分享
            viewModel?.shareMiniProgram()
        })

        // 申请
        binding?.needApplyLayout?.setOnClickListener{
            // Uses the lab product that showLab last stored, or 0 if no lab has been selected yet.
            val intValue = viewModel?.product?.id?:0
            RouterUtil.Dr2ApplyOrderActivityRouter.startDr2ApplyOrderActivity(intValue)
        }

        // 每个实验室
        mLabListAdapter?.setOnItemClickListener { _, _, position ->
            showLab(position)
        }

        // 注意事项点击
        binding?.llShowText?.setOnClickListener {
            // maxLines equals MAX_LINE only after showWarningTextMin and is Integer.MAX_VALUE
            // after showWarningTextMax, so this comparison decides whether the tap expands or
            // collapses the text.
            if(binding?.llShowText?.visibility == View.VISIBLE){
                if (binding?.tvWarningText?.maxLines == viewModel?.MAX_LINE) {
                    showWarningTextMax(viewModel?.product)
                }else{
                    showWarningTextMin(viewModel?.product)
                }
            }
        }

        // 收藏
        binding?.ivCollect?.setOnClickListener {
            // The icon and the local favorite value flip before setFavorite is called. Any value
            // other than 0 counts as favorited, so 0 becomes 1 and both 1 and 2 become 0.
            if (viewModel?.mProductDetailData?.value?.favorite == 0) {
                binding?.ivCollect?.setImageResource(R.drawable.dr2_icon_has_collect)
                viewModel?.mProductDetailData?.value?.favorite = 1
                CenterToast.showText(mContext, getString(R.string.dr2_favor_success))
            } else {
                binding?.ivCollect?.setImageResource(R.drawable.dr2_icon_not_collect)
                viewModel?.mProductDetailData?.value?.favorite = 0
                CenterToast.showText(mContext, getString(R.string.dr2_cancel_favor))
            }
            viewModel?.setFavorite()
        }

        // 加入/移出购物车
        binding?.tvPurchase?.setOnClickListener {
            // After the cart changes, the callback recomputes the cart flag and the button, then
            // reloads the cart list before it redraws the floating cart.
            GpShoppingCartUtil.get().gotoHandleProjectShopState(viewModel?.getPurchaseData(viewModel?.product)!!) { _, _ ->
                viewModel?.setCartFlag()
                setButtonState()
                GpShoppingCartUtil.get().shoppingCartList { _, _ ->
                    refreshShoppingCartLayout()
                    // State 1 is the "remove" state that setButtonState shows, so the fly-in
                    // animation plays only when the product has just been added.
                    if (viewModel?.getButtonState() == 1) {
                        // 添加飞入动画
                        GpShoppingCartUtil.get().addFlyAction(binding?.tvPurchase!!, binding?.layout!!, R.drawable.dr_bg_ff3a0f_ff650f_26_shape)
                    }
                }
            }
        }

        // 查看全部按钮
        binding?.tvSeeAll?.setOnClickListener { mTestDetailDialog?.show() }
    }


    override fun initView() {
        super.initView()
        // Required for onBusEvent to receive events; the matching unregister is in onDestroy.
        EventBusManager.register(this)

        // Starts empty; showBanner replaces its data whenever a lab is shown.
        mBannerMultipleTypesAdapter = BannerMultipleTypesAdapter(mContext, ArrayList<BannerData>())
        binding?.banner?.apply {
           addBannerLifecycleObserver(this@ProductDetailActivity)
              ?.setAdapter(mBannerMultipleTypesAdapter)
              ?.setIndicator(NumIndicator(this@ProductDetailActivity))
              ?.setIndicatorGravity(2)
              ?.addOnPageChangeListener(object : OnPageChangeListener {
                  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                      // Any scroll stops a playing video. Pages with viewType 2 then end with
                      // auto-loop turned off after stop(), while every other page turns auto-loop
                      // back on and restarts it.
                      mBannerMultipleTypesAdapter?.stopVideo()
                      // 视频页停止自动轮播，其余页恢复自动轮播
                      if (mBannerMultipleTypesAdapter?.getData(position)?.viewType == 2) {
                          binding?.banner?.isAutoLoop(true)
                          binding?.banner?.stop()
                          binding?.banner?.isAutoLoop(false)
                      } else {
                          binding?.banner?.isAutoLoop(true)
                          binding?.banner?.start()
                      }
                  }
                  override fun onPageSelected(position: Int) {
                      mBannerMultipleTypesAdapter?.stopVideo()
                  }
                  override fun onPageScrollStateChanged(state: Int) {}
              })
        }
        // 绑定购物车的事件
        if (!isJustShow) {
            // Each cart change reported to this page recomputes the flag, the button state and the
            // floating cart view.
            GpShoppingCartUtil.get().bindView(this) { _, _ ->
                viewModel?.setCartFlag()
                setButtonState()
                refreshShoppingCartLayout()
            }
            // 更新购物车的列表
            GpShoppingCartUtil.get().shoppingCartList { _, _ ->
                refreshShoppingCartLayout()
            }
        } else {
            // In display-only mode no cart listeners are bound, and the purchase button is hidden.
            binding?.tvPurchase?.isVisible(false)
        }

        // The lab grid has two columns; the observer in initViewObservable fills the list that
        // this adapter wraps.
        mLabListAdapter = LabListAdapter(mContext, ArrayList<ProductDetailData.Product>())
        binding?.gvSelectLab?.apply{
            adapter = mLabListAdapter
            numColumns = 2
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.gvTestList?.cacheColorHint = getColor(R.color.transparent)
        }
        // 容器List
        mContainerListAdapter = ContainerListAdapter(mContext, ArrayList<ProductDetailData.Container>())
        binding?.rvContainerList?.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = mContainerListAdapter
        }
        // 注意事项Tag
        mWarningTagAdapter = WarningTagAdapter(mContext, ArrayList())
        binding?.tlWarningTags?.adapter = mWarningTagAdapter

        // The test-item grid; showTestDetail puts at most six items into it.
        mTestDetailAdapter = TestDetailAdapter(mContext, ArrayList())
        binding?.gvTestList?.apply{
            adapter = mTestDetailAdapter
            numColumns = 2
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding?.gvTestList?.cacheColorHint = getColor(R.color.transparent)
        }


    }

    override fun initViewObservable() {
        super.initViewObservable()
        // 产品详情的内容
        viewModel?.mProductDetailData?.observe(this, Observer<ProductDetailData.ProductDetailData_2> { data ->
            mLabListAdapter?.getmDataList()?.clear()
            // A null productList leaves the lab list empty, and a null attentions list leaves the
            // tag list empty.
            data.productList?.let { mLabListAdapter?.getmDataList()?.addAll(it)}

            mWarningTagAdapter?.getmDataList()?.clear()
            data.attentions?.let { mWarningTagAdapter?.getmDataList()?.addAll(it)}

            // Runs after both lists are refilled because showLab reads the lab list and
            // showWarning reads the tag list.
            showData()
        })
    }

    override fun loadData() {
        super.loadData()
        // The result arrives later through mProductDetailData, which initViewObservable observes.
        viewModel?.getProductDetail()
    }

    override fun onBackPressed() {
        // The banner adapter gets the back press before the default handling finishes the
        // activity.
        mBannerMultipleTypesAdapter?.onBackPressed()
        super.onBackPressed()
    }

    /**
     * Delivered on the main thread, so it can update views directly. Event names other than the
     * two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: BaseEvent) {
        LogUtil.i(TAG, "onBusEvent: object = $event")
        when (event.name) {
            "UPDATE_SHOPPING_CART_VIEW" -> refreshShoppingCartLayout()
            "UPDATE_SHOPPING_CART" -> {
                // showData calls showLab(0), so this event also resets the selected lab to the
                // first one.
                showData()
                refreshShoppingCartLayout()
            }
            else -> {}
        }
    }


    /**
     * 更新购物车悬浮按钮的状态（显示/隐藏）
     */
    fun refreshShoppingCartLayout() {
        // Clearing first means repeated calls never add the shared cart view to this layout twice.
        binding?.shoppingCartLayout?.removeAllViews()
        if (GpShoppingCartUtil.get().isShowShoppingCart) {
            binding?.shoppingCartLayout?.visibility = View.VISIBLE
            binding?.shoppingCartLayout?.addView(GpShoppingCartUtil.get().shoppingCartViewLayout)
        } else {
            binding?.shoppingCartLayout?.visibility = View.GONE
        }
    }

    private fun setButtonState() {
        // The view-model states are 0 (addable), 1 (in cart, removable) and 2 (disabled). A null
        // or any other value leaves the button as it was.
        when (viewModel?.getButtonState()) {
            0 -> {
                binding?.tvPurchase?.isEnabled = true
                binding?.tvPurchase?.text = getString(R.string.dr2_enable_purchase)
                binding?.tvPurchase?.background = getDrawable(R.drawable.dr_bg_orange_button)
            }
            1 -> {
                binding?.tvPurchase?.isEnabled = true
                binding?.tvPurchase?.text = getString(R.string.dr2_remove_purchase)
                binding?.tvPurchase?.background = getDrawable(R.drawable.dr_bg_dde0e6_26_shape)
            }
            2 -> {
                binding?.tvPurchase?.isEnabled = false
                binding?.tvPurchase?.text = getString(R.string.dr2_disable_purchase)
                binding?.tvPurchase?.background = getDrawable(R.drawable.dr_bg_orange_button)
            }
        }
    }

    /**
     * description：显示轮播图
     */
    private fun showBanner(product: ProductDetailData.Product?){
        // The banner is rebuilt from promotionImgUrls, with each URL becoming a viewType 1 page. A
        // null or empty list gives a single placeholder page instead.
        val size : Int
        mBannerMultipleTypesAdapter?.data?.clear()
        if(product?.promotionImgUrls!=null && product.promotionImgUrls?.size!! >0){
            product.promotionImgUrls?.forEach { img ->
                val bean = BannerData()
                bean.imgUrl = img
                bean.viewType = 1
                mBannerMultipleTypesAdapter?.data?.add(bean)
            }
        }else{
            val bean = BannerData()
            bean.res = R.drawable.dr2_icon_product_detail_title
            bean.viewType = 1
            mBannerMultipleTypesAdapter?.data?.add(bean)
        }
        mBannerMultipleTypesAdapter?.notifyDataSetChanged()
        // The adapter data always has at least one entry here, so the early return is reached only
        // when the data is null.
        size =  mBannerMultipleTypesAdapter?.data?.size ?: 0
        if (mBannerMultipleTypesAdapter?.data == null || size <= 0) {
            return
        }

        // 存在视频时定位到第一个视频
        mBannerMultipleTypesAdapter?.data?.forEachIndexed { index,bannerData ->
            if(bannerData.viewType == 2){
                // The code treats banner position 1 as data index 0, so index i maps to position i
                // + 1. For example, a video at index 2 goes to position 3.
                binding?.banner?.setCurrentItem(index+1, true)
                // This non-local return leaves showBanner, so only the first video counts and the
                // jump to position 1 below is skipped.
                return
            }
        }
        // 如果不存在视频，定位到第一个元素
        binding?.banner?.setCurrentItem(1, true)
    }



    /**
     * description：收藏
     */
    private fun showCollect() {
        // A favorite value other than 0 or 1 leaves the icon unchanged.
        when (viewModel?.mProductDetailData?.value?.favorite)  {
            0 -> binding?.ivCollect?.setImageResource(R.drawable.dr2_icon_not_collect)
            1 -> binding?.ivCollect?.setImageResource(R.drawable.dr2_icon_has_collect)
        }
    }


    /**
     * description：容器展示
     */
    private fun showContainer(product: ProductDetailData.Product?) {
        // The temperature ranges are passed before the list is replaced and redrawn, so the new
        // rows are built with them.
        mContainerListAdapter?.setTempRangeList(product?.tempRangeList)
        mContainerListAdapter?.datas?.clear()
        // Replaces the previous lab's containers with this lab's containerList.
        mContainerListAdapter?.datas?.addAll(product?.containerList!!)
        mContainerListAdapter?.notifyDataSetChanged()

    }

    /**
     * description：数据刷新
     */
    private fun showData() {
        // Product-wide fields come first, then showLab(0) draws the first lab's sections, then the
        // introduction texts.
        showProductInfo()
        showCollect()
        showLab(0)
        showProductIntroduction()
    }

    /**
     * description：选择实验室显示
     */
    private fun showLab(position: Int) {

        // A missing productList counts as empty, so this returns. This guard also
        // keeps showData's showLab(0) from indexing an empty list.
        if (position< 0 || position >= (viewModel?.mProductDetailData?.value?.productList?.size ?: 0)){
            return
        }

        // An entry that is present but null ends the method without changing the selection.
        val product = viewModel?.mProductDetailData?.value?.productList?.get(position) ?: return
        // True only when the tapped entry exists and is not yet selected. Tapping the selected lab
        // keeps the flags as they are but still redraws everything below.
        val b = mLabListAdapter?.getmDataList()?.get(position)?.isSelect == false
        if (b) {
            mLabListAdapter?.getmDataList()?.forEach {
                it.isSelect = false
            }
            mLabListAdapter?.getmDataList()?.get(position)?.isSelect = true
        }
        // 设置实验室更新
        mLabListAdapter?.notifyDataSetChanged()

        // The selected lab product shared with the apply button, the purchase handler,
        // setPriceText and the warning toggle.
        viewModel?.product = product

        // 轮播图
        showBanner(viewModel?.product)

        // description：金额展示
        binding?.tvMoney?.text = viewModel?.setPriceText()


        binding?.tvPromotionWord?.text = viewModel?.product?.promotionWord
        val reportDuration = viewModel?.product?.reportDuration

        // A null or empty duration hides the label.
        if (TextUtils.isEmpty(reportDuration)) {
            binding?.tvWeekday?.visibility = View.GONE
        } else {
            binding?.tvWeekday?.visibility = View.VISIBLE
            binding?.tvWeekday?.text = reportDuration.toString()
        }
        //申请检查引用
        binding?.needApplyLayout?.visibility  = if(viewModel?.product?.needApply==0)  View.GONE else View.VISIBLE

        // A null brandName shows as the text "null" through the string template.
        binding?.tvLabContainerTitle?.text = "${viewModel?.product?.brandName}${getString(R.string.dr2_use_container_title)}"
        //容器展示
        showContainer(viewModel?.product)
        // 注意事项
        showWarning(viewModel?.product)

        // 检测项目
        showTestDetail(viewModel?.product)
        //送检样例
        showReportSample(viewModel?.product)
    }

    /**
     * description：显示检测产品信息（项目名、性别）
     */
    private fun showProductInfo() {

        // These fields come from the product-wide detail, not from the selected lab.
        binding?.toolbar?.setTitleText(viewModel?.mProductDetailData?.value?.productName)
        // Redraws the purchase button from the cart state on every data emission and every
        // UPDATE_SHOPPING_CART event.
        setButtonState()

        binding?.tvProductName?.text = viewModel?.mProductDetailData?.value?.productName
        binding?.tvProductDetail?.text = viewModel?.mProductDetailData?.value?.description


        // 0 hides the label, 1 shows the male style and 2 shows the female style; any other value
        // leaves the label as it was.
        val sexLimit = viewModel?.mProductDetailData?.value?.sexLimit


        when (sexLimit) {
            0 -> binding?.tvSex?.visibility = View.GONE
            1 -> {
                binding?.tvSex?.visibility = View.VISIBLE
                binding?.tvSex?.text = getString(R.string.dr2_only_male)
                // Context.getColor(int) exists only from API 23, so older devices keep the default
                // text color.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding?.tvSex?.setTextColor(getColor(R.color.color_229FFF))
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    val drawable = getDrawable(R.drawable.dr_icon_male_symbol)
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to its minimum size first.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding?.tvSex?.setCompoundDrawables(drawable, null, null, null)
                    binding?.tvSex?.background = getDrawable(R.drawable.dr_bg_eefdf8_9_shape)
                }
            }
            2 -> {
                binding?.tvSex?.visibility = View.VISIBLE
                binding?.tvSex?.text = getString(R.string.dr2_only_female)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding?.tvSex?.setTextColor(getColor(R.color.color_FF7474))
                }
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    val drawable = getDrawable(R.drawable.dr_icon_female_symbol)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    binding?.tvSex?.setCompoundDrawables(drawable, null, null, null)
                    binding?.tvSex?.background = getDrawable(R.drawable.dr_bg_fff9f9_9_shape)
                }
            }
        }
    }

    /**
     * description：显示产品介绍（临床意义、简介、适合人群）
     */
    private fun showProductIntroduction() {

        // The same description fills both tvProductDetail and tvBriefIntroduction.
        binding?.tvFitPeople?.text = viewModel?.mProductDetailData?.value?.fitPeople
        binding?.tvClinicalSignificance?.text = viewModel?.mProductDetailData?.value?.significance
        binding?.tvBriefIntroduction?.text = viewModel?.mProductDetailData?.value?.description

    }

    /**
     * description：展示报告样本图
     * 如果 reportSample 为空则不展示，否则展示出来
     */
    private fun showReportSample(product: ProductDetailData.Product?) {
        // A null or empty reportSample hides the whole sample section.
        if (!TextUtils.isEmpty(product?.reportSample)) {
            binding?.clReportSample?.visibility = View.VISIBLE
            val url = product?.reportSample
            BitmapUtils.loadBitmapToImage(mContext, url, binding?.ivReportSample)
        } else {
            binding?.clReportSample?.visibility = View.GONE
        }
    }

    /**
     * description：展示检测项目
     */
    private fun showTestDetail(product: ProductDetailData.Product?) {

        // Cleared first so items from the previous lab do not pile up.
        mTestDetailAdapter?.getmDataList()?.clear()
        val itemList = product?.itemList
        if (itemList != null) {
            // For example, 9 items show indices 0 to 5 plus "see all", while exactly 6 items show
            // all six and hide it.
            if (itemList.size > 6) {
                binding?.tvSeeAll?.visibility = View.VISIBLE
                for (i in 0..5) {
                    mTestDetailAdapter?.getmDataList()?.add(itemList[i])
                }
            } else {
                binding?.tvSeeAll?.visibility = View.GONE
                mTestDetailAdapter?.getmDataList()?.addAll(itemList)
            }
            mTestDetailAdapter?.notifyDataSetChanged()
            // The total counts every item, not only the ones shown in the grid.
            binding?.tvTotalItem?.text = String.format(getString(R.string.dr2_total_item), itemList.size)
        }
        if (mTestDetailDialog == null) {
            // Created once and reused; setData below gives it the full list for each lab.
            mTestDetailDialog = TestDetailDialog(mContext, 302f)
        }
        // Runs even when itemList is null, so the dialog receives null too.
        mTestDetailDialog?.setData(product?.itemList)
    }




    override fun onDestroy() {
        // The banner, cart helper and EventBus registration are released before the base class is
        // destroyed.
        mBannerMultipleTypesAdapter?.onDestroy()
        GpShoppingCartUtil.get().onDestroy()
        EventBusManager.unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses the banner and the cart helper along with the activity; only the banner is
        // resumed in onResume.
        mBannerMultipleTypesAdapter?.onPause()
        GpShoppingCartUtil.get().onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBannerMultipleTypesAdapter?.onResume()
    }


    /**
     * description：展示注意事项
     */
    private fun showWarning(product: ProductDetailData.Product?) {

        mWarningTagAdapter?.notifyDataSetChanged()
        // Shown first and hidden again below only when there is nothing to display.
        binding?.clWarning?.visibility = View.VISIBLE
        showWarningTextMin(product)

        // The section stays visible unless there are no tags and showWarningTextMin has hidden
        // clWarningText because attention is empty.
        if (mWarningTagAdapter?.getmDataList()?.isEmpty() == true) {
            if (binding?.clWarningText?.visibility == View.GONE) {
                binding?.clWarning?.visibility = View.GONE
            }
        }
    }


    /**
     * description：展示注意事项全部内容
     */
    private fun showWarningTextMax(product: ProductDetailData.Product?) {
        // Removes the line limit and uses a 34dp bottom padding; the click handler treats any
        // maxLines other than MAX_LINE as expanded.
        binding?.tvWarningText?.run {
            visibility = View.VISIBLE
            maxLines = Integer.MAX_VALUE
            text = product?.attention
            setPadding(0,0,0,this@ProductDetailActivity.resources.getDimension(R.dimen.dimens_34_dp).toInt())
        }

        binding?.tvShowText?.text = getString(R.string.dr2_show_less)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val drawable = getDrawable(R.drawable.dr_icon_arrow_up_gray)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding?.tvShowText?.setCompoundDrawables(null, null, drawable, null)
        }
        // The expanded form drops the bottom fade background that showWarningTextMin sets.
        binding?.llShowText?.background = getDrawable(R.color.transparent)
        binding?.llShowText?.visibility = View.VISIBLE
    }

    /**
     * description：展示注意事项缩略内容
     */
    private fun showWarningTextMin(product: ProductDetailData.Product?) {

        // Hidden first, and shown below only when attention has text.
        binding?.tvWarningText?.run {
            visibility = View.GONE
            // This value is what the click handler compares against to detect the collapsed form.
            maxLines = viewModel?.MAX_LINE!!
            setPadding(0,0,0,this@ProductDetailActivity.resources.getDimension(R.dimen.dimens_5_dp).toInt())
        }
        binding?.tvShowText?.text = getString(R.string.dr2_show_more)

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val drawable = getDrawable(R.drawable.dr_icon_arrow_down_gray)
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding?.tvShowText?.setCompoundDrawables(null, null, drawable, null)
        }
        binding?.llShowText?.background = getDrawable(R.drawable.dr_bg_d9ffffff_ffffff_ffffff_5_bottom_shape)
        if (!TextUtils.isEmpty(product?.attention)) {
            binding?.clWarningText?.visibility = View.VISIBLE
            binding?.tvWarningText?.visibility = View.VISIBLE
            binding?.tvWarningText?.text = product?.attention
            viewModel?.warningTextLines = 0
            if(viewModel?.warningTextLines == 0){
                binding?.tvWarningText?.post { showWarningTextMinLambda(product) }
            }

        } else {
            binding?.clWarningText?.visibility = View.GONE
        }
    }

    /**
     * 根据 tvWarningText 的实际行数，决定是否显示展开按钮
     */
    private fun showWarningTextMinLambda(product: ProductDetailData.Product?) {
        // Reads lineCount after a post so layout has run. showWarningTextMin resets the stored
        // count to 0 whenever it sets the text, so this check is scheduled each time and the
        // count follows the current product's attention text.
        viewModel?.warningTextLines = binding?.tvWarningText?.lineCount!!
        // Three or fewer lines hide the toggle, exactly four show it and add a trailing newline,
        // and five or more only show it. These thresholds are fixed numbers and do not read
        // MAX_LINE.
        if (viewModel!!.warningTextLines!! <= 3) {
            binding?.llShowText?.visibility = View.GONE
        } else if (viewModel?.warningTextLines == 4) {
            binding?.llShowText?.visibility = View.VISIBLE
            binding?.tvWarningText?.text = "${product?.attention}\n"   // 恰好 4 行时在末尾追加换行
        } else if (viewModel!!.warningTextLines!! > 4) {
            binding?.llShowText?.visibility = View.VISIBLE
        }
    }


}
