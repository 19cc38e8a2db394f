/*
 * Runs the search screen for test projects and diseases, switching between a
 * history-and-recommendation panel (clSearch) and a result panel (clResult). A keyword comes from
 * the search box, the Enter key, a history tag, or the launching intent. It is saved in the view
 * model, the history tags are reloaded, and getSearchResult is called with the brand, sort-type
 * and price-sort fields held here. Paged results come back through LiveData observers, which set
 * the two totals, toggle the empty state and sections, append rows and advance the page counters.
 * Cart actions go through the GpShoppingCartUtil singleton, which is bound in onResume and paused
 * and destroyed with the activity, while EventBus events refresh the cart. initView must run
 * before initEvent and loadData, because both use the lateinit adapters that initView creates.
 */
package com.sydatra.f_test_order.view.activity

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.DiseaseData
import com.sydatra.f_test_order.data.LabData
import com.sydatra.f_test_order.data.RecommendData
import com.sydatra.f_test_order.data.TestProjectData
import com.sydatra.f_test_order.databinding.Dr2ActivityObjectSearchBinding
import com.sydatra.f_test_order.view.adapter.DiseaseAdapter
import com.sydatra.f_test_order.view.adapter.DiseaseTestProjectAdapter
import com.sydatra.f_test_order.view.adapter.RecommendAdapter
import com.sydatra.f_test_order.view.adapter.SearchHistoryeAdapter
import com.sydatra.f_test_order.view.adapter.TestProjectAdapter
import com.sydatra.f_test_order.view.widget.DiseasePurchaseDialog
import com.sydatra.f_test_order.view.widget.LabSortPopWindow
import com.sydatra.f_test_order.viewmodel.TestProjectSearchViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libutils.log.LogUtil
import com.sydatra.libwidget.view.SearchView
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 检验购物-搜索界面
 */
@Route(path = "/testorder/testprojectsearchactivity")
class TestProjectSearchActivity :
    BaseViewBindingActivity<TestProjectSearchViewModel, Dr2ActivityObjectSearchBinding>() {

    //检验适配器
    lateinit var mTestProjectAdapter: TestProjectAdapter

    //搜索历史记录适配器
    lateinit var mCommdifyTypeAdapter: SearchHistoryeAdapter

    //检验筛选弹窗
    var mLabSortPopWindow: LabSortPopWindow? = null

    //推荐Adapter
    lateinit var mRecommendAdapter: RecommendAdapter

    //用于检验搜索的字段
    var mPriceSort: Int = -1
    /**
     * Sort filters sent with every search. mSortType is -1 for both sections, 0 for test projects
     * only and 1 for diseases only. mPriceSort cycles -1, 2, 1 through onPriceClick.
     */
    var mSortType: Int = -1
    /**
     * Stays -1 until a lab is chosen in the pop window, which then also writes the view model's
     * mBrandId.
     */
    var mBrandId: Int = -1
    /**
     * Shown on tvLabSort after each pop window callback, so it stays "" until a lab has been
     * picked.
     */
    var mBrandName: String = ""
    /**
     * Keyword from the launching intent, shown only as a hint; the search handlers fall back on it
     * while the box is empty and clear it once a typed value has been saved.
     */
    var mKeyWord: String = ""

    //检验相关的变量
    var mTestProjectNumber: Int = 0
    /**
     * True while the full disease list is expanded and the single first-disease card is hidden.
     */
    var mCheckMore: Boolean = false

    //第一个疾病的id
    var mFirstDiseaseId = 0

    //疾病适配器
    lateinit var mDiseaseAdapter: DiseaseAdapter
    /**
     * Horizontal list of the base products of the first disease on the first disease page.
     */
    lateinit var mDiseaseTestProjectAdapter: DiseaseTestProjectAdapter

    //疾病相关的变量
    var mDiseaseNumber: Int = 0

    //收起键盘
    private fun hintKeyBoard() {
        //拿到InputMethodManager
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //如果window上view获取焦点 && view不为空
        if (imm.isActive && currentFocus != null) {
            //拿到view的token 不为空
            if (currentFocus?.windowToken != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * A missing extra becomes "", so the hint is left untouched and the fallback keyword stays
     * empty.
     */
    override fun initData() {
        super.initData()
        //接收检验界面跳转过来的值
        mKeyWord =
            intent.getStringExtra(RouterUtil.TestProjectSearchActivityRouter.EXTRA_KEY_WORD) ?: ""
        // Set as the hint rather than the text, so the box still reads empty and onSearch or Enter
        // take the fallback branch.
        if (!TextUtils.isEmpty(mKeyWord)) binding?.searchView?.editTextView?.hint = mKeyWord
    }

    //绑定单击事件
    override fun initEvent() {
        super.initEvent()
        //点击搜索监听
        binding?.searchView?.setOnSearchListener(object : SearchView.OnSearchListener {
            override fun onSearch(value: String?) {
                // A typed value takes priority and clears mKeyWord, so a later empty search no
                // longer reuses the intent keyword; otherwise the intent keyword is saved but kept
                // here.
                if (value != null && !TextUtils.isEmpty(value)) {
                    viewModel?.saveKeyword(value)
                    mKeyWord = ""
                } else if (!TextUtils.isEmpty(mKeyWord)) {
                    viewModel?.saveKeyword(mKeyWord)
                }
                // Only when both the typed value and the fallback are empty does the history panel
                // stay; any keyword switches to the result panel.
                if (TextUtils.isEmpty(value) && TextUtils.isEmpty(mKeyWord)) {
                    if (TextUtils.isEmpty(value) && TextUtils.isEmpty(mKeyWord)) {
                        binding?.clSearch?.visibility = View.VISIBLE
                        binding?.clResult?.visibility = View.GONE
                    }
                } else {
                    binding?.clSearch?.visibility = View.GONE
                    binding?.clResult?.visibility = View.VISIBLE
                }
                // The search is requested even when no keyword exists, using the current brand and
                // sort filters.
                viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)//搜索结果的数据

                // Reloads the tags from the view model and re-attaches the adapter, so the keyword
                // just saved shows up in the history.
                viewModel?.setSearchHistoryData()
                binding?.tlSearchRecordList?.setAdapter(mCommdifyTypeAdapter)
                mCommdifyTypeAdapter.notifyDataSetChanged()
            }

            // Hiding the keyboard needs no handling here.
            override fun onKeyBoardHide() {}
        })

        //关闭搜索界面
        binding?.searchView?.v_close_item?.setOnClickListener { v: View ->
            onCloseClick(
                v
            )
        }

        //点击键盘搜索搜索
        binding?.searchView?.editTextView?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                //点击键盘搜索
                val value = binding?.searchView?.editTextView?.text.toString()
                // Evaluated before mKeyWord can be cleared, so the panel choice below reflects the
                // state at the key press. For example, intent keyword "x" with an empty box gives
                // false: "x" is saved, mKeyWord becomes "", and the result panel is shown.
                val noKeyWord = TextUtils.isEmpty(value) && TextUtils.isEmpty(mKeyWord)
                if (!TextUtils.isEmpty(value)) {
                    viewModel?.saveKeyword(value)
                    mKeyWord = ""
                } else if (!TextUtils.isEmpty(mKeyWord)) {
                    viewModel?.saveKeyword(mKeyWord)
                    // Unlike onSearch, this path also clears the intent keyword after saving it,
                    // so it is used at most once here.
                    mKeyWord = ""
                }
                viewModel?.setSearchHistoryData()
                binding?.tlSearchRecordList?.setAdapter(mCommdifyTypeAdapter)
                mCommdifyTypeAdapter.notifyDataSetChanged()
                // Issued after the history update; it uses the view model's saved keyword with the
                // current filters.
                viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)

                if (noKeyWord) {
                    if (TextUtils.isEmpty(value) && TextUtils.isEmpty(mKeyWord)) {
                        binding?.clSearch?.visibility = View.VISIBLE
                        binding?.clResult?.visibility = View.GONE
                    }
                } else {
                    // Reached whenever a typed or intent keyword existed at the key press.
                    binding?.clSearch?.visibility = View.GONE
                    binding?.clResult?.visibility = View.VISIBLE
                }

                //隐藏键盘
                val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Passing a null token, when nothing has focus, leaves the keyboard as it is.
                imm.hideSoftInputFromWindow(
                    mActivity.currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS//表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                )
            }
            // Returning false leaves the key event unconsumed, so ACTION_UP and other keys keep
            // their default handling too.
            false
        }
        //单击清空按钮
        binding?.ivClear?.setOnClickListener { v: View -> onClearClick(v) }
        //标签点击事件监听
        mCommdifyTypeAdapter.setOnItemClickListener { view, holder, position ->
            onTagClick(
                view,
                holder,
                position
            )
        }
        //点击全部
        binding?.tvMultiple?.setOnClickListener { v: View -> onMultipleClick(v) }
        //点击检验
        binding?.tvProject?.setOnClickListener { v: View -> onProjectClick(v) }
        //点击疾病
        binding?.tvDisease?.setOnClickListener { v: View -> onDiseaseClick(v) }
        //点击价格
        binding?.tvPrice?.setOnClickListener { v: View -> onPriceClick(v) }
        //检验分页加载
        binding?.prvTestProjectList?.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            // Pulling up asks the view model for the next test project page; the observer appends
            // it and advances pageNo1.
            override fun onLoadMore() {
                viewModel?.SearchTestProject()
            }

            // Pull-to-refresh repeats the whole search with the current filters rather than
            // reloading one list.
            override fun onRefresh() {
                viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
            }

        })
        // Starts the test project list at its top each time the listeners are set.
        binding?.prvTestProjectList?.scrollToTop()

        //疾病分页加载
        binding?.prvDiseaseList?.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onLoadMore() {
                // Next disease page; the disease observer appends it and advances pageNo2.
                viewModel?.SearchDisease()
            }

            override fun onRefresh() {
                viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
            }

        })
        //点击检验品牌筛选
        binding?.tvLabSort?.setOnClickListener { v: View -> onLabSortClick(v) }
        //检验疾病查看更多疾病
        binding?.tvCheckMore?.setOnClickListener { v: View -> onCheckMoreClick(v) }
        //查看疾病详情
        binding?.clOneDisease?.setOnClickListener { v: View -> onOneDiseaseClick(v) }
        //检验项目点击事件
        mTestProjectAdapter.setOnItemClickListener { type, any ->
            onTestProjectItemClick(type, any)
        }
        //一键购买单击事件
        binding?.ivAddCart?.setOnClickListener { v: View -> onAddCartClick(v) }
    }

    /**
     * Returns to the history panel and empties the box; mKeyWord, the filters and the loaded
     * results are left as they are.
     */
    private fun onCloseClick(v: View?) {
        binding?.clSearch?.visibility = View.VISIBLE
        binding?.clResult?.visibility = View.GONE
        binding?.searchView?.editTextView?.setText("")
    }

    //清空按钮事件
    private fun onClearClick(v: View) {
        // Clears the stored keywords first, so the reload right after yields an empty tag list
        // before the toast confirms it.
        viewModel?.clearKeyword()
        viewModel?.setSearchHistoryData()
        binding?.tlSearchRecordList?.setAdapter(mCommdifyTypeAdapter)
        mCommdifyTypeAdapter.notifyDataSetChanged()
        CenterToast.showText(mContext, getString(R.string.dr2_clear_history))
    }

    //检验点击事件
    private fun onTestProjectItemClick(type: Int, any: Any?) {
        // Type codes from TestProjectAdapter: 1 favourites an item with an Int payload, 2 adds a
        // TestProjectData.Result to the cart, 3 joins a group purchase; any other type does
        // nothing.
        when (type) {
            1 -> {
                //收藏商品
                viewModel?.addProjectCollect(any as Int?) {
                    CenterToast.showText(mContext, viewModel?.mFavoriteMeassage)
                    mTestProjectAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                //加入购物车
                viewModel?.setPurchaseData(any as TestProjectData.Result)
                // On CALL_SUCCESS the row's cart flag is set and redrawn, then the cart list is
                // fetched; when it returns, the cart bar is rebuilt, the fly animation runs only
                // if cartFlag is 1, and the project states are re-applied.
                GpShoppingCartUtil.get().gotoHandleProjectShopState(viewModel?.data!!) { type, data ->
                    if (type == GpShoppingCartUtil.CALL_SUCCESS) {
                        viewModel?.setCartFlag(any as TestProjectData.Result)
                        mTestProjectAdapter.notifyDataSetChanged()
                        GpShoppingCartUtil.get().shoppingCartList { t, data ->
                            refreshShoppingCartLayout()
                            (any as TestProjectData.Result).let { if (it.cartFlag == 1) rereshFlyView(it.flyView) }
                            viewModel?.handleByProjectState()
                            mTestProjectAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            3 -> {
                //加入团购入口
                viewModel?.setGroupPurchaseData(any as TestProjectData.Result)
                // Same success path as the cart branch, but it goes through the template handler
                // with the group purchase data.
                GpShoppingCartUtil.get().gotoHandleTemplateShopState(viewModel?.data1!!) { type, data ->
                    if (type == GpShoppingCartUtil.CALL_SUCCESS) {
                        viewModel?.setCartFlag(any as TestProjectData.Result)
                        mTestProjectAdapter.notifyDataSetChanged()
                        GpShoppingCartUtil.get().shoppingCartList { t, data ->
                            refreshShoppingCartLayout()
                            (any as TestProjectData.Result).let { if (it.cartFlag == 1) rereshFlyView(it.flyView) }
                            viewModel?.handleByProjectState()
                        }
                    }
                }
            }
        }
    }

    //标签的点击事件
    private fun onTagClick(view: View?, holder: BaseCommonHolder?, position: Int) {
        //点击标签进入  检验搜索结果
        var value = ""
        // The position indexes the view model's tag list, the same list the history adapter was
        // built from.
        val tag: BaseTag? = viewModel?.searchHistoryTagList?.get(position)
        tag?.let {
            // A tag without content searches with "".
            value = tag.content ?: ""
        }
        // Putting the tag into the box makes later Enter or search presses reuse it.
        binding?.searchView?.editTextView?.setText(value)
        viewModel?.saveKeyword(value)
        // Shows results right away, without going through the search listener's empty-keyword
        // check.
        viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
        //搜索结果界面
        binding?.clSearch?.visibility = View.GONE
        binding?.clResult?.visibility = View.VISIBLE
    }

    //点击全部
    private fun onMultipleClick(v: View) {
        // Acts only on a change of tab, so tapping the selected tab again does not refetch. Both
        // sections are shown first, and the observers then hide any section whose total is 0.
        if (mSortType != -1) {
            mSortType = -1
            binding?.tvMultiple?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_0C62EB))
            binding?.tvProject?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_262728))
            binding?.tvDisease?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_262728))
            binding?.clDisease?.visibility = View.VISIBLE
            binding?.llTestProject?.visibility = View.VISIBLE
            viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
        }
    }

    //点击检验
    private fun onProjectClick(v: View) {
        // Test-project-only tab: the disease section is hidden before the search, and the test
        // project observer handles the empty state for sort type 0.
        if (mSortType != 0) {
            mSortType = 0
            binding?.tvProject?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_0C62EB))
            binding?.tvDisease?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_262728))
            binding?.tvMultiple?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_262728))
            binding?.clDisease?.visibility = View.GONE
            binding?.llTestProject?.visibility = View.VISIBLE
            viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
        }
    }

    //点击疾病
    private fun onDiseaseClick(v: View) {
        // Disease-only tab: the test project section is hidden, and only the disease observer
        // handles the empty state for sort type 1.
        if (mSortType != 1) {
            mSortType = 1
            binding?.tvDisease?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_0C62EB))
            binding?.tvProject?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_262728))
            binding?.tvMultiple?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_262728))
            binding?.clDisease?.visibility = View.VISIBLE
            binding?.llTestProject?.visibility = View.GONE
            viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
        }
    }

    //点击价格
    private fun onPriceClick(v: View) {
        // Each tap moves one step in the cycle -1 → 2 → 1 → -1 and refetches. Value 2 turns the
        // down arrow blue, value 1 turns the up arrow blue, and -1 greys the label.
        if (mPriceSort == -1) {
            //降序
            mPriceSort = 2
            binding?.tvPrice?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_0C62EB))
            binding?.ivPriceDown?.setImageResource(R.drawable.dr2_icon_price_blue_down)
            binding?.ivPriceUp?.setImageResource(R.drawable.dr2_icon_price_up)
            viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
        } else if (mPriceSort == 2) {
            //升序
            mPriceSort = 1
            binding?.tvPrice?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_0C62EB))
            binding?.ivPriceDown?.setImageResource(R.drawable.dr2_icon_price_down)
            binding?.ivPriceUp?.setImageResource(R.drawable.dr2_icon_price_blue_up)
            viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
        } else if (mPriceSort == 1) {
            //不按照价格排序
            mPriceSort = -1
            binding?.tvPrice?.setTextColor(resources.getColor(com.sydatra.f_settle_account.R.color.color_262728))
            binding?.ivPriceDown?.setImageResource(R.drawable.dr2_icon_price_down)
            binding?.ivPriceUp?.setImageResource(R.drawable.dr2_icon_price_up)
            viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
        }
    }

    //多检品牌筛选
    private fun onLabSortClick(v: View) {
        // Only requests the lab list; the mLabList observer opens the pop window when the data
        // arrives.
        viewModel?.getLabList()
    }

    //查看更多快速疾病
    private fun onCheckMoreClick(v: View) {
        // Toggles between the full disease list and the single first-disease card, swapping the
        // label and the arrow icon.
        if (!mCheckMore) {
            //展开疾病列表
            binding?.tvCheckMore?.setText(R.string.dr2_put_away)
            // Bounds are set because setCompoundDrawables draws with the drawable's own bounds;
            // the arrow is changed only above API 21, and the label text changes on every level.
            if (Build.VERSION.SDK_INT > 21) {
                val checkMoreUp = getDrawable(R.drawable.dr2_icon_arrows_blue_up)
                checkMoreUp?.setBounds(
                    0,
                    0,
                    checkMoreUp.minimumWidth,
                    checkMoreUp.minimumHeight
                )
                binding?.tvCheckMore?.setCompoundDrawables(null, null, checkMoreUp, null)
            }
            binding?.prvDiseaseList?.visibility = View.VISIBLE
            binding?.clOneDisease?.visibility = View.GONE
            mCheckMore = true
        } else {
            //收起疾病列表
            binding?.tvCheckMore?.setText(R.string.dr2_click_check_more)
            if (Build.VERSION.SDK_INT > 21) {
                val checkMoreUp = getDrawable(R.drawable.dr2_icon_blue_arrows_down)
                checkMoreUp?.setBounds(
                    0,
                    0,
                    checkMoreUp.minimumWidth,
                    checkMoreUp.minimumHeight
                )
                binding?.tvCheckMore?.setCompoundDrawables(null, null, checkMoreUp, null)
            }
            binding?.prvDiseaseList?.visibility = View.GONE
            binding?.clOneDisease?.visibility = View.VISIBLE
            mCheckMore = false
        }
    }

    //查看第一个快速搜索出来的疾病
    private fun onOneDiseaseClick(v: View) {
        // mFirstDiseaseId stays 0 until a first disease page with at least one result has arrived.
        RouterUtil.DiseaseDetailActivityRouter.startDiseaseDatailActivity(mFirstDiseaseId)
    }

    //点击检验疾病项目一键购买
    private fun onAddCartClick(v: View) {
        // The dialog is created once and reused; only the disease id is reset before each show.
        if (mDiseaseAddCartDialog == null) {
            mDiseaseAddCartDialog = DiseasePurchaseDialog(mContext, 700F)
        }
        mDiseaseAddCartDialog!!.setDiseaseId(mFirstDiseaseId)
        mDiseaseAddCartDialog?.show()
    }

    //检验疾病项目一键购买弹窗
    private var mDiseaseAddCartDialog: DiseasePurchaseDialog? = null

    /**
     * Registers with EventBus for onBusEvent; onDestroy unregisters.
     */
    override fun initView() {
        super.initView()
        EventBusManager.register(this)
        //推荐item
        mRecommendAdapter =
            RecommendAdapter(mContext, mutableListOf<RecommendData.Advert>())
        binding?.rvPopualRecommendList?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvPopualRecommendList?.adapter = mRecommendAdapter

        //历史记录item
        mCommdifyTypeAdapter =
            SearchHistoryeAdapter(mContext, viewModel?.searchHistoryTagList!!)
        // The history and test project adapters are handed the view model's own lists, which the
        // view model and observers refill before notifying.
        binding?.tlSearchRecordList?.setAdapter(mCommdifyTypeAdapter)
        //检验项目item
        mTestProjectAdapter = TestProjectAdapter(mContext, viewModel?.mTestProjectList!!)
        binding?.prvTestProjectList?.setLinearLayout()
        binding?.prvTestProjectList?.setAdapter(mTestProjectAdapter)
        //疾病item
        mDiseaseAdapter = DiseaseAdapter(mContext, mutableListOf<DiseaseData.Result>())
        binding?.prvDiseaseList?.setLinearLayout()
        binding?.prvDiseaseList?.setAdapter(mDiseaseAdapter)
        //快捷疾病item
        mDiseaseTestProjectAdapter =
            DiseaseTestProjectAdapter(mContext, mutableListOf<DiseaseData.BaseProduct>())
        binding?.rvTestProject?.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding?.rvTestProject?.adapter = mDiseaseTestProjectAdapter
        //默认搜索
        binding?.clSearch?.visibility = View.VISIBLE
        binding?.clResult?.visibility = View.GONE
        //设置软键盘显示
        binding?.searchView?.setAutoSearch(false)
        // Search action and single line make the keyboard's Enter reach the key listener in
        // initEvent instead of inserting a newline.
        binding?.searchView?.editTextView?.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding?.searchView?.editTextView?.setSingleLine(true)
    }

    /**
     * Observers run on the main thread through LiveData, and each emission rebuilds the related
     * part of the result panel.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        //热门推荐广告数据
        viewModel?.mRecommendList?.observe(this, { t ->
            mRecommendAdapter.datas?.clear()

            // Each emission replaces the list: adverts first, then top sellers, skipping either
            // one when it is null.
            if (t?.advertList != null) mRecommendAdapter.datas?.addAll(t.advertList!!)
            if (t?.topSellerList != null) mRecommendAdapter.datas?.addAll(t.topSellerList!!)
            mRecommendAdapter.notifyDataSetChanged()
        })

        //检验数据
        viewModel?.mTestProjectData?.observe(this, { t ->
            mTestProjectNumber = t.totalRecord!!//搜索条件的总数量

            //检验，重置UI
            if (mSortType == -1) {
                // With both sections shown, the empty image appears only when both totals are 0.
                // mDiseaseNumber is whatever the last disease result set, and the disease observer
                // runs the same check, so the later arrival decides. Example: 0 projects and 3
                // diseases hides the project section and shows the disease one.
                if (mTestProjectNumber == 0 && mDiseaseNumber == 0) {
                    binding?.ivEmptyPhoto?.visibility = View.VISIBLE
                    binding?.tvEmptyText?.visibility = View.VISIBLE
                    binding?.svResultList?.visibility = View.GONE
                } else {
                    binding?.ivEmptyPhoto?.visibility = View.GONE
                    binding?.tvEmptyText?.visibility = View.GONE
                    binding?.svResultList?.visibility = View.VISIBLE
                    if (mDiseaseNumber == 0) {
                        binding?.clDisease?.visibility = View.GONE
                    } else {
                        binding?.clDisease?.visibility = View.VISIBLE
                    }
                    if (mTestProjectNumber == 0) {
                        binding?.llTestProject?.visibility = View.GONE
                    } else {
                        binding?.llTestProject?.visibility = View.VISIBLE
                    }
                }
            } else if (mSortType == 0) {
                binding?.clDisease?.visibility = View.GONE
                if (mTestProjectNumber == 0) {
                    binding?.ivEmptyPhoto?.visibility = View.VISIBLE
                    binding?.tvEmptyText?.visibility = View.VISIBLE
                    binding?.svResultList?.visibility = View.GONE
                } else {
                    binding?.ivEmptyPhoto?.visibility = View.GONE
                    binding?.tvEmptyText?.visibility = View.GONE
                    binding?.svResultList?.visibility = View.VISIBLE
                }
            }

            // The first page replaces the list instead of adding to it.
            if (viewModel?.pageNo1 == 1) {
                viewModel?.mTestProjectList?.clear()
            }

            // The adapter receives the total and the keyword for its own display.
            mTestProjectAdapter.mTestProjectNumber = mTestProjectNumber
            mTestProjectAdapter.mKeyword = viewModel!!.mKeyword

            // Stops the refresh spinner that a pull-to-refresh started.
            if (binding?.prvTestProjectList?.isRefresh!!) {
                binding?.prvTestProjectList?.setRefreshing(false)
            }
            viewModel?.setProjectListData(t.results!!)

            mTestProjectAdapter.notifyDataSetChanged()
            binding?.prvTestProjectList?.setPullLoadMoreCompleted()
            // Advanced after each delivery, so the next load-more asks for the following page; for
            // example, page 1 arriving sets pageNo1 to 2.
            viewModel!!.pageNo1 = viewModel!!.pageNo1 + 1
        })

        //疾病数据
        viewModel?.mDiseaseData?.observe(this, { t ->
            binding?.tvSearchNumber?.text = getString(R.string.dr2_search_st) + t.totalRecord + getString(
                R.string.dr2_and
            ) + viewModel!!.mKeyword + getString(R.string.dr2_relative_disease1)
            // Stored for the test project observer's shared empty-state check.
            mDiseaseNumber = t.totalRecord!!

            if (mSortType == -1) {
                if (mTestProjectNumber == 0 && mDiseaseNumber == 0) {
                    binding?.ivEmptyPhoto?.visibility = View.VISIBLE
                    binding?.tvEmptyText?.visibility = View.VISIBLE
                    binding?.svResultList?.visibility = View.GONE
                } else {
                    binding?.ivEmptyPhoto?.visibility = View.GONE
                    binding?.tvEmptyText?.visibility = View.GONE
                    binding?.svResultList?.visibility = View.VISIBLE
                }
                if (mDiseaseNumber == 0) {
                    binding?.clDisease?.visibility = View.GONE
                } else {
                    binding?.clDisease?.visibility = View.VISIBLE
                }
                if (mTestProjectNumber == 0) {
                    binding?.llTestProject?.visibility = View.GONE
                } else {
                    binding?.llTestProject?.visibility = View.VISIBLE
                }
            } else if (mSortType == 1) {
                binding?.llTestProject?.visibility = View.GONE
                if (mDiseaseNumber == 0) {
                    binding?.ivEmptyPhoto?.visibility = View.VISIBLE
                    binding?.tvEmptyText?.visibility = View.VISIBLE
                    binding?.svResultList?.visibility = View.GONE
                } else {
                    binding?.ivEmptyPhoto?.visibility = View.GONE
                    binding?.tvEmptyText?.visibility = View.GONE
                    binding?.svResultList?.visibility = View.VISIBLE
                }
            }

            // Only the first non-empty page fills the first-disease card from results[0]; later
            // pages leave the card unchanged.
            if (viewModel?.pageNo2 == 1 && t.results?.size!! >= 1) {
                binding?.clOneDisease?.visibility = View.VISIBLE
                mFirstDiseaseId = t.results?.get(0)?.id!!
                binding?.tvDiseaseName?.text = t.results?.get(0)?.diseaseName//快捷疾病名称
                binding?.tvProjectDesc?.text = t.results?.get(0)?.diseaseDescribe//描述
                binding?.tvSymptom?.text = t.results?.get(0)?.symptomsNameList//症状列表

                mDiseaseTestProjectAdapter.datas?.clear()
                mDiseaseTestProjectAdapter.datas?.addAll(t.results?.get(0)?.baseProductList!!)
                mDiseaseTestProjectAdapter.notifyDataSetChanged()
                binding?.tvTestProjectNum?.text =
                    "共" + t.results?.get(0)?.baseProductList?.size + "项相关检验"//一键购买多少项检验
            } else if (viewModel?.pageNo2 == 1) {
                binding?.clOneDisease?.visibility = View.GONE
            }

            // "Check more" appears only when more than one disease matches, because a single one
            // is already shown in the card.
            if (t.totalRecord!! > 1) {
                binding?.tvCheckMore?.visibility = View.VISIBLE
            } else {
                binding?.tvCheckMore?.visibility = View.GONE
            }

            // The first page replaces the disease list; later pages are appended below.
            if (viewModel?.pageNo2 == 1) {
                mDiseaseAdapter.datas?.clear()
            }

            mDiseaseAdapter.datas?.addAll(t.results!!)
            if (binding?.prvDiseaseList?.isRefresh!!) {
                binding?.prvDiseaseList?.setRefreshing(false)
            }

            mDiseaseAdapter.notifyDataSetChanged()
            mDiseaseTestProjectAdapter.notifyDataSetChanged()
            binding?.prvDiseaseList?.setPullLoadMoreCompleted()
            // Advanced after each delivery, the same way as pageNo1.
            viewModel!!.pageNo2 = viewModel!!.pageNo2 + 1
        })

        //检验品牌数据
        viewModel?.mLabList?.observe(this, {
            // The keyboard is hidden first, and a new pop window is built for each emission,
            // anchored under the sort bar.
            hintKeyBoard()
            mLabSortPopWindow = LabSortPopWindow(
                viewModel!!.mContext,
                it
            )
            mLabSortPopWindow?.show(binding?.clSort)
            // Type 0 is a selection: the brand is stored in the view model and here, then the
            // search is repeated with it. Other types only reset the label.
            mLabSortPopWindow?.onSelectListener = CommonCallBack { type, any ->
                if (type == 0) {
                    val labData = any as LabData
                    viewModel!!.mBrandId = labData.id
                    mBrandId = labData.id
                    mBrandName = labData.brandName
                    viewModel?.getSearchResult(viewModel!!.mBrandId, mSortType, mPriceSort)
                }
                // Runs for every callback type, using the last selected name, or "" if none.
                binding?.tvLabSort?.text = mBrandName
            }
        })
    }


    /**
     * Loads recommendations and search history; mCommdifyTypeAdapter must already exist from
     * initView.
     */
    override fun loadData() {
        super.loadData()
        viewModel?.getRecommendList()
        viewModel?.searchHistoryTagList
        viewModel?.setSearchHistoryData()
        mCommdifyTypeAdapter.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread, so the views can be changed directly; unknown event names are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: BaseEvent) {
        LogUtil.i(getTAG(), "onBusEvent: object = $event")
        when (event.name) {
            "UPDATE_SHOPPING_CART_VIEW" -> {
                // Only the cart bar is rebuilt; the result list is left as it is.
                refreshShoppingCartLayout()
            }
            "UPDATE_SHOPPING_CART" -> {
                // The cart contents changed, so results are refetched to update each row's cart
                // state before the bar is rebuilt.
                viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
                refreshShoppingCartLayout()
            }
        }
    }

    /**
     * The cart helper is torn down, and EventBus is unregistered to match the register call in
     * initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        GpShoppingCartUtil.get().onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Lets the shared cart helper react to this screen losing the foreground.
        GpShoppingCartUtil.get().onPause()
    }

    override fun onResume() {
        super.onResume()
        // Recommendations and history are reloaded on every resume, so changes made on other
        // screens show up.
        viewModel?.getRecommendList()
        viewModel?.searchHistoryTagList
        viewModel?.setSearchHistoryData()
        mCommdifyTypeAdapter.notifyDataSetChanged()
        // Binds the cart helper to this activity; its callback refetches results and then rebuilds
        // the cart bar once the cart list has loaded.
        GpShoppingCartUtil.get().bindView(this) { type, data ->
            viewModel?.getSearchResult(mBrandId, mSortType, mPriceSort)
            GpShoppingCartUtil.get().shoppingCartList { t, data ->
                refreshShoppingCartLayout()
            }
        }

        // Fetches the cart list right away, so the bar is correct as soon as the screen resumes.
        GpShoppingCartUtil.get().shoppingCartList { t, data ->
            refreshShoppingCartLayout()
        }
    }

    fun refreshShoppingCartLayout() {
        // The container is emptied first, so it holds at most the one shared cart view, and a
        // hidden cart leaves it empty.
        binding?.shoppingCartLayout?.removeAllViews()
        if (GpShoppingCartUtil.get().isShowShoppingCart) {
            binding?.shoppingCartLayout?.visibility = View.VISIBLE
            binding?.shoppingCartLayout?.addView(GpShoppingCartUtil.get().shoppingCartViewLayout)
        } else {
            binding?.shoppingCartLayout?.visibility = View.GONE
        }
    }

    //飞入购物车
    fun rereshFlyView(v: View?){
        // A null view is skipped; otherwise the fly animation runs inside the root layout with the
        // given background drawable.
        v?.let {
            GpShoppingCartUtil.get().addFlyAction(v, binding?.layout!!, R.drawable.dr_bg_ff3a0f_ff650f_26_shape)
        }
    }
}
