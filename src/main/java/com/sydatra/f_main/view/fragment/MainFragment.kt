/*
 * A home screen fragment that shows a banner, a flipping message strip, a read-only search bar
 * whose hint cycles through top-selling product names, and a single list that switches between
 * three sources: type 1 for my groups, 2 for favorites and 3 for recommended groups. Clicks call
 * view model loaders, and the LiveData observers then swap the adapter, toggle the empty layout
 * and restyle the tabs through setMenuUI. That method stores the type in the view model, and
 * refreshCommdifyList reads it back on resume to reload only the list being shown. The shared
 * shopping cart singleton is bound on resume, paused on pause and destroyed on destroy, and its
 * view is reattached in refreshShoppingCartLayout.
 */
package com.sydatra.f_main.view.fragment

import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.network.NetUrlConstants
import com.sydatra.common.utils.GpSystemUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.banner.adapter.BannerMultipleTypesAdapter
import com.sydatra.common.view.widgets.banner.indicator.NumIndicator
import com.sydatra.f_main.R
import com.sydatra.f_main.databinding.Dr1FragmentMainBinding
import com.sydatra.f_main.view.adapter.MessageAdapter
import com.sydatra.f_main.viewmodel.MainBusinessViewModel
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.view.adapter.CommodityAdapter
import com.sydatra.f_test_order.view.adapter.RecommendGroupCommodityAdapter
import com.sydatra.libjetpack.base.BaseViewBindingFragment
import com.sydatra.libutils.EventBusManager
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * 主页。
 * */
@Route(path = "/main/mainfragment")
class MainFragment : BaseViewBindingFragment<MainBusinessViewModel, Dr1FragmentMainBinding>() {

    /**
     * Each adapter is built in initView over a list held by the view model, so initEvent and the
     * observers throw if they run before initView has assigned them.
     */
    lateinit var mCommodityAdapter: CommodityAdapter
    lateinit var mMessageAdapter: MessageAdapter
    lateinit var mRecommendGroupCommodityAdapter: RecommendGroupCommodityAdapter
    lateinit var mMyGroupCommodityAdapter: RecommendGroupCommodityAdapter
    private var mBannerMultipleTypesAdapter: BannerMultipleTypesAdapter? = null
    /**
     * Holds the only live hint-rotation timer, so the next top-product emission or onDestroy can
     * cancel it before it is replaced.
     */
    private var mTopProductTimer: Timer? = null

    override fun initEvent() {
        super.initEvent()
        // Clicking an item in either group adapter reloads that group list from the API and then
        // redraws the whole adapter; the callback's code and msg are ignored.
        mRecommendGroupCommodityAdapter.setOnItemClickListener(){ code, msg ->
            viewModel?.refreshRecTemplateListFromApi(){ code, msg ->
                mRecommendGroupCommodityAdapter.notifyDataSetChanged()
            }
        }
        mMyGroupCommodityAdapter.setOnItemClickListener(){ code, msg ->
            viewModel?.refreshMyGroupRecTemplateListFromApi(){ code, msg ->
                mMyGroupCommodityAdapter.notifyDataSetChanged()
            }
        }
        // The favorites list refreshes only when the cart reports CALL_SUCCESS; any other code
        // leaves the list as it is.
        mCommodityAdapter.setOnItemClickListener(){ code, msg ->
            // 10001：购物车状态变化
            if(code == GpShoppingCartUtil.CALL_SUCCESS){
                viewModel?.handleFavorProjectBuyState()
                mCommodityAdapter.notifyDataSetChanged()
            }
        }
        binding?.askUsLayout?.setOnClickListener{
            var url = NetUrlConstants.h5_QIYUN
            // The customer-service page gets the user and clinic values that the userInfoData
            // observer saved to SharedPreferenceUtil, so it carries whatever was stored last, or
            // the defaults before the first load.
            url = "$url?name=${SharedPreferenceUtil.userName}&phone=${SharedPreferenceUtil.userPhone}&clinicId=${SharedPreferenceUtil.storeId}&clinicName=${SharedPreferenceUtil.clinicName}"
            RouterUtil.WebViewRouter.startCommonWebViewActivity(url, "")
        }
        binding?.ivMessageClose?.setOnClickListener {
            binding?.messageViewFlipper?.stopFlipping()
            binding?.messageLayout?.visibility = View.GONE

        }
        // The search text comes from the hint, which the top-product timer keeps changing, so the
        // search page opens with the product name shown at the moment of the click.
        binding?.searchViewLayout?.setOnClickListener {
            val keywords = binding?.searchView?.editTextView?.hint.toString()
            RouterUtil.TestProjectSearchActivityRouter.getTestProjectSearchActivity(keywords)
        }
        // Starts the main activity on tab 0 and posts GOTO_TEST_ORDER_TAB so the receiver can move
        // to the test order tab; tvMore does the same.
        binding?.testOrderLayout?.setOnClickListener {
            RouterUtil.MainPageRouter.startMainActivity(0)
            EventBusManager.post(BaseEvent("GOTO_TEST_ORDER_TAB"))
        }
        binding?.reportCenterLayout?.setOnClickListener {
            RouterUtil.ReportCenterActivityRouter.startReportCenterActivity()
        }
        binding?.subscribeTakeSampleLayout?.setOnClickListener {
            RouterUtil.TakeSampleActivityRouter.startTakeSampleActivity()
        }
        binding?.tvMore?.setOnClickListener {
            RouterUtil.MainPageRouter.startMainActivity(0)
            EventBusManager.post(BaseEvent("GOTO_TEST_ORDER_TAB"))
        }
        // Each tab sets its style and type first and then requests its list with argument 2; the
        // matching observer calls setMenuUI again once the data arrives.
        binding?.myselfGroupLayout?.setOnClickListener {
            setMenuUI(1)
            viewModel?.getMyTemplate(2)

        }
        binding?.myselfFavorLayout?.setOnClickListener {
            setMenuUI(2)
            viewModel?.getFavoriteList(2)

        }
        binding?.myselfRecommendGroup?.setOnClickListener {
            setMenuUI(3)
            viewModel?.getRecTemplate(2)

        }
        binding?.callUsLayout?.setOnClickListener {
            GpSystemUtil.get().gotoCallPhonePage(mContext!!, "4000000000")
        }
    }

    override fun initView() {
        super.initView()
        binding?.rvCommodityList?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false)
        // The adapters share the view model's list objects, so the observers fill them through the
        // view model's setters, and a notify call is enough to redraw.
        mRecommendGroupCommodityAdapter = RecommendGroupCommodityAdapter(mContext!!, viewModel!!.recommendGroupListData)
        mMyGroupCommodityAdapter = RecommendGroupCommodityAdapter(mContext!!, viewModel!!.myGroupListData)
        mCommodityAdapter = CommodityAdapter(mContext!!, viewModel!!.myFavorListData)
        mBannerMultipleTypesAdapter = BannerMultipleTypesAdapter(mContext, mutableListOf())
        mBannerMultipleTypesAdapter?.mType = 1

        mMyGroupCommodityAdapter.setFavor(false)
        binding?.searchView?.editTextView?.clearFocus()
        binding?.searchView?.hideKeyBoard(mActivity)
        binding?.searchView?.editTextView?.setShowSoftInputOnFocus(false)
        binding?.searchView?.editTextView?.isEnabled = false
        // Makes the field read-only: inserted text (non-empty source) is replaced with "", and a
        // deletion returns the span that would be removed, so dest stays unchanged. For example,
        // typing "a" inserts nothing, and backspace over "x" puts "x" back.
        binding?.searchView?.editTextView?.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (source.isEmpty()) {
                dest.subSequence(dstart, dend)
            } else {
                ""
            }
        })

        // The banner follows this fragment's lifecycle and shows a numeric indicator on the right;
        // the page listener has empty bodies.
        binding?.bannerView?.addBannerLifecycleObserver(this)
            ?.setAdapter(mBannerMultipleTypesAdapter)
            ?.setIndicator(NumIndicator(mContext))
            ?.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            ?.addOnPageChangeListener(object : OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // All three list observers follow the same steps: hand the data to the view model, attach
        // their own adapter, and choose between the list and the empty layout based on the view
        // model's backing list.
        viewModel?.myGroupList?.observe(this){
            viewModel?.setViewMyGroupList(it)
            binding?.rvCommodityList?.adapter = mMyGroupCommodityAdapter
            if(viewModel?.myGroupListData?.size!! > 0){
                binding?.rvCommodityList?.visibility = View.VISIBLE
                binding?.clEmptyLayout?.visibility = View.GONE
            }else{
                binding?.rvCommodityList?.visibility = View.GONE
                binding?.clEmptyLayout?.visibility = View.VISIBLE
                binding?.clEmptyLayout?.setEmptyText(viewModel!!.mContext.getString(R.string.dr2_no_recom_group))
            }
            setMenuUI(1)
        }
        viewModel?.myFavorList?.observe(this){
            viewModel?.setViewMyFavorList(it)
            binding?.rvCommodityList?.adapter = mCommodityAdapter
            if(viewModel?.myFavorListData?.size!! > 0){
                binding?.rvCommodityList?.visibility = View.VISIBLE
                binding?.clEmptyLayout?.visibility = View.GONE
            }else{
                binding?.rvCommodityList?.visibility = View.GONE
                binding?.clEmptyLayout?.visibility = View.VISIBLE
                binding?.clEmptyLayout?.setEmptyText(viewModel!!.mContext.getString(R.string.dr2_no_favor_project))
            }
            setMenuUI(2)
        }
        viewModel?.recommendGroupList?.observe(this){
            viewModel?.setViewRecommendGroupList(it)
            binding?.rvCommodityList?.adapter = mRecommendGroupCommodityAdapter
            if(viewModel?.recommendGroupListData?.size!! > 0){
                binding?.rvCommodityList?.visibility = View.VISIBLE
                binding?.clEmptyLayout?.visibility = View.GONE
            }else{
                binding?.rvCommodityList?.visibility = View.GONE
                binding?.clEmptyLayout?.visibility = View.VISIBLE
                binding?.clEmptyLayout?.setEmptyText(viewModel!!.mContext.getString(R.string.dr2_no_group))
            }
            setMenuUI(3)
        }

        // Every emission cancels the previous timer first, so at most one rotation runs; with a
        // null or empty list the hint is no longer updated.
        viewModel?.topProductData?.observe(this){ it ->
            mTopProductTimer?.cancel()
            mTopProductTimer = null
            if(it != null && it.size > 0){
                var index = 0
                // The task starts at once and repeats every 5000 ms on the timer's own thread;
                // with three products the hint reads p0, p1, p2, p0 and so on.
                val timer = Timer()
                mTopProductTimer = timer
                //立即开始执行，每间隔5000ms执行一次
                timer.schedule(object : TimerTask(){
                    override fun run() {
                        // The index wraps before it is read, so it never goes past the end of the
                        // list, even when a new list is shorter.
                        if(index >= it.size){
                            index = 0
                        }
                        // A null product name becomes an empty hint, and the hint is written on
                        // the UI thread because a TimerTask runs in the background.
                        val name = it[index].productName ?: ""
                        index++
                        this@MainFragment?.activity?.runOnUiThread {
                            binding?.searchView?.editTextView?.hint = name
                        }
                    }

                },  Date(), 5000)
            }

        }
        viewModel?.messageData?.observe(this){
            if(it != null && it.size > 0){
                binding?.messageLayout?.visibility = View.VISIBLE
                // A new adapter is built for each non-empty emission, and flipping starts again
                // with a 5000 ms duration.
                mMessageAdapter = MessageAdapter(viewModel!!.mContext!!, it.toMutableList())
                binding?.messageViewFlipper?.setAdapter(mMessageAdapter)
                binding?.messageViewFlipper?.startFlipping()
                binding?.messageViewFlipper?.setFlipDuration(5000)
            }else{
                binding?.messageLayout?.visibility = View.GONE
            }

        }
        viewModel?.bannerData?.observe(this){
            if(it != null && it.size > 0){
                binding?.bannerView?.visibility = View.VISIBLE
                viewModel?.setBannersData(it)
                // The view model converts the raw banners first, then the adapter's own list is
                // cleared and refilled from viewModel.banners, and the position is reset to item
                // 1.
                mBannerMultipleTypesAdapter?.data?.clear()
                mBannerMultipleTypesAdapter?.data?.addAll(viewModel?.banners!!)
                mBannerMultipleTypesAdapter?.notifyDataSetChanged()
                binding?.bannerView?.setCurrentItem(1)
            }else{
                binding?.bannerView?.visibility = View.GONE
            }
        }

        viewModel?.userInfoData?.observe(this){
            if(it != null){
                SharedPreferenceUtil.userName = it.myName
                SharedPreferenceUtil.userPhone = it.myPhone
                // A null user or store id is saved as 0.
                SharedPreferenceUtil.userId = it.userId ?: 0
                SharedPreferenceUtil.storeId = it.storeId ?: 0
                SharedPreferenceUtil.clinicName = it.fullName

            }
        }
    }

    /**
     * Store info and top products load once here; refreshData loads the message, banner and list
     * data.
     */
    override fun loadData() {
        super.loadData()
        viewModel?.getCurrentStoreInfo()
        viewModel?.topSalesProducts()
        refreshData()
    }

    override fun onDestroy() {

        mBannerMultipleTypesAdapter?.onDestroy()               // 清除轮播图对象实例

        GpShoppingCartUtil.get().onDestroy()   // 清除购物车实例

        // Cancelling here stops the hint rotation from outliving the fragment.
        mTopProductTimer?.cancel()
        mTopProductTimer = null

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.messageViewFlipper?.stopFlipping() //轮播组件停止
    }

    /**
     * The banner and the cart singleton pause before the base class does.
     */
    override fun onPause() {
        mBannerMultipleTypesAdapter?.onPause()
        GpShoppingCartUtil.get().onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        mBannerMultipleTypesAdapter?.onResume()

        // The callback passed to bindView reloads the visible list, then fetches the cart again
        // and rebuilds the cart layout; the plain fetch below runs on every resume and ignores its
        // result.
        GpShoppingCartUtil.get().bindView(mActivity!!) { code, msg ->

            //刷新页面数据
            refreshCommdifyList()


            GpShoppingCartUtil.get().shoppingCartList() { code, msg ->
                refreshShoppingCartLayout()
            }

        }

        //获取购物车数据
        GpShoppingCartUtil.get().shoppingCartList() { code, msg ->
        }

    }

    //刷新页面数据
    fun refreshCommdifyList(){
        // Uses the type that setMenuUI saved, so only the list being shown is reloaded; any other
        // value, including null, does nothing.
        when(viewModel?.getViewType()){
            1 -> {
                viewModel?.refreshMyGroupRecTemplateListFromApi(){ code, msg ->
                    mMyGroupCommodityAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                viewModel?.handleFavorProjectBuyState()
                mCommodityAdapter.notifyDataSetChanged()
            }
            3 -> {
                viewModel?.refreshRecTemplateListFromApi(){ code, msg ->
                    mRecommendGroupCommodityAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    //刷新页面数据
    fun refreshData(){
        // Skips the loads until the binding and its views exist; getMenuOfData(1) starts on the
        // my-group tab.
        if(binding != null &&  binding?.callUsLayout != null){//页面已初始化
            viewModel?.getMsgNotifyListNew()      // 获取滚动信息数据
            viewModel?.getIndexBannersNew()       // 获取Banner图数据
            viewModel?.getMenuOfData(1)            // 获取我的模板、我的收藏等信息数据
        }
    }

    //刷新购物车布局
    fun refreshShoppingCartLayout(view: Any? = null){
        // The shared cart view is always removed first, so adding it again never gives it two
        // parents in this container.
        binding?.shoppingCartLayout?.removeAllViews()
        if(GpShoppingCartUtil.get().isShowShoppingCart){
            binding?.shoppingCartLayout?.visibility = View.VISIBLE
            binding?.shoppingCartLayout?.addView(GpShoppingCartUtil.get().shoppingCartViewLayout)
        }else{
            binding?.shoppingCartLayout?.visibility = View.GONE
        }

        //加入购物车后，刷新购物车布局时，添加购物车动画
        if (view != null) {
            // A non-null view must be a View, because it is the start point of the fly animation
            // toward layout2.
            GpShoppingCartUtil.get().addFlyAction(view as View, binding?.layout2!!, com.sydatra.f_test_order.R.drawable.dr_bg_ff3a0f_ff650f_26_shape)
        }
    }


    /**
     * The chosen tab gets the 108CFF colour at 18f and its marker; the other two revert to 262728
     * at 16f. Other values only store the type and refresh the cart.
     */
    fun setMenuUI(type: Int){
        viewModel?.setViewType(type)
        when(type){
            1 ->{
                binding?.tvMyselfGroup?.setTextColor(resources.getColor(R.color.color_108CFF))
                binding?.tvMyselfGroup?.setTextSize(18f)
                binding?.tvMyselfFavor?.setTextColor(resources.getColor(R.color.color_262728))
                binding?.tvMyselfFavor?.setTextSize(16f)
                binding?.tvRecommendGroup?.setTextColor(resources.getColor(R.color.color_262728))
                binding?.tvRecommendGroup?.setTextSize(16f)
                binding?.ivMyselfGroup?.visibility = View.VISIBLE
                binding?.ivMyselfFavor?.visibility = View.GONE
                binding?.ivRecommendGroup?.visibility = View.GONE
            }
            2 ->{
                binding?.tvMyselfFavor?.setTextColor(resources.getColor(R.color.color_108CFF))
                binding?.tvMyselfFavor?.setTextSize(18f)
                binding?.tvMyselfGroup?.setTextColor(resources.getColor(R.color.color_262728))
                binding?.tvMyselfGroup?.setTextSize(16f)
                binding?.tvRecommendGroup?.setTextColor(resources.getColor(R.color.color_262728))
                binding?.tvRecommendGroup?.setTextSize(16f)
                binding?.ivMyselfGroup?.visibility = View.GONE
                binding?.ivMyselfFavor?.visibility = View.VISIBLE
                binding?.ivRecommendGroup?.visibility = View.GONE
            }
            3 ->{
                binding?.tvRecommendGroup?.setTextColor(resources.getColor(R.color.color_108CFF))
                binding?.tvRecommendGroup?.setTextSize(18f)
                binding?.tvMyselfFavor?.setTextColor(resources.getColor(R.color.color_262728))
                binding?.tvMyselfFavor?.setTextSize(16f)
                binding?.tvMyselfGroup?.setTextColor(resources.getColor(R.color.color_262728))
                binding?.tvMyselfGroup?.setTextSize(16f)
                binding?.ivMyselfGroup?.visibility = View.GONE
                binding?.ivMyselfFavor?.visibility = View.GONE
                binding?.ivRecommendGroup?.visibility = View.VISIBLE
            }
        }
        // Each tab change fetches the cart again and rebuilds the cart layout, so its visibility
        // follows isShowShoppingCart.
        GpShoppingCartUtil.get().shoppingCartList() { code, msg ->
            refreshShoppingCartLayout()
        }
    }

}
