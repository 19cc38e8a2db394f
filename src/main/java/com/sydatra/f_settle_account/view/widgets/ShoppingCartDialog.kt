/*
 * Shows a shopping cart as a bottom sheet with a list of repeated items, a list of valid items, a
 * list of invalid items, a two-column grid, an item count, a price total and a settlement button.
 * Callers push data in through updateRepeatItemList, updateValidateDataList and updateShopList.
 * Each method copies the data into a list that an adapter was built on and then refreshes that
 * adapter. Tapping an item or confirming clear-all removes entries from these lists and reports
 * the change through OnShopCarListener. The dialog closes itself once the repeat and valid lists
 * are both empty. initEvent force-unwraps delete_project_menu_layout, so it must run after
 * initView has found that view.
 */
package com.sydatra.f_settle_account.view.widgets

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.data.ShopData
import com.sydatra.common.data.ShoppingCartData.AppCartListData
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.extend.formatDouble
import com.sydatra.common.extend.isVisible
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.view.adapter.InvalidateProjectAdapter
import com.sydatra.f_settle_account.view.adapter.RepeatShopAdapter
import com.sydatra.f_settle_account.view.adapter.ShopProjectAdapter
import com.sydatra.f_settle_account.view.adapter.TestContainerAdapter
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.NoScrollGridView
import com.sydatra.libwidget.view.dialog.BaseBottomDialog

class ShoppingCartDialog(context: Context, maxHeight: Float) : BaseBottomDialog(context, maxHeight) {
    var tv_test_brand: TextView? = null
    var rl_scr_view: RelativeLayout? = null
    var scr_view: NoScrollGridView? = null
    var delete_project_menu_layout: LinearLayout? = null
    var empty_layout: ConstraintLayout? = null
    var repeat_item_layout: ConstraintLayout? = null
    var test_brand_layout: ConstraintLayout? = null
    var invidate_project_layout: ConstraintLayout? = null
    var data_layout: NestedScrollView? = null
    var check_detail_layout: LinearLayout? = null
    var rv_repeat_item_list: RecyclerView? = null
    var tv_other_order_project: TextView? = null
    var tv_goto_buy: TextView? = null
    var rl_other_order_project_list: RelativeLayout? = null
    var rv_other_order_project_list: RecyclerView? = null
    var rv_invidate_project_list: RecyclerView? = null
    var delete_invidate_pro_layout: LinearLayout? = null
    var tv_shopping_count: TextView? = null
    var tv_shopping_money: TextView? = null
    var tv_shopping_container: TextView? = null
    var tv_go_to_settlement: TextView? = null
    var cl_shopping_cart: ConstraintLayout? = null
    /**
     * Backs mContainerAdapter, which holds this same list object, so its contents must be changed
     * in place; assigning a new list would leave the grid showing the old one.
     */
    var mContainerList: MutableList<AppCartListData> = mutableListOf()
    var onSelectListener: CommonCallBack? = null
    var mContainerAdapter: TestContainerAdapter
    /**
     * Refilled by updateRepeatItemList and shrunk by taps on repeat rows; mRepeatItemAdapter reads
     * it directly.
     */
    var mRepeatItemList: MutableList<ShopData> = mutableListOf()
    var mRepeatItemAdapter: RepeatShopAdapter
    /**
     * Refilled by updateValidateDataList and shrunk by taps on valid rows or by clear-all;
     * mTestOtherProjectAdapter reads it directly.
     */
    var mValidataProjectList: MutableList<ShopData> = mutableListOf()
    var mTestOtherProjectAdapter: ShopProjectAdapter
    /**
     * Shown by mInvalidateProjectAdapter; clear-all leaves this list untouched.
     */
    var mInvalidataProjectList: MutableList<AppCartListData.ListData> = mutableListOf()
    /**
     * Created on the first clear-all tap and reused on later taps.
     */
    var mClearAllDialog: Dialog? = null
    var mOnShopCarListener: OnShopCarListener? = null
    var mInvalidateProjectAdapter: InvalidateProjectAdapter


    /**
     * The lists are declared above this block, so they already exist when each adapter is built on
     * them.
     */
    init {
        mContainerAdapter = TestContainerAdapter(context, mContainerList)
        mRepeatItemAdapter = RepeatShopAdapter(context, mRepeatItemList)
        mTestOtherProjectAdapter = ShopProjectAdapter(context, mValidataProjectList)
        mInvalidateProjectAdapter = InvalidateProjectAdapter(context, mInvalidataProjectList)
        mContext = context

    }

    override fun getLayoutId(): Int {
        return R.layout.dr5_dialog_project_menu
    }

    /**
     * Elements are null-checked before their prices are added; for prices 12.5 and 30.0 the result
     * is 42.5, and an empty list gives 0.0.
     */
    private fun getTotalPrice(shopList: MutableList<ShopData>): Double {
        var total: Double = 0.0
        shopList.forEach { it?.let { total += it.price } }
        return total
    }


    override fun initEvent() {
        super.initEvent()
        // Does nothing when no listener has been set.
        tv_go_to_settlement?.setOnClickListener {
            mOnShopCarListener?.goToPay()
        }

        // The guard ignores stale positions that point past the end after a removal. The listener
        // hears about the item before it leaves the local list.
        mTestOtherProjectAdapter.setOnItemClickListener { position, view ->
            if (position >= mValidataProjectList.size) return@setOnItemClickListener
            val data = mValidataProjectList[position]
            data.let {
                mOnShopCarListener?.deleteShop(it)
                // Removes the first element equal to data.
                mValidataProjectList.remove(it)
                mTestOtherProjectAdapter.notifyDataSetChanged()
                if (mValidataProjectList.size == 0 && mRepeatItemList.size == 0) {
                    dismiss()
                }
            }


        }
        // Clear-all asks for confirmation first; only the confirm callback changes any data.
        delete_project_menu_layout!!.setOnClickListener {
            if (mClearAllDialog == null) {
                val title = mContext.getString(R.string.dr_warn)
                val hint = mContext.getString(R.string.dr_clear_all_shopping_cart)
                val cancel = mContext.getString(R.string.dr_cancel)
                val ok = mContext.getString(R.string.dr_sure)
                mClearAllDialog = GPCommonDialog.showConfirmDialogWithTitle(mContext, title, hint, cancel, ok, {
                    mClearAllDialog?.dismiss()
                }, {
                    // Clears the repeat and valid lists and refreshes their adapters, then calls
                    // deleteAll and closes the cart.
                    mClearAllDialog?.dismiss()
                    mRepeatItemList.clear()
                    mValidataProjectList.clear()
                    mRepeatItemAdapter.notifyDataSetChanged()
                    mTestOtherProjectAdapter.notifyDataSetChanged()
                    mOnShopCarListener?.deleteAll()
                    this@ShoppingCartDialog.dismiss()
                })
            }
            mClearAllDialog?.show()
        }

        // Unlike the valid-list path, this removes the item locally before calling deleteShop.
        mRepeatItemAdapter.setOnItemClickListener { position, view ->
            if (position >= mRepeatItemList.size) return@setOnItemClickListener
            val data = mRepeatItemList[position]
            data.let {
                mRepeatItemList.remove(it)
                mRepeatItemAdapter.notifyDataSetChanged()
                mOnShopCarListener?.deleteShop(it)
                if (mValidataProjectList.size == 0 && mRepeatItemList.size == 0) {
                    dismiss()
                }
            }
        }

        // initView hides this layout, so the click can only happen after something shows it again.
        check_detail_layout?.setOnClickListener { RouterUtil.RepeatItemActivityRouter.startRepeatItemActivity() }


    }

    override fun initView() {
        super.initView()
        tv_test_brand = findViewById(R.id.tv_test_brand)
        tv_test_brand?.isVisible(false)

        rl_scr_view = findViewById(R.id.rl_scr_view)
        rl_scr_view?.isVisible(false)
        delete_project_menu_layout = findViewById(R.id.delete_project_menu_layout)
        empty_layout = findViewById(R.id.empty_layout)
        repeat_item_layout = findViewById(R.id.repeat_item_layout)
        test_brand_layout = findViewById(R.id.test_brand_layout)
        invidate_project_layout = findViewById(R.id.invidate_project_layout)
        data_layout = findViewById(R.id.data_layout)
        scr_view = findViewById(R.id.scr_view)
        check_detail_layout = findViewById(R.id.check_detail_layout)
        check_detail_layout?.isVisible(false)
        rv_repeat_item_list = findViewById(R.id.rv_repeat_item_list)
        tv_other_order_project = findViewById(R.id.tv_other_order_project)
        tv_goto_buy = findViewById(R.id.tv_goto_buy)
        rv_other_order_project_list = findViewById(R.id.rv_other_order_project_list)
        rv_invidate_project_list = findViewById(R.id.rv_invidate_project_list)
        delete_invidate_pro_layout = findViewById(R.id.delete_invidate_pro_layout)
        rl_other_order_project_list = findViewById(R.id.rl_other_order_project_list)
        tv_shopping_count = findViewById(R.id.tv_shopping_count)
        tv_shopping_money = findViewById(R.id.tv_shopping_money)
        tv_shopping_container = findViewById(R.id.tv_shopping_container)
        tv_go_to_settlement = findViewById(R.id.tv_go_to_settlement)
        cl_shopping_cart = findViewById(R.id.cl_shopping_cart)
        rl_other_order_project_list = findViewById(R.id.rl_other_order_project_list)
        // Nested scrolling is turned off on the grid and lists so they scroll together inside the
        // outer NestedScrollView instead of each scrolling on its own.
        scr_view!!.isNestedScrollingEnabled = false
        scr_view!!.numColumns = 2
        scr_view!!.adapter = mContainerAdapter
        rv_repeat_item_list!!.isNestedScrollingEnabled = false
        rv_repeat_item_list!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        rv_repeat_item_list!!.adapter = mRepeatItemAdapter
        rv_other_order_project_list!!.isNestedScrollingEnabled = false
        rv_other_order_project_list!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_other_order_project_list!!.adapter = mTestOtherProjectAdapter

        rv_invidate_project_list!!.isNestedScrollingEnabled = false
        rv_invidate_project_list!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_invidate_project_list!!.adapter = mInvalidateProjectAdapter
        showData()
    }

    fun showData() {

    }


    /**
     * Closes the confirmation dialog before the cart, so the host can drop both without either one
     * left showing.
     */
    fun onDestroy() {
        mClearAllDialog?.dismiss()
        dismiss()

    }

    /**
     * The content view's parent is the sheet container, and forcing STATE_EXPANDED opens the sheet
     * at full height. BottomSheetBehavior.from throws if that parent carries no
     * BottomSheetBehavior.
     */
    override fun setContentView(view: View) {
        super.setContentView(view)
        val sheetBehavior = BottomSheetBehavior.from<View>(view.parent as View)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setOnShopCarListener(onShopCarListener: OnShopCarListener) {
        mOnShopCarListener = onShopCarListener
    }


    /**
     * deleteShop receives each removed item, deleteAll follows a confirmed clear, and goToPay
     * follows a tap on the settlement button.
     */
    interface OnShopCarListener {
        fun deleteAll()
        fun deleteShop(shopData: ShopData?)
        fun goToPay()
    }

    /**
     * Wraps one item's baseProductId into the baseProductIds of a new ShoppingCartHandleData.
     */
    fun transformDataToProductListData(item: AppCartListData.ListData): ShoppingCartHandleData {
        val shoppingCartHandleData = ShoppingCartHandleData()
        shoppingCartHandleData.baseProductIds.add(item.baseProductId)
        return shoppingCartHandleData
    }

    /**
     * Replaces the repeat list and shows its section only when it is non-empty. The adapter is
     * refreshed only in the non-empty case, and the hidden section keeps any stale rows out of
     * sight. Force-unwraps repeat_item_layout, so initView must have run. A non-empty list labels
     * the next section dr_other_order_project, and an empty one labels it dr_order_project.
     */
    fun updateRepeatItemList(shopList: MutableList<ShopData>) {
        mRepeatItemList.clear()
        mRepeatItemList.addAll(shopList)
        if (mRepeatItemList.size > 0) {
            repeat_item_layout!!.visibility = View.VISIBLE
            mRepeatItemAdapter.notifyDataSetChanged()
        } else {
            repeat_item_layout!!.visibility = View.GONE
        }
        tv_other_order_project?.let {
            it.text = context.getString(if (mRepeatItemList.size > 0) R.string.dr_other_order_project else R.string.dr_order_project
            )
        }


    }

    /**
     * Updates only the count and money labels, not the lists. For two items priced 10.0 and 5.5,
     * the count shows "2" and the money shows "￥" followed by 15.5 as formatted by formatDouble.
     */
    fun updateShopList(shopList: MutableList<ShopData>) {
        tv_shopping_count?.let {
            it.text = shopList.size.toString()
        }

        tv_shopping_money?.let {
            val total = getTotalPrice(shopList)
            it.text = "￥" + total.formatDouble()
        }

    }

    /**
     * Replaces the valid list and hides its label and container when the list is empty. The label
     * rule here differs from updateRepeatItemList: a non-empty list gives dr_order_project, and an
     * empty one gives dr_other_order_project. Whichever of the two methods runs last sets the
     * final text.
     */
    fun updateValidateDataList(shopList: MutableList<ShopData>) {
        mValidataProjectList.clear()
        mValidataProjectList.addAll(shopList)
        tv_other_order_project?.let { it.isVisible(mValidataProjectList.size > 0) }
        tv_other_order_project?.let {
            it.text = context.getString(if (mValidataProjectList.size > 0) R.string.dr_order_project else R.string.dr_other_order_project
            )
        }
        rl_other_order_project_list?.let { it.isVisible(mValidataProjectList.size > 0) }
        mTestOtherProjectAdapter.notifyDataSetChanged()
    }
}
