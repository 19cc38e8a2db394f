/*
 * Hosts two child pages in one container and switches between them with two tab layouts. A tab
 * click restyles both tabs, makes sure the chosen page is added and shown while the other is
 * hidden, then asks that page to reload. The lateinit fields are set in initView, so initView must
 * run before any click, updateData or bus event reaches them. loadData opens the group tab by
 * default, showTab picks a tab after a short delay, and an "UPDATE_MY_FAVOR" bus event makes the
 * pages initialise their data again.
 */
package com.sydatra.f_test_order.view.fragment

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.sydatra.base.view.BaseEvent
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.databinding.Dr2FragmentMyFavoriteBusinessBinding
import com.sydatra.f_test_order.viewmodel.MyFavoriteBusinessViewModel
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.log.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFavoriteBusinessFragment :
    BaseBusinessFragment<MyFavoriteBusinessViewModel, Dr2FragmentMyFavoriteBusinessBinding>(){

    /**
     * Set to childFragmentManager in initView, and every page transaction in this class goes
     * through it.
     */
    lateinit var mSupportFragmentManager:FragmentManager
    lateinit var mMyselfGroupFragment:MyselfGroupFragment
    // "我的收藏"
    lateinit var mFavorProjectFragment:FavorProjectFragment

    override fun initEvent() {
        super.initEvent()

        // The chosen tab gets dark bold text and a visible indicator. The other tab gets grey
        // normal text and an INVISIBLE indicator, which keeps its space in the layout.
        binding?.myselfGroupLayout?.setOnClickListener {
            binding?.myselfGroupLayout?.isSelected = true
            binding?.myselfFavorLayout?.isSelected = false
            binding?.tvMyselfGroup?.setTextColor(resources.getColor(R.color.color_262728))
            binding?.tvMyselfGroup?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding?.vMyselfGroup?.visibility = View.VISIBLE
            binding?.tvMyselfFavor?.setTextColor(resources.getColor(R.color.color_4C4D50))
            binding?.tvMyselfFavor?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding?.vMyselfFavor?.visibility = View.INVISIBLE

            // commit() is asynchronous, so on the first click isAdded is usually still false and
            // loadData is skipped. On later clicks the page is already added and reloads.
            initMyselfGroupFragment()
            if(mMyselfGroupFragment.isAdded){
                mMyselfGroupFragment.loadData()
            }

        }
        binding?.myselfFavorLayout?.setOnClickListener {
            binding?.myselfFavorLayout?.isSelected = true
            binding?.myselfGroupLayout?.isSelected = false
            binding?.tvMyselfFavor?.setTextColor(resources.getColor(R.color.color_262728))
            binding?.tvMyselfFavor?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            binding?.vMyselfFavor?.visibility = View.VISIBLE
            binding?.tvMyselfGroup?.setTextColor(resources.getColor(R.color.color_4C4D50))
            binding?.tvMyselfGroup?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            binding?.vMyselfGroup?.visibility = View.INVISIBLE

            initFavorProjectFragment()
            if(mFavorProjectFragment.isAdded){
                mFavorProjectFragment.loadData()
            }

        }
    }

    override fun initView() {
        super.initView()

        mSupportFragmentManager = childFragmentManager
        // Pages restored with this fragment are used again.
        val restored = childFragmentManager.fragments
        // A new page is built only when none of that type was restored, so the container does not
        // get a second copy of it.
        mMyselfGroupFragment = restored.filterIsInstance<MyselfGroupFragment>().firstOrNull() ?: MyselfGroupFragment()
        mFavorProjectFragment = restored.filterIsInstance<FavorProjectFragment>().firstOrNull() ?: FavorProjectFragment()

        // Paired with the unregister call in onDestroy.
        EventBusManager.register(this)

    }


    override fun updateData() {
        super.updateData()
        // Only pages that have already been added are told to update. A tab that has never been
        // opened is left alone.
        if (mMyselfGroupFragment.isAdded) {
            mMyselfGroupFragment.updateData()
        }
        if (mMyselfGroupFragment.isAdded) {
            mFavorProjectFragment.updateData()
        }
    }

    override fun loadData() {
        super.loadData()
        // Goes through the same click listener as a user tap, so the default tab gets identical
        // styling and the same transaction.
        binding?.myselfGroupLayout?.performClick()
    }

    private fun initFavorProjectFragment(){
        // Both children go into this fragment's childFragmentManager, so they share
        // R.id.my_favor_container and follow this fragment's lifecycle.
        val transaction:FragmentTransaction = mSupportFragmentManager.beginTransaction()
        // The page is added only once. Later switches only change which page is visible, so each
        // page keeps its views and state.
        if(!mFavorProjectFragment.isAdded){
            transaction.add(R.id.my_favor_container, mFavorProjectFragment)
        }
        transaction.show(mFavorProjectFragment)
        transaction.hide(mMyselfGroupFragment)
        transaction.commit()
    }

    private fun initMyselfGroupFragment(){
        val transaction:FragmentTransaction = mSupportFragmentManager.beginTransaction()
        if(!mMyselfGroupFragment.isAdded){
            transaction.add(R.id.my_favor_container, mMyselfGroupFragment)
        }
        transaction.show(mMyselfGroupFragment)
        transaction.hide(mFavorProjectFragment)
        transaction.commit()
    }

    /**
     * MAIN delivery means the page calls below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: BaseEvent) {
        LogUtil.i(TAG, "onBusEvent: object = ${event}")
        // Events with any other name are only logged.
        if (event.name == "UPDATE_MY_FAVOR") {
            if(mMyselfGroupFragment.isAdded){
                mMyselfGroupFragment.initData()
            }
            if(mMyselfGroupFragment.isAdded){
                mFavorProjectFragment.initData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery once this fragment is destroyed.
        EventBusManager.unregister(this)
    }

    // tab 为 1 时切到分组页，否则切到收藏页
    fun showTab(tab:Int){
        // Waits 200 ms, then taps the tab. For example, showTab(1) opens the group page, and
        // showTab(0) or showTab(2) opens the favourites page.
        binding?.myselfGroupLayout?.postDelayed({
            if(tab == 1){
                binding?.myselfGroupLayout?.performClick()
            }else{
                binding?.myselfFavorLayout?.performClick()
            }
        }, 200)
    }


}
