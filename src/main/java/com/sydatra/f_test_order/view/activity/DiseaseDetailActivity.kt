/*
 * Shows one disease's detail screen and lets the user pick a brand and put its related tests in
 * the shopping cart. The "id" extra goes into the view model, loadData asks for the detail, and
 * the observer on mDiseaseDetailData fills four adapters: symptom tags, a two-column brand grid,
 * related tests and an introduction list. It then selects the first brand. Prices reported by the
 * related-test adapter flow through mPrice into the purchase button's text, and a click acts on
 * that text. Cart state lives in the GpShoppingCartUtil singleton, and event-bus events and cart
 * callbacks redraw the cart layout.
 */
package com.sydatra.f_test_order.view.activity

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.adapter.BaseCommonAdapter
import com.sydatra.base.adapter.BaseCommonHolder
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.DiseaseDetailData
import com.sydatra.f_test_order.data.IntroductionData
import com.sydatra.f_test_order.databinding.Dr2ActivityDiseaseDetailBinding
import com.sydatra.f_test_order.view.adapter.IntroductionAdapter
import com.sydatra.f_test_order.view.adapter.RelativeTestAdapter
import com.sydatra.f_test_order.view.adapter.SymptomTageAdapter
import com.sydatra.f_test_order.view.adapter.TestLabAdapter
import com.sydatra.f_test_order.viewmodel.DiseaseDetailViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.log.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/testorder/diseasedatailactivity")
class DiseaseDetailActivity : BaseViewBindingActivity<DiseaseDetailViewModel, Dr2ActivityDiseaseDetailBinding>() {

    /**
     * All four adapters stay null until initView creates them, so listeners set in initEvent
     * attach only if initView has already run; otherwise the safe calls skip them silently.
     */
    private var mTestLabAdapter: TestLabAdapter? = null
    private var mSymptomTageAdapter: SymptomTageAdapter? = null
    private var mRelativeTestAdapter: RelativeTestAdapter? = null
    private var mIntroductionAdapter: IntroductionAdapter? = null

    override fun initData() {
        super.initData()
        // With no extras bundle, id is null and the next line's !! throws; with extras but no "id"
        // key, getInt returns 0.
        val id = intent.extras?.getInt("id")
        viewModel?.id = id!!
    }

    override fun initEvent() {
        super.initEvent()
        mTestLabAdapter?.setOnItemClickListener(object :
                BaseCommonAdapter.OnItemClickListener<DiseaseDetailData.AllBrand> {
            override fun onItemClick(
                    view: View?,
                    viewHolder: BaseCommonHolder?,
                    position: Int
            ) {
                // A brand whose state is 0 shows a toast instead of being selected; any other
                // state, or a missing item, goes to showLab, which checks the bounds itself.
                val shopState = mTestLabAdapter?.mDataList?.get(position)?.state == 0
                if (!shopState) {
                    showLab(position)
                } else {
                    CenterToast.showText(mContext, getString(R.string.dr2_clean_lab_before_select))
                }
            }
        })
        // Only events whose first argument is 1 are handled; obj must be a Float or the cast
        // throws.
        mRelativeTestAdapter?.setOnItemClickListener { position, obj ->
            if (position == 1) {
                mTestLabAdapter?.setPrices(obj as Float)
                // postValue delivers asynchronously, and the mPrice observer then sets the
                // purchase button through setButtonState.
                viewModel?.mPrice?.postValue(obj as Float)
                viewModel?.setEnableProject(mRelativeTestAdapter!!)
            }
        }
        binding?.tvPurchase?.setOnClickListener {
            // The branch is chosen by the button text that setButtonState wrote, so both places
            // must use the same string resources.
            if (binding?.tvPurchase?.text.toString() == getString(R.string.dr2_enable_purchase)) {
                // enableProject and selectBrand must both be set here or the !! throws; once the
                // cart call returns, the cart list is fetched again so the layout and the brand
                // grid reflect the new contents.
                GpShoppingCartUtil.get()
                        .gotoHandleDiseaseShopState(viewModel?.getPurchaseData(viewModel?.enableProject!!, viewModel?.selectBrand!!)!!,viewModel?.selectBrand?.brandId!!) { _, _ ->
                            viewModel?.setCartFlag()
                            GpShoppingCartUtil.get().shoppingCartList { _, _ ->
                                refreshShoppingCartLayout()
                                mTestLabAdapter?.setEnableList(GpShoppingCartUtil.get().containerList)
                            }
                        }
            } else if (binding?.tvPurchase?.text.toString() == getString(R.string.dr2_select_product_to_purchase)) {
                CenterToast.showText(mContext, getString(R.string.dr2_select_product_to_purchase))
            }

        }

    }

    override fun initView() {
        super.initView()

        // Paired with the unregister in onDestroy.
        EventBusManager.register(this)

        mSymptomTageAdapter = SymptomTageAdapter(mContext, ArrayList())
        binding?.tlSymptomPerformanceList?.adapter = mSymptomTageAdapter

        mTestLabAdapter = TestLabAdapter(mContext, ArrayList())
        binding?.gvTestLab?.adapter = mTestLabAdapter
        binding?.gvTestLab?.numColumns = 2
        // Context.getColor(int) exists only from API 23, hence the guard.
        if (Build.VERSION.SDK_INT >= 23) {
            binding?.gvTestLab?.cacheColorHint =
                getColor(R.color.transparent)
        }

        mRelativeTestAdapter = RelativeTestAdapter(mContext, ArrayList())
        binding?.rvRelativeTest?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding?.rvRelativeTest?.adapter = mRelativeTestAdapter

        mIntroductionAdapter = IntroductionAdapter(mContext, ArrayList())
        binding?.rvIntroductionList?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding?.rvIntroductionList?.adapter = mIntroductionAdapter
        // The bindView callback sets every state to 1, which makes every brand selectable again
        // under the state check in initEvent.
        GpShoppingCartUtil.get().bindView(this) { _, _ ->
            refreshShoppingCartLayout()
            viewModel?.setCartFlag()
            // 将所有机构的状态重置为 1
            mTestLabAdapter?.mDataList?.forEach {
                it.state=1
            }
            mTestLabAdapter?.notifyDataSetChanged()
        }
        // Initial cart fetch: draws the cart layout and marks brands already in the cart.
        GpShoppingCartUtil.get().shoppingCartList { _, _ ->
            refreshShoppingCartLayout()
            mTestLabAdapter?.setEnableList(GpShoppingCartUtil.get().containerList)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.mDiseaseDetailData?.observe(this, Observer {
            mSymptomTageAdapter?.mDataList?.clear()
            // A null symptomsList throws here.
            mSymptomTageAdapter?.mDataList?.addAll(it?.symptomsList!!)
            mSymptomTageAdapter?.notifyDataSetChanged()

            mTestLabAdapter?.mDataList?.clear()

            // When brands exist, the first one becomes selectBrand; with none, selectBrand keeps
            // whatever value it had before.
            if (it.product?.allBrands != null && it.product?.allBrands!!.size > 0) {
                mTestLabAdapter?.mDataList?.addAll(it.product?.allBrands!!)
                viewModel?.selectBrand = mTestLabAdapter?.mDataList?.get(0)!!
            }
            mTestLabAdapter?.notifyDataSetChanged()



            mRelativeTestAdapter?.datas?.clear()
            // A null baseProducts list throws here.
            mRelativeTestAdapter?.datas?.addAll(it.product?.baseProducts!!)
            mRelativeTestAdapter?.notifyDataSetChanged()

            // Sections are added in a fixed order (summary, image exams, other tests, treatment,
            // drugs), and each one only when it has content.
            mIntroductionAdapter?.datas?.clear()
            if (!TextUtils.isEmpty(it.diseaseDescribe)) {
                mIntroductionAdapter?.datas?.add(
                        IntroductionData(
                                getString(R.string.dr2_summary),
                                it.diseaseDescribe
                        )
                )
            }
            if (it.imgExamineList != null && it.imgExamineList!!.size > 0) {
                var imgExamine = ""
                // Names are joined with a full-width comma, and the trailing one is cut off: names
                // A and B give "A，B，", then "A，B". A null name appears as "null".
                it.imgExamineList?.forEach { imgExamineList ->
                    imgExamine += imgExamineList.name + "，"
                }
                if (!TextUtils.isEmpty(imgExamine)) {
                    imgExamine = imgExamine.substring(0, imgExamine.length - 1)
                }
                mIntroductionAdapter?.datas?.add(
                        IntroductionData(
                                getString(R.string.dr2_img_examine),
                                imgExamine
                        )
                )
            }
            if (!TextUtils.isEmpty(it.otherExamine)) {
                mIntroductionAdapter?.datas?.add(
                        IntroductionData(
                                getString(R.string.dr2_other_test),
                                it.otherExamine
                        )
                )
            }
            if (!TextUtils.isEmpty(it.treatment)) {
                mIntroductionAdapter?.datas?.add(
                        IntroductionData(
                                getString(R.string.dr2_treatment_plan),
                                it.treatment
                        )
                )
            }
            // Same joining as the image-exam list: drugs X and Y give "X，Y".
            if (it.drugList != null && it.drugList?.size!! > 0) {
                var drugList = ""
                it.drugList?.forEach { drug ->
                    drugList += drug.name + "，"
                }
                if (!TextUtils.isEmpty(drugList)) {
                    drugList = drugList.substring(0, drugList.length - 1)
                }
                mIntroductionAdapter?.datas?.add(
                        IntroductionData(
                                getString(R.string.dr2_recommended_drugs),
                                drugList
                        )
                )
            }
            mIntroductionAdapter?.notifyDataSetChanged()
            // Runs after the adapters are refilled because showLab indexes
            // mTestLabAdapter.mDataList.
            showData()
        })

        // A price of exactly 0 disables the button; any other value enables it.
        viewModel?.mPrice?.observe(this, Observer { setButtonState(it) })
    }

    override fun loadData() {
        super.loadData()
        viewModel?.getDiseaseDetail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(busEvent: BaseEvent) {
        LogUtil.i(TAG, "onBusEvent: object = $busEvent")
        // Both event names only redraw the cart layout.
        when (busEvent.name) {
            "UPDATE_SHOPPING_CART_VIEW" -> {
                refreshShoppingCartLayout()
            }
            "UPDATE_SHOPPING_CART" -> {
                refreshShoppingCartLayout()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cart singleton is told of this screen's pause and destroy so it can react to the
        // lifecycle.
        GpShoppingCartUtil.get().onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        GpShoppingCartUtil.get().onPause()
    }

    //刷新购物车布局
    fun refreshShoppingCartLayout() {
        // Clearing first keeps the single shared cart view from being added to this container
        // twice.
        binding?.shoppingCartLayout?.removeAllViews()
        if (GpShoppingCartUtil.get().isShowShoppingCart) {
            binding?.shoppingCartLayout?.visibility = View.VISIBLE
            binding?.shoppingCartLayout?.addView(GpShoppingCartUtil.get().shoppingCartViewLayout)
        } else {
            binding?.shoppingCartLayout?.visibility = View.GONE
        }

        // The fly animation from the purchase button runs only when getButtonState() returns 1; a
        // null binding makes the !! throw.
        if (viewModel?.getButtonState() == 1) {
            GpShoppingCartUtil.get().addFlyAction(binding?.tvPurchase!!, binding?.rootLayout!!, R.drawable.dr_bg_ff3a0f_ff650f_26_shape)
        }
    }

    private fun setButtonState(it: Float) {
        if (it == 0F) {
            binding?.tvPurchase?.text = getString(R.string.dr2_select_product_to_purchase)
            binding?.tvPurchase?.isEnabled = false
        } else {
            binding?.tvPurchase?.text = getString(R.string.dr2_enable_purchase)
            binding?.tvPurchase?.isEnabled = true
        }
    }

    private fun showData() {
        showDiseaseInfo()
        // Every new detail load resets the selection to the first brand.
        showLab(0)
    }

    private fun showDiseaseInfo() {
        binding?.tvDiseaseName?.text = viewModel?.mDiseaseDetailData?.value?.diseaseName
        binding?.tvDiseaseOtherName?.text = getString(R.string.dr2_other_name) + " " + viewModel?.mDiseaseDetailData?.value?.diseaseAlias
        binding?.tvTotalItem?.text = String.format(
                getString(R.string.dr2_total_item),
                viewModel?.mDiseaseDetailData?.value?.product?.baseProducts?.size
        )
    }

    private fun showLab(position: Int) {
        // A null detail data, product or allBrands counts as a list of size 0.
        // With an empty list, no index passes this check, so nothing is selected.
        if (position >= 0 && position < (viewModel?.mDiseaseDetailData?.value?.product?.allBrands?.size ?: 0)) {
            val allBrands = viewModel?.mDiseaseDetailData?.value?.product?.allBrands?.get(position)

            if (allBrands != null) {
                // The selection flags change only when the tapped brand is not already selected.
                // For example, tapping index 2 while index 0 is selected clears all the flags,
                // sets index 2 and redraws the grid once.
                if (mTestLabAdapter?.mDataList?.get(position)?.isSelect == false) {
                    mTestLabAdapter?.mDataList?.forEach {
                        it.isSelect = false
                    }
                    mTestLabAdapter?.mDataList?.get(position)?.isSelect = true
                    mTestLabAdapter?.notifyDataSetChanged()
                }
                // An empty brandName leaves currentBrandName at its previous value.
                if (!TextUtils.isEmpty(mTestLabAdapter?.mDataList?.get(position)?.brandName)) {
                    if (mRelativeTestAdapter != null) {
                        mRelativeTestAdapter!!.currentBrandName = mTestLabAdapter?.mDataList?.get(position)?.brandName!!
                    }
                }
                // Runs whether or not the name changed, so the enabled projects are recomputed on
                // every valid selection; a null mRelativeTestAdapter makes the !! throw.
                viewModel?.setEnableProject(mRelativeTestAdapter!!)
                viewModel?.selectBrand = mTestLabAdapter?.mDataList?.get(position)!!
            }
        }
    }
}
