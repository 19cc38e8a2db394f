/*
 * Shows a category menu list beside one container and switches that container between three child
 * pages: favorites, recommended groups and common items. Only one page is visible at a time, using
 * show and hide transactions. loadData asks the view model for menus, related categories and top
 * products, and the observers rebuild the menu, pick a default page and rotate the search hint
 * through product names on a Timer. currentPage records the visible page, so shopping-cart
 * callbacks refresh the right child. initView must run before initEvent, loadData or any observer,
 * because they use the lateinit adapter and page fields.
 */
package com.sydatra.f_test_order.view.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.CommodityMenuData
import com.sydatra.f_test_order.databinding.Dr2FragmentTestOrderBinding
import com.sydatra.f_test_order.view.adapter.CommodityMenuAdapter
import com.sydatra.f_test_order.viewmodel.TestOrderViewModel
import com.sydatra.libjetpack.base.BaseViewBindingFragment
import com.sydatra.libutils.DensityUtil
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * The router creates this fragment from this path string.
 */
@Route(path = "/testorder/testorderfragment")
class TestOrderFragment : BaseViewBindingFragment<TestOrderViewModel, Dr2FragmentTestOrderBinding>() {

    /**
     * Set to childFragmentManager, so every page transaction runs there and the child pages are
     * saved and restored with this fragment.
     */
    lateinit var mSupportFragmentManager: FragmentManager

    //我的收藏业务fragment
    lateinit var mMyFavoriteBusinessFragment: MyFavoriteBusinessFragment

    //推荐套餐业务fragment
    lateinit var mRecomCombBusinessFragment: RecomGroupBusinessFragment

    //常规配置业务fragment
    lateinit var mCommonBusinessFragment: CommonBusinessFragment

    /**
     * Wraps viewModel.menusList, which getMenuList changes in place, so each rebuild is followed
     * by notifyDataSetChanged.
     */
    lateinit var mMenuAdapter: CommodityMenuAdapter


    /**
     * 1 is favorites, 2 is recommended and 3 is common; refreshCommdifyList treats any value other
     * than 1 or 2 as common.
     */
    var currentPage = 1


    override fun initEvent() {
        super.initEvent()
        // The search box is disabled, so the surrounding layout takes the tap and passes the
        // current hint, which is the rotating top-product name, to the search screen.
        binding?.searchViewLayout?.setOnClickListener {
            val hint = binding?.searchView?.editTextView?.hint.toString()
            RouterUtil.TestProjectSearchActivityRouter.getTestProjectSearchActivity(hint)

        }

        // Each tap first refetches the cart to redraw the cart bar, then maps menuType: 1 is
        // favorites, 2 is recommended, and anything else, for example 5, sets currentPage 3 and
        // opens common with that item.
        mMenuAdapter.setOnItemClickListener { position, data ->
            GpShoppingCartUtil.get().shoppingCartList { code, data ->
                refreshShoppingCartLayout()
            }
            val commodityMenuData = data as CommodityMenuData
            when (commodityMenuData.menuType) {
                1 -> {
                    currentPage = 1
                    // The init call adds the page on first use and runs the transaction at once,
                    // so isAdded is already true here unless the transaction threw.
                    initMyFavoriteBusinessFragment()
                    if (mMyFavoriteBusinessFragment.isAdded) {
                        mMyFavoriteBusinessFragment.updateData()
                    }
                }
                2 -> {
                    currentPage = 2
                    initRecomCombBusinessFragment()
                    if (mRecomCombBusinessFragment.isAdded) {
                        mRecomCombBusinessFragment.updateData()
                    }
                }
                else -> {
                    currentPage = 3
                    // Arguments are replaced before the page is shown, so updateData reads the
                    // item just tapped.
                    updateCommonBusinessFragment(commodityMenuData)
                    initCommonBusinessFragment()
                    if (mCommonBusinessFragment.isAdded) {
                        mCommonBusinessFragment.updateData()
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        mMenuAdapter = CommodityMenuAdapter(mContext, viewModel!!.menusList)
        binding?.commodityList?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.commodityList?.adapter = mMenuAdapter
        mSupportFragmentManager = childFragmentManager

        // Pages restored with this fragment are used again.
        val restored = childFragmentManager.fragments
        // Looking up each page by type reuses pages restored after recreation instead of stacking
        // duplicates in the container; firstOrNull falls back to a new instance.
        mMyFavoriteBusinessFragment = restored.filterIsInstance<MyFavoriteBusinessFragment>().firstOrNull() ?: MyFavoriteBusinessFragment()
        mRecomCombBusinessFragment = restored.filterIsInstance<RecomGroupBusinessFragment>().firstOrNull() ?: RecomGroupBusinessFragment()
        mCommonBusinessFragment = restored.filterIsInstance<CommonBusinessFragment>().firstOrNull() ?: CommonBusinessFragment()


        // A blank 50dp footer ends the list; the hasFooterLayout check keeps repeated initView
        // calls from adding more than one.
        if (!mMenuAdapter.hasFooterLayout()) {
            val view = View(mContext)
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(50f)
            )
            view.layoutParams = layoutParams
            mMenuAdapter.addFooterView(view)
        }

        // Focus, keyboard and input are all turned off, so the box only displays the hint and acts
        // as a tap target.
        binding?.searchView?.editTextView?.clearFocus()
        binding?.searchView?.hideKeyBoard(mActivity)
        binding?.searchView?.editTextView?.showSoftInputOnFocus = false
        binding?.searchView?.editTextView?.isEnabled = false
        // For a deletion (empty source) the filter returns the replaced range of dest, which
        // undoes it; for example, deleting "ab" at 0..2 returns "ab". Typed text returns "", so it
        // is dropped.
        binding?.searchView?.editTextView?.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence {
                return if (source.isEmpty()) {
                    dest.subSequence(dstart, dend)
                } else {
                    ""
                }
            }
        })
    }


    /**
     * Replaced on every topProductData emission and cancelled in onDestroy.
     */
    var topKeywordTimer: Timer = Timer()
    override fun initViewObservable() {
        super.initViewObservable()
        // A new related-category list rebuilds the menus, chooses the default page and only then
        // redraws the menu list.
        viewModel?.mRelatedCategoryList?.observe(this) {
            viewModel?.getMenuList(it)
            showDefaultMenu()
            mMenuAdapter.notifyDataSetChanged()
        }

        viewModel?.topProductData?.observe(this) {
            // A null emission is ignored; the old timer is cancelled first, so two tasks never
            // rotate the hint together.
            it?.let { list ->
                var i = 0
                topKeywordTimer.cancel()
                // a cancelled Timer cannot take new tasks
                topKeywordTimer = Timer()
                if (list.isEmpty()) return@let
                // One tick every 5000 ms starting immediately; with three names the hint cycles
                // name 0, 1, 2, 0 and so on. The wrap check runs before indexing, so a list that
                // shrinks cannot go out of range; an empty list schedules nothing.
                topKeywordTimer.schedule(object : TimerTask() {
                    override fun run() {
                        if (i >= list.size) {
                            i = 0
                        }

                        // A null product name becomes an empty hint. run executes on the timer
                        // thread, so the hint is set through runOnUiThread, and the update is
                        // skipped once activity is null.
                        val keyword = list[i].getProductName() ?: ""
                        i++
                        activity?.runOnUiThread {
                            binding?.searchView?.editTextView?.setHint(keyword)
                        }
                    }
                }, Date(), 5000)
            }

        }
    }

    /**
     * getMenuList(null) builds a first menu before categories arrive. The common page is preloaded
     * hidden, and the category and top-product results arrive later through the observers.
     */
    override fun loadData() {
        super.loadData()
        //请求分类
        viewModel?.getMenuList(null)
        mMenuAdapter.notifyDataSetChanged()

        prevloadCommonBusinessFragment()
        viewModel?.getRelatedCategory()
        viewModel?.topSalesProducts()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releasing the cart helper and cancelling the timer stops work from reaching a destroyed
        // view.
        GpShoppingCartUtil.get().onDestroy()
        topKeywordTimer.cancel()
    }


    override fun onPause() {
        super.onPause()
        // Paired with bindView in onResume, so the cart helper is rebound every time the screen
        // returns.
        GpShoppingCartUtil.get().onPause()
    }

    override fun onResume() {
        super.onResume()
        // On each resume the cart is bound to the current activity; its callback refreshes the
        // visible page and the cart bar, and the cart list is then fetched again.
        GpShoppingCartUtil.get().bindView(requireActivity()) { code, data ->
            refreshCommdifyList()
            refreshShoppingCartLayout()
        }

        GpShoppingCartUtil.get().shoppingCartList { code, data ->
            refreshShoppingCartLayout()
        }
    }

    /**
     * 刷新商品列表
     */
    fun refreshCommdifyList() {
        // Only the page named by currentPage refreshes, and a page that is not yet attached is
        // skipped.
        when (currentPage) {
            1 -> {
                if (mMyFavoriteBusinessFragment.isAdded) {
                    mMyFavoriteBusinessFragment.updateData()
                }
            }
            2 -> {
                if (mRecomCombBusinessFragment.isAdded) {
                    mRecomCombBusinessFragment.updateData()
                }
            }
            else -> {
                if (mCommonBusinessFragment.isAdded) {
                    mCommonBusinessFragment.updateData()
                }
            }
        }
    }


    /**
     * 刷新购物车
     */
    fun refreshShoppingCartLayout(view: Any? = null) {
        // The container is cleared first, so the shared cart view is added here at most once.
        binding?.shoppingCartLayout?.removeAllViews()
        if (GpShoppingCartUtil.get().isShowShoppingCart) {
            binding?.shoppingCartLayout?.visibility = View.VISIBLE
            binding?.shoppingCartLayout?.addView(GpShoppingCartUtil.get().shoppingCartViewLayout)
        } else {
            binding?.shoppingCartLayout?.visibility = View.GONE
        }
        // When a source view is given, such as a tapped add button, the fly animation runs from it
        // into layout2.
        view?.let {
            GpShoppingCartUtil.get().addFlyAction(
                view as View, binding?.layout2!!,
                R.drawable.dr_bg_ff3a0f_ff650f_26_shape
            )
        }
    }

    /**
     * Callback type 1 or 2 selects menu 0 and opens favorites on tab 1 or 2. Any other type
     * selects menu 1 and shows the recommended page without calling updateData.
     */
    private fun showDefaultMenu() {
        viewModel?.let {
            it.getMenuOfData { type, data ->
                when (type) {
                    1 -> {
                        viewModel?.selectMenu = 0
                        mMenuAdapter.notifyDataSetChanged()
                        currentPage = 1
                        initMyFavoriteBusinessFragment()
                        if (mMyFavoriteBusinessFragment.isAdded) {
                            mMyFavoriteBusinessFragment.showTab(1)
                        }
                    }
                    2 -> {
                        viewModel?.selectMenu = 0
                        mMenuAdapter.notifyDataSetChanged()
                        currentPage = 1
                        initMyFavoriteBusinessFragment()
                        if (mMyFavoriteBusinessFragment.isAdded) {
                            mMyFavoriteBusinessFragment.showTab(2)
                        }
                    }
                    else -> {
                        viewModel?.selectMenu = 1
                        mMenuAdapter.notifyDataSetChanged()
                        currentPage = 2
                        initRecomCombBusinessFragment()
                    }
                }
            }
        }
    }

    /**
     * 初始化我的收藏业务
     */
    private fun initMyFavoriteBusinessFragment() {
        // 初始化fragment
        try {
            // One transaction adds the page on first use, shows it and hides the other two, and
            // executePendingTransactions applies it at once. An exception is swallowed, which
            // leaves the previous page on screen.
            val transaction = mSupportFragmentManager!!.beginTransaction()
            if (!mMyFavoriteBusinessFragment.isAdded) {
                transaction.add(
                    R.id.fragment_container,
                    mMyFavoriteBusinessFragment
                )
            }
            transaction.show(mMyFavoriteBusinessFragment)
            transaction.hide(mRecomCombBusinessFragment)
            transaction.hide(mCommonBusinessFragment)
            transaction.commit()
            mSupportFragmentManager.executePendingTransactions()
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * 初始化推荐套餐业务
     */
    private fun initRecomCombBusinessFragment() {
        // 初始化fragment
        try {
            // Same pattern as the favorites page, with the recommended page shown.
            val transaction = mSupportFragmentManager!!.beginTransaction()
            if (!mRecomCombBusinessFragment.isAdded) {
                transaction.add(
                    R.id.fragment_container,
                    mRecomCombBusinessFragment
                )
            }
            transaction.show(mRecomCombBusinessFragment)
            transaction.hide(mMyFavoriteBusinessFragment)
            transaction.hide(mCommonBusinessFragment)
            transaction.commit()
            mSupportFragmentManager.executePendingTransactions()
        } catch (ex: java.lang.Exception) {
        }
    }


    /**
     * Stores the menu item under the key "data"; each call replaces the whole arguments bundle.
     */
    private fun updateCommonBusinessFragment(commodityMenuData: CommodityMenuData) {
        val bundle = Bundle()
        bundle.putSerializable("data", commodityMenuData)
        mCommonBusinessFragment.arguments = bundle
    }

    /**
     * 初始化常规业务,查询列表的时候需要传递参数，初始化不加载
     */
    private fun initCommonBusinessFragment() {
        // 初始化fragment
        try {
            // Same pattern as the favorites page, with the common page shown; its arguments must
            // already be set by updateCommonBusinessFragment.
            val transaction = mSupportFragmentManager!!.beginTransaction()
            if (!mCommonBusinessFragment.isAdded) {
                transaction.add(
                    R.id.fragment_container,
                    mCommonBusinessFragment
                )
            }
            transaction.show(mCommonBusinessFragment)
            transaction.hide(mMyFavoriteBusinessFragment)
            transaction.hide(mRecomCombBusinessFragment)
            transaction.commit()
            mSupportFragmentManager.executePendingTransactions()
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Adds the common page hidden without executing pending transactions, so it attaches
     * asynchronously, and it leaves the other two pages untouched.
     */
    private fun prevloadCommonBusinessFragment() {
        // 初始化fragment
        try {
            val transaction = mSupportFragmentManager!!.beginTransaction()
            if (!mCommonBusinessFragment.isAdded) {
                transaction.add(
                    R.id.fragment_container,
                    mCommonBusinessFragment
                )
            }
            transaction.hide(mCommonBusinessFragment)
            transaction.commit()
        } catch (ex: java.lang.Exception) {
        }
    }
}
