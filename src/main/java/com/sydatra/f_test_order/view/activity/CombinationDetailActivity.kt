/*
 * Shows the detail screen for one test combination. initData copies the "id" and "type" intent
 * extras into the view model, loadData asks the view model for the detail, and each value posted
 * to mCombinationDetailData redraws every section through showData. The GpShoppingCartUtil
 * singleton drives the purchase button and the cart bar: its callbacks and EventBus events rerun
 * showButtonState, setPadding and refreshShoppingCartLayout. The activity registers with EventBus
 * in initView and unregisters in onDestroy, which also calls the cart helper's onDestroy; onPause
 * forwards to the helper as well. Deletions, edits and cart changes made elsewhere arrive as named
 * BaseEvents.
 */
package com.sydatra.f_test_order.view.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.activity.BaseVideoViewBindingActivity
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.databinding.Dr2ActivityCombinationDetailBinding
import com.sydatra.f_test_order.view.adapter.CombinationRelativeTestAdapter
import com.sydatra.f_test_order.viewmodel.CombinationDetailViewModel
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.log.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened through ARouter by this path; callers pass "id" and "type" as Int extras, and a missing
 * extra becomes -1.
 */
@Route(path = "/testorder/combinationdetailactivity")
class CombinationDetailActivity : BaseVideoViewBindingActivity<CombinationDetailViewModel, Dr2ActivityCombinationDetailBinding>() {

    /**
     * Created with an empty list in initView; showRelativeTestList later refills its datas in
     * place.
     */
    private var mCombinationRelativeTestAdapter: CombinationRelativeTestAdapter? = null

    override fun initData() {
        super.initData()
        // Both values stay -1 when the extra is absent, and type -1 matches no branch in
        // showButtonState.
        viewModel?.id = intent.getIntExtra("id", -1)
        viewModel?.type = intent.getIntExtra("type", -1)
    }

    override fun initEvent() {
        super.initEvent()

        binding?.toolbar?.setRightImgClickListener {
            viewModel?.shareMiniProgram()
        }

        binding?.clDetailIntroduction?.setOnClickListener {
            // This row is made visible only by showDetailIntroduction, and only when
            // detailIntroUrl is non-empty.
            RouterUtil.WebViewRouter.startCommonWebViewActivity(viewModel?.mCombinationDetailData?.value?.detailIntroUrl!!, "")
        }

        binding?.ivCollect?.setOnClickListener {
            // Falls back to id 0 when the view model is null.
            RouterUtil.AddGroupActivityRouter.startAddGroupActivity(viewModel?.id ?: 0, mContext.getString(R.string.dr2_collect_to_custom_combination))
        }

        binding?.tvEdit?.setOnClickListener {
            RouterUtil.EditGroupActivityRouter.startEditGroupActivity(viewModel?.id ?: 0, 2)
        }

        binding?.tvPurchase?.setOnClickListener {
            // After the helper handles this template's purchase data, the callback updates the
            // cart flag and the button, then reloads the cart list and redraws the cart bar.
            GpShoppingCartUtil.get().gotoHandleTemplateShopState(viewModel?.getPurchaseData()!!) { type, any ->
                viewModel?.setCartFlag()
                showButtonState()
                GpShoppingCartUtil.get().shoppingCartList { i, o ->
                    refreshShoppingCartLayout()
                    // The flying animation from the purchase button across rootLayout runs only
                    // when mCartState is nonzero after the cart list reloads.
                    if (viewModel?.mCartState != 0) {
                        GpShoppingCartUtil.get().addFlyAction(binding?.tvPurchase!!, binding?.rootLayout!!, R.drawable.dr_bg_ff3a0f_ff650f_26_shape)
                    }
                }
                setPadding()
            }
        }

    }

    override fun initView() {
        super.initView()
        mCombinationRelativeTestAdapter = CombinationRelativeTestAdapter(mContext, arrayListOf())
        binding?.rvRelativeTest?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvRelativeTest?.adapter = mCombinationRelativeTestAdapter

        // Must stay paired with the unregister call in onDestroy, because onBusEvent receives
        // events only while the activity is registered.
        EventBusManager.register(this)

        // Cart changes reported by the helper rerun the same refresh as the purchase path, without
        // reloading the cart list.
        GpShoppingCartUtil.get().bindView(this) { type, any ->
            viewModel?.setCartFlag()
            showButtonState()
            setPadding()
            refreshShoppingCartLayout()
        }

        // Loads the cart list once at start so the cart bar can be drawn before any purchase.
        GpShoppingCartUtil.get().shoppingCartList { i, o ->
            refreshShoppingCartLayout()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The observer is bound to this activity's lifecycle, and each emitted value redraws the
        // whole screen, not only the changed fields.
        viewModel?.mCombinationDetailData?.observe(this, androidx.lifecycle.Observer {
            showData()
        })
    }

    override fun loadData() {
        super.loadData()
        // The result does not come back from this call; it arrives through mCombinationDetailData
        // and the observer in initViewObservable.
        viewModel?.getCombinationDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: BaseEvent) {
        LogUtil.i(TAG, "onBusEvent: object = $event")
        // Names not listed here are logged and ignored. EDIT_GROUP fetches again, while
        // UPDATE_SHOPPING_CART only redraws from the data already held.
        when (event.name) {
            "DEL_GROUP" -> {
                finish()
            }
            "EDIT_GROUP" -> {
                loadData()
            }
            "UPDATE_SHOPPING_CART_VIEW" -> {
                refreshShoppingCartLayout()
            }
            "UPDATE_SHOPPING_CART" -> {
                showData()
                refreshShoppingCartLayout()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GpShoppingCartUtil.get().onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        GpShoppingCartUtil.get().onPause()
    }

    fun refreshShoppingCartLayout() {
        // The old child is removed before the helper's view is added again. Adding a view that
        // already has a parent throws, so repeated refreshes depend on this step.
        binding?.shoppingCartLayout?.removeAllViews()
        if (GpShoppingCartUtil.get().isShowShoppingCart) {
            binding?.shoppingCartLayout?.visibility = View.VISIBLE
            binding?.shoppingCartLayout?.addView(GpShoppingCartUtil.get().shoppingCartViewLayout)
        } else {
            binding?.shoppingCartLayout?.visibility = View.GONE
        }
    }

    private fun setPadding() {
        if (GpShoppingCartUtil.get().isShowShopping) {
            // getDimension returns pixels as a float, and toInt truncates it. The bottom padding
            // is 65dp while isShowShopping is true and 10dp otherwise.
            binding?.llCombinationDetail?.setPadding(0, 0, 0, resources.getDimension(R.dimen.dimens_65_dp).toInt())
        } else {
            binding?.llCombinationDetail?.setPadding(0, 0, 0, resources.getDimension(R.dimen.dimens_10_dp).toInt())
        }
    }

    /**
     * 展示适用的疾病
     */
    private fun showApplyDisease() {
        // TextUtils.isEmpty is true for both null and "", so a missing detail hides this section.
        // The text is cleared so a previous load leaves nothing behind.
        if (TextUtils.isEmpty(viewModel?.mCombinationDetailData?.value?.relateDisease)) {
            binding?.llApplyDisease?.visibility = View.GONE
            binding?.tvApplyDisease?.text = ""
        } else {
            binding?.llApplyDisease?.visibility = View.VISIBLE
            binding?.tvApplyDisease?.text = viewModel?.mCombinationDetailData?.value?.relateDisease
        }
    }

    /**
     * 展示组合简介
     */
    private fun showBriefIntroduction() {
        if (TextUtils.isEmpty(viewModel?.mCombinationDetailData?.value?.introduction)) {
            binding?.llCombinationBriefIntroduction?.visibility = View.GONE
            binding?.tvCombinationBriefIntroduction?.text = ""
        } else {
            binding?.llCombinationBriefIntroduction?.visibility = View.VISIBLE
            binding?.tvCombinationBriefIntroduction?.text = viewModel?.mCombinationDetailData?.value?.introduction
        }
    }

    private fun showButtonState() {
        // type 1 shows the collect button, type 2 shows the edit button
        when (viewModel?.type) {
            1 -> {
                binding?.ivCollect?.visibility = View.VISIBLE
                binding?.tvEdit?.visibility = View.GONE
                binding?.tvPurchase?.visibility = View.VISIBLE
            }
            2 -> {
                binding?.ivCollect?.visibility = View.GONE
                binding?.tvEdit?.visibility = View.VISIBLE
                binding?.tvPurchase?.visibility = View.VISIBLE
            }
        }
        // buttonState 0: can add to purchase, 1: can remove from purchase, 2: purchase disabled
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
                binding?.tvPurchase?.background = getDrawable(R.drawable.dr_bg_blue_button)
            }
        }
    }

    /**
     * 展示组合备注
     */
    private fun showCombinationRemarks() {
        if (TextUtils.isEmpty(viewModel?.mCombinationDetailData?.value?.remark)) {
            binding?.llCombinationRemarks?.visibility = View.GONE
            binding?.tvCombinationRemarks?.text = ""
        } else {
            binding?.llCombinationRemarks?.visibility = View.VISIBLE
            binding?.tvCombinationRemarks?.text = viewModel?.mCombinationDetailData?.value?.remark
        }
    }

    /**
     * Runs on each data emission and on UPDATE_SHOPPING_CART. Each section handles a null value by
     * hiding or clearing itself.
     */
    private fun showData() {
        //展示视频
        showVideo()

        //展示组合名
        showName()

        //展示适用的疾病
        showApplyDisease()

        //展示组合简介
        showBriefIntroduction()

        //展示详情介绍
        showDetailIntroduction()

        //展示组合备注
        showCombinationRemarks()

        //展示相关检验列表
        showRelativeTestList()

        // The button and padding are set last because they depend on the cart state, not on the
        // detail fields.
        showButtonState()

        setPadding()
    }

    private fun showDetailIntroduction() {
        if (TextUtils.isEmpty(viewModel?.mCombinationDetailData?.value?.detailIntroUrl)) {
            binding?.clDetailIntroduction?.visibility = View.GONE
        } else {
            binding?.clDetailIntroduction?.visibility = View.VISIBLE
        }
    }

    /**
     * 展示组合名字
     */
    private fun showName() {
        // The name row is never hidden; an empty name only clears the text.
        if (TextUtils.isEmpty(viewModel?.mCombinationDetailData?.value?.templateName)) {
            binding?.tvCombinationName?.text = ""
        } else {
            binding?.tvCombinationName?.text = viewModel?.mCombinationDetailData?.value?.templateName
        }
    }

    /**
     * 展示相关检验列表
     */
    private fun showRelativeTestList() {
        // The list is cleared and refilled in place, so the adapter keeps the same datas instance.
        // A null detailList leaves it empty, and the full notify redraws every row.
        mCombinationRelativeTestAdapter?.datas?.clear()
        var list = viewModel?.mCombinationDetailData?.value?.detailList
        if (list != null) {
            mCombinationRelativeTestAdapter?.datas?.addAll(list)
        }
        mCombinationRelativeTestAdapter?.notifyDataSetChanged()
    }

    /**
     * 展示视频
     */
    private fun showVideo() {
        // setVideoView is called only with a non-empty URL; otherwise the player stays hidden.
        if (TextUtils.isEmpty(viewModel?.mCombinationDetailData?.value?.videoIntroUrl)) {
            binding?.svpVideoView?.visibility = View.GONE
        } else {
            binding?.svpVideoView?.visibility = View.VISIBLE
            setVideoView(binding?.svpVideoView, viewModel?.mCombinationDetailData?.value?.videoIntroUrl)
        }
    }

}
