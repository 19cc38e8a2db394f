/*
 * Keeps one shared cart snapshot, mShoppingCartData, and drives a floating cart bar and a
 * bottom-sheet cart dialog from it. Add and delete requests go out through GPRetrofit. On success
 * they reload the cart with shoppingCartList, which replaces the snapshot, repairs the selected
 * brand id and then reports to the caller's CommonCallBack. The read helpers split each group's
 * items by productState, repetitiveItem and the selected brand id into valid, repeated and invalid
 * lists; these feed the bar's count and the dialog's three lists. The gotoHandle entry points
 * throw unless bindView has set an activity. The cached bar and both dialogs are dropped on
 * bindView, onPause and onDestroy, so the next screen builds them again.
 */
package com.sydatra.f_settle_account.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.apiservice.CommonApiService
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.data.ShoppingCartData
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.utils.SystemUIUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.f_settle_account.R
import com.sydatra.f_settle_account.view.adapter.InvalidateProjectAdapter
import com.sydatra.f_settle_account.view.adapter.RepeatItemAdapter
import com.sydatra.f_settle_account.view.adapter.TestContainerAdapter
import com.sydatra.f_settle_account.view.adapter.TestOtherProjectAdapter
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.interfaces.CommonCallBack
import com.sydatra.libwidget.view.NoScrollGridView
import com.sydatra.libwidget.view.dialog.BaseBottomDialog

import java.util.ArrayList
import java.util.stream.Collectors

/**
 * Single cart helper reached through get(). Views and dialogs built from mActivity belong to
 * whichever activity was bound last, so bindView must come before getShoppingCartViewLayout or any
 * gotoHandle method.
 */
class GpShoppingCartUtil : SystemUIUtil() {
    companion object {
        private var instance: GpShoppingCartUtil? = null
            get() {
                if (field == null) {
                    field = GpShoppingCartUtil()
                }
                return field
            }
        // 加载成功
        const val CALL_SUCCESS = 10001
        const val CALL_FAIDURE = 10001

        @Synchronized
        fun get(): GpShoppingCartUtil = instance!!
    }

    /**
     * Created on the first tap of the cart bar and reused after that; onPause and onDestroy
     * dismiss it and set it back to null.
     */
    var mDialog: ShoppingCartDialog? = null
    var isSetBottomPadding = false
    /**
     * The one snapshot that every read helper walks. It starts as an empty ShoppingCartData, and
     * each successful shoppingCartList reply replaces it wholesale rather than merging into it.
     */
    var mShoppingCartData: ShoppingCartData? = ShoppingCartData()

    /**
     * Cached cart bar. It is cleared by onPause, onDestroy, isShowShopping on an empty cart and
     * getShoppingCartViewLayout when there is no data; any of these makes the next
     * getShoppingCartViewLayout call inflate a new bar.
     */
    var shoppingCartView: View? = null

    /**
     * Children of shoppingCartView, found once when it is inflated. The dialog class below has its
     * own fields with the same names.
     */
    var tv_shopping_count: TextView? = null
    var tv_shopping_money: TextView? = null
    var tv_shopping_container: TextView? = null
    var tv_go_to_settlement: TextView? = null
    var cl_shopping_cart: ConstraintLayout? = null

    /**
     * Holds whichever brand-switch confirmation is showing, so its buttons and the lifecycle hooks
     * can dismiss it. Each new confirmation overwrites the reference.
     */
    var mChangeBrandIdDialog: Dialog? = null

    // Callers read these four as properties as well as calling the functions below.
    val isShowShoppingCart: Boolean @JvmName("showShoppingCart") get() = isShowShoppingCart()
    /**
     * Reading this property runs getShoppingCartViewLayout, so it may inflate the bar, detaches it
     * from its old parent and re-attaches the click handlers; it is not a plain field read.
     */
    val shoppingCartViewLayout: View? @JvmName("shoppingCartViewLayout") get() = getShoppingCartViewLayout()
    /**
     * Reading this has a side effect: when the cart has no groups, it clears the cached bar.
     */
    val isShowShopping: Boolean @JvmName("showShopping") get() = isShowShopping()
    /**
     * Each read builds a new list and rewrites the select flag on every group.
     */
    val containerList: MutableList<ShoppingCartData.AppCartListData> @JvmName("containerList") get() = getContainerList()


    /**
     * Runs onDestroy right after the superclass binds, so the bar and dialogs built for an earlier
     * activity are dismissed and cleared before anything is built for the new one.
     */
    override fun bindView(activity: Activity) {
        super.bindView(activity)
        onDestroy()
        isSetBottomPadding = false
    }

    /**
     * 加入购物车时的飞入动画
     */
    fun addFlyAction(flyView: View, parentLayout: ViewGroup, imageResId: Int) {
        // A 50×50 px copy of the image is added to parentLayout, slid along a curve from flyView
        // to the cart count text over 200 ms, and then removed.
        val imageView = ImageView(mContext)
        imageView.setImageResource(imageResId)
        parentLayout.addView(imageView, RelativeLayout.LayoutParams(50, 50))
        val startLoc = IntArray(2)
        flyView.getLocationInWindow(startLoc)
        val endLoc = IntArray(2)
        // When there is no cart bar, or its count view is missing, endLoc stays (0,0). toX and toY
        // then become the negated parent offset, so the image flies toward the window origin.
        shoppingCartView?.findViewById<TextView>(R.id.tv_shopping_count)?.getLocationInWindow(endLoc)
        val parentLoc = IntArray(2)
        parentLayout.getLocationInWindow(parentLoc)
        // translationX/Y offset the image inside parentLayout, so every point is made relative to
        // the parent. For example, flyView at window (300,800) with the parent at (0,200) starts
        // at (300,600).
        val startX = (startLoc[0] - parentLoc[0]).toFloat()
        val startY = (startLoc[1] - parentLoc[1]).toFloat()
        val toX = (endLoc[0] - parentLoc[0]).toFloat()
        val toY = (endLoc[1] - parentLoc[1]).toFloat()
        val path = Path()
        path.moveTo(startX, startY)
        // The control point sits halfway across at the start height, so the path leaves level and
        // bends into the target. For example, from (100,600) to (500,1200) the control point is
        // (300,600).
        path.quadTo((startX + toX) / 2, startY, toX, toY)
        val mPathMeasure = PathMeasure(path, false)
        // The animated value is the distance along the path, and getPosTan turns each distance
        // into a point. With the linear interpolator, the image moves at an even speed along the
        // curve rather than along x.
        val animator = ValueAnimator.ofFloat(0f, mPathMeasure.length)
        animator.duration = 200L
        val mCurrentPosition = FloatArray(2)
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            mPathMeasure.getPosTan(value, mCurrentPosition, null)
            imageView.translationX = mCurrentPosition[0]
            imageView.translationY = mCurrentPosition[1]
        }
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removing the image on end keeps one leftover view per tap from piling up in
                // parentLayout.
                parentLayout.removeView(imageView)
            }
        })
    }

    /**
     * 获取当前购物车信息布局
     */
    fun getShoppingCartViewLayout(): View? {
        // Returns null only when mShoppingCartData is null. An empty cart still yields a bar
        // showing 0 and ￥0.0.
        if (mShoppingCartData!=null) {
            // Inflation, the entry animation and the view lookups happen only once per cached
            // view. The texts and click handlers below are refreshed on every call, and the view
            // leaves the screen that showed it last, so each caller can add it.
            if (shoppingCartView == null) {
                // Inflated with mActivity and no parent; the caller attaches the view where it
                // wants it.
                shoppingCartView = LayoutInflater.from(mActivity).inflate(R.layout.dr_view_shopping_cart, null)
                val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.BOTTOM
                // The slide-in animation only starts on inflation, so a cached bar that is
                // re-attached to another screen does not animate again.
                val animation = AnimationUtils.loadAnimation(mActivity, R.anim.dr_anim_come_in)
                shoppingCartView?.startAnimation(animation)
                tv_shopping_count = shoppingCartView?.findViewById(R.id.tv_shopping_count)
                tv_shopping_money = shoppingCartView?.findViewById(R.id.tv_shopping_money)
                tv_shopping_container = shoppingCartView?.findViewById(R.id.tv_shopping_container)
                tv_go_to_settlement = shoppingCartView?.findViewById(R.id.tv_go_to_settlement)
                cl_shopping_cart = shoppingCartView?.findViewById(R.id.cl_shopping_cart)
            }
            (shoppingCartView?.parent as? ViewGroup)?.removeView(shoppingCartView)
            // The count covers only the selected brand's valid, repeated and invalid items. For
            // example, 3 valid, 1 repeated and 2 invalid items show 6.
            tv_shopping_count?.text = "${getToastProjectSize()}"
            // The price is the selected group's totalPrice printed with Double's default
            // formatting, so 128.5 shows ￥128.5 and 100 shows ￥100.0.
            tv_shopping_money?.text = "￥${getSelectedShoppingPrice()}"
            tv_shopping_container?.text="${getSelectBrand()}"
            // The dialog gets 80% of the screen height after DensityUtil.px2dip as its max height.
            // For example, if px2dip returns 800, maxHeight is 640.
            cl_shopping_cart?.setOnClickListener {
                if (mDialog == null) {
                    mDialog = ShoppingCartDialog(mActivity, DensityUtil.px2dip(mActivity, DensityUtil.getScreenHeight(mActivity)) * 0.8f)
                }
                // showData does nothing until the dialog's views have been found, and initView
                // calls showData itself. Calling it here refreshes a dialog that already exists
                // before it is shown again.
                mDialog?.showData()
                if (!mActivity!!.isFinishing || !mActivity!!.isFinishing) {
                    mDialog?.show()
                }
            }
            tv_go_to_settlement?.setOnClickListener {
                // Settlement receives productId, not baseProductId, for every item of the selected
                // brand, whatever its productState.
                val list = getProductIds()
                RouterUtil.ConfirmOrderRouter.startActivity(list)
            }
        }else{
            // Without cart data the cached bar is dropped, so this call returns null.
            shoppingCartView = null
        }
        return shoppingCartView
    }

    /**
     * 判断是否在购物车中
     */
    private fun isInShoppingCart(id: Int): Boolean {
        // Searches every group's items by baseProductId across all brands, not just the selected
        // one. A group whose list is null throws at the !!.
        if (mShoppingCartData?.appCartList?.isNotEmpty() == true) {
            mShoppingCartData?.appCartList?.forEach {
                it.list!!.forEach { listData ->
                    if (id == listData.baseProductId) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 判断推荐模板是否在购物车列表中
     */
    @SuppressLint("NewApi")
    private fun isInShoppingCartOfRecTemplate(baseProductIds: MutableList<out Number>?): Boolean {
        // True when a single group holds every requested id; ids split across groups do not count.
        // For example, a request [3,5] against groups {3} and {5} gives false, and against one
        // group {3,5,9} gives true. A null request gives false. An empty request gives true as
        // soon as the cart has any group.
        if (mShoppingCartData?.appCartList?.isNotEmpty() == true) {
            mShoppingCartData?.appCartList?.forEach {
                val shoppingIds = mutableListOf<String?>()
                it.list!!.forEach { listData ->
                    shoppingIds.add(listData.baseProductId.toString())
                }
                if (baseProductIds != null) {
                    // Ids are compared as strings of their Int value, so toInt drops any fraction
                    // and 12.0 matches 12.
                    val newList = baseProductIds.map { id ->
                        id.toInt().toString()
                    }
                    val otherList = newList.stream().filter {
                        !shoppingIds.contains(it)
                    }?.collect(Collectors.toList())
                    if (otherList == null || otherList.size <= 0) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * 判断是否在同一个品牌
     */
    @SuppressLint("NewApi")
    private fun hasSameBrand(brandIdList: MutableList<Int>): Boolean {
        // True when any given brand id is among the cart's group brand ids. An empty brand list
        // gives false, and a null appCartList throws inside transformContainerKeys.
        val filter = transformContainerKeys().stream().filter {
            brandIdList.contains(it)
        }?.collect(Collectors.toList())
        return !filter.isNullOrEmpty()
    }

    /**
     * 获取折叠的购物车列表
     */
    fun getContainerList(): MutableList<ShoppingCartData.AppCartListData> {
        // Sets select to true only on groups whose brandId equals shoppingCartBrandId and to false
        // on the rest. The list holds the same group objects as mShoppingCartData, so the flags
        // change there too.
        val list = mutableListOf<ShoppingCartData.AppCartListData>()
        mShoppingCartData?.appCartList!!.forEach {
            it.select = it.brandId == mShoppingCartData?.shoppingCartBrandId
            list.add(it)
        }
        return list
    }

    /**
     * 获取有效的项目数据List
     */
    private fun getValidataProjectList(): MutableList<ShoppingCartData.AppCartListData.ListData> {
        // Valid means productState 0, repetitiveItem 0 and the selected brand. Items of other
        // brands never appear, and a null appCartList or item list throws at the !!.
        val list = mutableListOf<ShoppingCartData.AppCartListData.ListData>()

        mShoppingCartData?.appCartList!!.forEach {
            it.list!!.forEach { it2 ->
                if (it2.productState==0&&it2.repetitiveItem == 0 && it2.brandId == mShoppingCartData?.shoppingCartBrandId) {
                    list.add(it2)
                }
            }
        }
        return list
    }

    /**
     * 获取无效的项目数据List
     */
    private fun getInValidataProjectList(): MutableList<ShoppingCartData.AppCartListData.ListData> {
        // Invalid means productState 1 in the selected brand, whatever repetitiveItem says.
        val list = mutableListOf<ShoppingCartData.AppCartListData.ListData>()

        mShoppingCartData?.appCartList!!.forEach {
            it.list!!.forEach { it2 ->
                if (it2.productState==1 && it2.brandId == mShoppingCartData?.shoppingCartBrandId) {
                    list.add(it2)
                }
            }
        }
        return list
    }

    /**
     * 获取重复项目数据List
     */
    private fun getRepeatItemList(): MutableList<ShoppingCartData.AppCartListData.ListData> {
        // Repeated means productState 2 or repetitiveItem 1, limited to the selected brand.
        val list = mutableListOf<ShoppingCartData.AppCartListData.ListData>()
        mShoppingCartData?.appCartList!!.forEach {
            it.list!!.forEach { it2 ->
                if ((it2.productState==2 || it2.repetitiveItem == 1) && it2.brandId == mShoppingCartData?.shoppingCartBrandId) {
                    list.add(it2)
                }
            }
        }
        return list
    }

    /**
     * 获取项目总数
     */
    private fun getToastProjectSize(): Int {
        // Each of the three helpers walks the whole cart, so one count scans it three times.
        val vList = getValidataProjectList()
        val rList = getRepeatItemList()
        val iList = getInValidataProjectList()
        return vList.size + rList.size + iList.size
    }

    /**
     * 获取选中的商品价格和
     */
    private fun getSelectedShoppingPrice(): Double {
        // The first group whose brandId matches wins. When none matches, for example while
        // shoppingCartBrandId is still 0, the result is 0.0.
        if (mShoppingCartData?.appCartList?.isNotEmpty() == true && mShoppingCartData != null) {
            mShoppingCartData?.appCartList?.forEach {
                if (it.brandId == mShoppingCartData?.shoppingCartBrandId) {
                    return it.totalPrice
                }
            }
        }
        return 0.0
    }

    /**
     * 获取选中的品牌名称
     */
    private fun getSelectBrand(): String {
        return getSelectedBrandName()
    }

    /**
     * 获取选中的品牌名称
     */
    private fun getSelectedBrandName(): String {
        // Returns an empty string when no group matches. A matching group with a null brandName
        // throws at the !!.
        if (mShoppingCartData?.appCartList?.isNotEmpty() == true && mShoppingCartData != null) {
            mShoppingCartData?.appCartList?.forEach {
                if (it.brandId == mShoppingCartData?.shoppingCartBrandId) {
                    return it.brandName!!
                }
            }
        }
        return ""
    }

    /**
     * 获取选中的商品Id
     */
    private fun getProductIds(): ArrayList<Int> {
        // Unlike the other walks, this one skips null groups and null item lists instead of
        // throwing.
        val list = arrayListOf<Int>()
        if (mShoppingCartData != null) {
            if (mShoppingCartData!!.appCartList != null) {
                mShoppingCartData!!.appCartList!!.forEach {
                    if (it != null && it.list != null) {
                        it.list!!.forEach { item ->
                            if (item.brandId == mShoppingCartData!!.shoppingCartBrandId) {
                                list.add(item.productId)
                            }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * 购物车是否有数据，没有时清除购物车布局
     */
    fun isShowShopping(): Boolean {
        // Makes the same test as isShowShoppingCart, but also drops the cached bar when the cart
        // has no groups, so the next getShoppingCartViewLayout inflates a fresh one.
        if (mShoppingCartData?.appCartList?.size != null && mShoppingCartData?.appCartList?.size!! > 0) {
            return true
        }
        shoppingCartView = null
        return false
    }

    /**
     * 是否显示购物车
     */
    fun isShowShoppingCart(): Boolean {
        // A check with no side effect: true only for a non-null cart with a non-null, non-empty
        // group list.
        if (mShoppingCartData != null && mShoppingCartData!!.appCartList != null && mShoppingCartData!!.appCartList!!.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * 释放界面内容
     */
    override fun onDestroy() {
        // Dialogs are dismissed before their references are cleared. Clearing alone would leave a
        // showing dialog on screen with nothing here able to close it.
        super.onDestroy()
        shoppingCartView = null
        mChangeBrandIdDialog?.dismiss()
        mChangeBrandIdDialog = null
        mDialog?.dismiss()
        mDialog = null
    }

    /**
     * 释放界面内容
     */
    override fun onPause() {
        // Performs the same teardown as onDestroy, so after a pause the bar has to be fetched
        // again through getShoppingCartViewLayout.
        super.onPause()
        shoppingCartView = null
        mChangeBrandIdDialog?.dismiss()
        mChangeBrandIdDialog = null
        mDialog?.dismiss()
        mDialog = null
    }

    /**
     * 更新购物车默认品牌Id
     */
    private fun updateShoppingCartDefaultId() {
        // Keeps shoppingCartBrandId when it is non-zero and matches some group. Otherwise, for
        // example when it is 0 or its group has gone, it resets to the first group's brandId. A
        // null or empty cart leaves it as it is.
        if (mShoppingCartData != null) {
            if (mShoppingCartData?.appCartList != null && mShoppingCartData?.appCartList!!.isNotEmpty()) {
                mShoppingCartData?.appCartList!!.forEach {
                    if (mShoppingCartData!!.shoppingCartBrandId != 0 && it.brandId == mShoppingCartData!!.shoppingCartBrandId) {
                        return
                    }
                }
                if (mShoppingCartData != null) {
                    mShoppingCartData?.shoppingCartBrandId = mShoppingCartData?.appCartList!![0].brandId
                }
            }
        }
    }

    /**
     * 购物车列表
     */
    fun shoppingCartList() {
        // Reload that notifies no caller. On a successful reply it swaps in the parsed cart and
        // repairs the brand id, then hands the reply on to MySuccessConsumer either way.
        val map = mutableMapOf<String, Any>()
        map["token"] = SharedPreferenceUtil.getToken()
        map["time"] = System.currentTimeMillis()
        val body = NetWorkUtils.getBodyFromMap(map)
        // Each call builds its service proxy from the shared Retrofit instance.
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.shoppingCartList(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // isPerfectRight is read through !!, so a null reply throws here rather than
                    // being skipped.
                    if (data?.isPerfectRight!!) {
                        // Swapping the snapshot and repairing its brand id happen together under
                        // the instance's monitor, so any code that locks on the same object sees
                        // both steps or neither.
                        synchronized(this@GpShoppingCartUtil) {
                            // The whole object is replaced, so group objects read from the old
                            // snapshot keep the old data.
                            mShoppingCartData = mGson.fromJson<ShoppingCartData>(
                                data.data,
                                ShoppingCartData::class.java
                            )
                            updateShoppingCartDefaultId()
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    // 当前请求失败
                    super.accept(e)
                }

            })
    }

    /**
     * 购物车列表
     */
    fun shoppingCartList(commonCallBack: CommonCallBack) {
        // The same reload, but it reports to commonCallBack: CALL_SUCCESS with the raw data after
        // a successful reply, and a null payload when the request errors. A reply that is not
        // isPerfectRight calls nothing.
        val map = mutableMapOf<String, Any>()
        map["token"] = SharedPreferenceUtil.getToken()
        map["time"] = System.currentTimeMillis()
        val body = NetWorkUtils.getBodyFromMap(map)
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.shoppingCartList(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight!!) {
                        synchronized(this@GpShoppingCartUtil) {
                            mShoppingCartData = mGson.fromJson<ShoppingCartData>(
                                data.data,
                                ShoppingCartData::class.java
                            )
                            updateShoppingCartDefaultId()
                        }
                        // Runs after the snapshot swap and brand repair, so the callback already
                        // sees the new cart.
                        commonCallBack.onResult(CALL_SUCCESS,data.data)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    // On a request error the caller is still called, with a null payload, so its
                    // completion code runs in that case too.
                    commonCallBack.onResult(CALL_SUCCESS,null)
                    super.accept(e)
                }

            })
    }

    /**
     * 处理疾病视图
     */
    fun gotoHandleDiseaseShopState(item: ShoppingCartHandleData, nowBrandId: Int = 0,commonCallBack: CommonCallBack) {
        // Throws unless bindView has set mActivity. When nowBrandId matches the cart's brand, or
        // the cart has no brand yet, the items are added with addType 0 and nowBrandId is sent as
        // given. Otherwise a confirmation first switches the cart to the item's first brand.
        if (mActivity == null) throw Exception("=====please call bindView to bind Activity=====")
        if (isSameBrandId(nowBrandId)) {
            addShoppingCart(0, item, nowBrandId, commonCallBack)
        } else {
            val nowBrandName = getSelectedBrandName()
            val newBrandName = item.brandList?.get(0)?.brandName
            // Only the first brand in brandList is offered. An empty list throws at get(0) at
            // once, and a null list or null brandId throws at the !! when the user confirms.
            val newBrandId = item.brandList?.get(0)?.brandId
            val nowBuyText =
                String.format(mActivity!!.getString(R.string.dr_change_brand_name), nowBrandName, newBrandName)
            // Cancel only closes the dialog. Confirm closes it and starts the brand switch, which
            // adds the item after the server accepts the switch.
            mChangeBrandIdDialog = GPCommonDialog.showConfirmDialog(mActivity!!, nowBuyText, mActivity!!.getString(R.string.dr_cancel), mActivity!!.getString(R.string.dr_sure), View.OnClickListener {
                mChangeBrandIdDialog?.dismiss()
            }, View.OnClickListener {
                mChangeBrandIdDialog?.dismiss()
                changeShoppingCartBrandId(0, newBrandId!!, item, commonCallBack)
            })
            mChangeBrandIdDialog?.show()
        }
    }

    /**
     * 处理项目的视图
     */
    fun gotoHandleProjectShopState(item: ShoppingCartHandleData,commonCallBack: CommonCallBack) {
        if (mActivity == null) throw Exception("=====please call bindView to bind Activity=====")
        // cartState is used when it is 0 or more, and cartFlag otherwise. For example, cartState
        // -1 with cartFlag 1 takes the removal branch.
        val state = if (item.cartState > -1) item.cartState else item.cartFlag
        when (state) {
            0 -> {
                // Projects are added with addType 1, while the disease and template handlers use
                // 0.
                if (isSameBrandId(item)) {
                    addShoppingCart(1, item, commonCallBack)
                } else {
                    val nowBrandName = getSelectedBrandName()
                    // Here a missing brand falls back to an empty name and id 0 instead of
                    // throwing, so confirming switches the cart to brand 0.
                    val newBrandName = item.brandList?.get(0)?.brandName ?: ""
                    val newBrandId = item.brandList?.get(0)?.brandId ?: 0
                    val nowBuyText =
                        String.format(mActivity!!.getString(R.string.dr_change_brand_name), nowBrandName, newBrandName)
                    mChangeBrandIdDialog = GPCommonDialog.showConfirmDialog(mActivity!!, nowBuyText, mActivity!!.getString(R.string.dr_cancel), mActivity!!.getString(R.string.dr_sure), View.OnClickListener {
                        mChangeBrandIdDialog?.dismiss()
                    }, View.OnClickListener {
                        mChangeBrandIdDialog?.dismiss()
                        changeShoppingCartBrandId(1, newBrandId, item,commonCallBack)
                    })
                    mChangeBrandIdDialog?.show()
                }
            }
            1 -> {
                // State 1, which getBuyState returns when the items are already in the cart,
                // removes them; see getBaseProductIdOfOtherList for the list that is sent.
                deleteShoppingCartList(1, item.baseProductIds,commonCallBack)
            }
            2 -> {
                // State 2 only shows a toast and sends no request. Any other state matches no
                // branch and does nothing.
                mActivity!!.runOnUiThread { CenterToast.showText(mActivity, mActivity!!.getString(R.string.dr_uenable_add_project)) }
            }
        }
    }

    /**
     * 处理模板的视图
     */
    fun gotoHandleTemplateShopState(item: ShoppingCartHandleData,commonCallBack: CommonCallBack) {
        if (mActivity == null) throw Exception("=====please call bindView to bind Activity=====")
        // Unlike the project handler, this reads only cartState and has an else branch: an
        // unlisted state adds at once with addType 0 and no brand check.
        when (item.cartState) {
            0 -> {
                if (isSameBrandId(item)) {
                    addShoppingCart(0, item, commonCallBack)
                } else {
                    val nowBrandName = getSelectedBrandName()
                    val newBrandName = item.brandList?.get(0)?.brandName
                    val newBrandId = item.brandList?.get(0)?.brandId
                    val nowBuyText =
                        String.format(mActivity!!.getString(R.string.dr_change_brand_name), nowBrandName, newBrandName)
                    mChangeBrandIdDialog = GPCommonDialog.showConfirmDialog(mActivity!!, nowBuyText, mActivity!!.getString(R.string.dr_cancel), mActivity!!.getString(R.string.dr_sure), View.OnClickListener {
                        mChangeBrandIdDialog?.dismiss()
                    }, View.OnClickListener {
                        mChangeBrandIdDialog?.dismiss()
                        changeShoppingCartBrandId(0, newBrandId!!, item, commonCallBack)
                    })
                    mChangeBrandIdDialog?.show()
                }
            }
            1 -> {
                deleteShoppingCartList(1, item.baseProductIds,commonCallBack)
            }
            2 -> {
                mActivity!!.runOnUiThread { CenterToast.showText(mActivity, mActivity!!.getString(R.string.dr_uenable_add_project)) }
            }
            else -> {
                addShoppingCart(0, item, commonCallBack)
            }
        }

    }

    /**
     * 判断当前品牌是否跟Id一致
     */
    private fun isSameBrandId(item: ShoppingCartHandleData): Boolean {
        // True when the cart has no brand yet (null data or id 0), or when any listed brand equals
        // it. For example, cart brand 7 with brands [3,7] gives true, and with [3] gives false. A
        // null brandList throws at the !! once a brand is set.
        if (mShoppingCartData != null && mShoppingCartData?.shoppingCartBrandId != 0) {
            item.brandList!!.forEach {
                if (it.brandId == mShoppingCartData?.shoppingCartBrandId) {
                    return true
                }
            }
            return false
        } else {
            return true
        }
    }

    /**
     * 判断当前品牌是否跟Id一致
     */
    private fun isSameBrandId(nowBrandId: Int = 0): Boolean {
        // Applies the same rule to a single id. With cart brand 0, nowBrandId 5 gives true; with
        // cart brand 7, it gives false.
        if (mShoppingCartData != null && mShoppingCartData?.shoppingCartBrandId != 0) {
            if (mShoppingCartData != null && nowBrandId == mShoppingCartData?.shoppingCartBrandId) {
                return true
            }
            return false
        } else {
            return true
        }
    }

    /**
     * Activity数据回调
     */
    fun setDataCallback(){
        // Tells mCommonCallBack the cart changed, with code 1, and posts UPDATE_SHOPPING_CART_VIEW
        // on the event bus for any subscriber.
        mCommonCallBack.onResult(1, null)
        EventBusManager.post(BaseEvent("UPDATE_SHOPPING_CART_VIEW"))
    }

    /**
     * 改变购物车属于的品牌Id
     */
    private fun changeShoppingCartBrandId(addType: Int, changeBrandId: Int, item: ShoppingCartHandleData?) {
        // The local brand id changes only after the server accepts the switch, so a failed request
        // leaves the cart on its old brand and adds nothing.
        showLoadingDialog()
        val map = mutableMapOf<String, Any>()
        map["id"] = changeBrandId
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap(map)
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.changeShoppingCartBrandId(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data?.isPerfectRight!!) {
                        mShoppingCartData?.shoppingCartBrandId = changeBrandId
                        if (item != null) {
                            addShoppingCart(addType, item, null)
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }

            })
    }

    /**
     * 改变购物车属于的品牌Id
     */
    private fun changeShoppingCartBrandId(addType: Int, changeBrandId: Int, item: ShoppingCartHandleData?,commonCallBack: CommonCallBack) {
        // Follows the same switch-then-add chain, but passes commonCallBack on, so the caller
        // hears from the reload that follows the add.
        showLoadingDialog()
        val map = mutableMapOf<String, Any>()
        map["id"] = changeBrandId
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap(map)
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.changeShoppingCartBrandId(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data?.isPerfectRight!!) {
                        mShoppingCartData?.shoppingCartBrandId = changeBrandId
                        if (item != null) {
                            addShoppingCart(addType, item,commonCallBack = commonCallBack)
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }

            })
    }

    /**
     * 批量删除购物车中的数据
     */
    fun deleteShoppingCartList(addType: Int, baseProductIds: MutableList<Int>,commonCallBack: CommonCallBack) {
        // The list sent comes from getBaseProductIdOfOtherList. For addType 1 it is every cart id
        // except the given ones; for addType 2 it is every cart id except the selected brand's
        // invalid items; any other value sends an empty list. On success the cart reloads and
        // commonCallBack hears from that reload, while a failure calls nothing.
        showLoadingDialog()
        val map = mutableMapOf<String, Any>()
        map["baseProductIdList"] = getBaseProductIdOfOtherList(addType, baseProductIds)
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap(map)
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.deleteShoppingCartList(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data?.isPerfectRight!!) {
                        shoppingCartList(commonCallBack = commonCallBack)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }

            })
    }

    /**
     * 删除购物车中的数据
     */
    fun deleteShoppingCartDataById(productId: Int) {
        // Removes items locally without any request: every item with this baseProductId is dropped
        // from every group, and groups that become empty stay in place.
        if (mShoppingCartData!=null && mShoppingCartData!!.appCartList!=null){
            for (i in 0 until mShoppingCartData!!.appCartList!!.size){
                val shopping =mShoppingCartData!!.appCartList!![i]
                if (shopping!=null && shopping.list!=null){
                    // 倒序遍历，删除后不影响未遍历的下标
                    for (j in shopping.list!!.size - 1 downTo 0){
                        if (shopping.list!![j].baseProductId==productId){
                            mShoppingCartData!!.appCartList!![i].list!!.removeAt(j)
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares ids as strings. For example, with groups {1,2} and {3}, addType 1 with [2] gives
     * [1,3], and addType 2 with invalid item 3 gives [1,2]. Ids repeated across groups stay
     * repeated. The cart is read through !!, so a null snapshot throws in both modes.
     */
    @SuppressLint("NewApi")
    private fun getBaseProductIdOfOtherList(addType: Int, baseProductIds: MutableList<Int>): MutableList<String> {
        var list = mutableListOf<String>()
        when (addType) {
            1 -> {
                if (mShoppingCartData!!.appCartList != null) {
                    mShoppingCartData!!.appCartList!!.forEach {
                        val listIds = mutableListOf<String>()
                        if (it.list != null) {
                            it.list!!.forEach { item ->
                                listIds.add(item.baseProductId.toString())
                            }
                        }
                        val paramsIds = mutableListOf<String>()
                        if (baseProductIds.size > 0) {
                            baseProductIds.forEach { item ->
                                paramsIds.add(item.toString())
                            }
                        }
                        val filter = listIds.stream().filter {
                            !paramsIds.contains(it)
                        }?.collect(Collectors.toList())
                        if (filter != null) {
                            // Every group's remaining ids are kept, so the other brands stay.
                            list.addAll(filter)
                        }
                    }
                }
            }
            2 -> {
                val listIds = mutableListOf<String>()
                if (mShoppingCartData!!.appCartList != null) {
                    mShoppingCartData!!.appCartList!!.forEach {
                        if (it.list != null) {
                            it.list!!.forEach { item ->
                                listIds.add(item.baseProductId.toString())
                            }
                        }
                    }
                }
                val paramsIds = mutableListOf<String>()
                // In this mode the baseProductIds argument is not read; the ids left out are the
                // selected brand's productState 1 items.
                val validataList = getInValidataProjectList()
                validataList?.forEach {
                    paramsIds.add(it.baseProductId.toString())
                }
                val filter = listIds.stream().filter {
                    !paramsIds.contains(it)
                }?.collect(Collectors.toList())
                if (filter != null) {
                    list = filter
                }
            }
        }
        return list
    }

    private fun getBaseProductIdList(baseProductIds: MutableList<Int>): MutableList<String> {
        return mutableListOf(baseProductIds.toString())
    }

    /**
     * Sends other as nowBrandId exactly as given, unlike the three-argument overload, which
     * derives it. On success it shows the server's message and reloads, so commonCallBack must not
     * be null there or the !! throws.
     */
    fun addShoppingCart(addType:Int,shoppingCartList: ShoppingCartHandleData,other:Int,commonCallBack: CommonCallBack?) {
        showLoadingDialog()
        val map = mutableMapOf<String, Any>()
        map["addType"] = addType
        map["baseProductIdList"] = shoppingCartList.baseProductIds
        map["nowBrandId"] = other
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap(map)
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.addShoppingCart(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data?.isPerfectRight!!) {
                        // runOnUiThread puts the toast on the main thread, or runs it at once when
                        // it is already there.
                        mActivity!!.runOnUiThread { CenterToast.showText(mActivity,data?.msg) }
                        shoppingCartList(commonCallBack!!)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }

            })
    }

    /**
     * nowBrandId comes from getShopCartId: the cart's brand if one is set, else the item's first
     * brand, else 0.
     */
    fun addShoppingCart(addType:Int,shoppingCartList: ShoppingCartHandleData,commonCallBack: CommonCallBack?) {
        showLoadingDialog()
        val map = mutableMapOf<String, Any>()
        map["addType"] = addType
        map["baseProductIdList"] = shoppingCartList.baseProductIds
        map["nowBrandId"] = getShopCartId(shoppingCartList.brandList)
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap(map)
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.addShoppingCart(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data?.isPerfectRight!!) {
                        mActivity!!.runOnUiThread { CenterToast.showText(mActivity,data?.msg) }
                        shoppingCartList(commonCallBack!!)
                    }else if (mContext.getString(R.string.dr5_shopping_cart_tips1)==data?.msg){
                        mActivity!!.runOnUiThread { CenterToast.showText(mActivity,mContext.getString(R.string.dr5_shopping_cart_tips2)) }
                    }else{
                        super.accept(data)
                    }
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }

            })
    }

    /**
     * Cart brand 7 gives 7 whatever the list holds. Cart brand 0 with brands [4,9] gives 4, and
     * with neither set the result is 0.
     */
    private fun getShopCartId(brandList: List<ShoppingCartHandleData.BrandListData>?): Int {
        return if (mShoppingCartData!=null && mShoppingCartData!!.shoppingCartBrandId!=0){
            mShoppingCartData!!.shoppingCartBrandId
        }else if(brandList!=null && brandList.isNotEmpty()){
            brandList[0].brandId
        }else{
            0
        }
    }

    /**
     * 改变购物车属于的品牌Id
     */
    private fun changeShoppingCartBrandId(changeBrandId: Int,commonCallBack: CommonCallBack) {
        // Switches the brand without adding anything. On success it sets the local id and calls
        // commonCallBack with code 1, and the dialog's brand grid uses that call to start a full
        // reload. A failure calls nothing.
        showLoadingDialog()
        val map = mutableMapOf<String, Any>()
        map["id"] = changeBrandId
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap(map)
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.changeShoppingCartBrandId(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data?.isPerfectRight!!) {
                        mShoppingCartData?.shoppingCartBrandId = changeBrandId
                        commonCallBack.onResult(1,null)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }

            })
    }

    /**
     * 批量删除购物车中的数据
     */
    fun deleteShoppingCartList(addType: Boolean, productId:Int,baseProductIds: MutableList<Int>,commonCallBack:CommonCallBack) {
        // commonCallBack hears back on every path: through the reload on success, and directly
        // with a null payload when the reply fails or the request errors.
        showLoadingDialog()
        val map = mutableMapOf<String, Any>()
        map["baseProductIdList"] = getBaseProductIdOfOtherList(productId, baseProductIds)
        map["token"] = SharedPreferenceUtil.getToken()
        val body = NetWorkUtils.getBodyFromMap(map)
        val service = GPRetrofit.getInstance().retrofit.create(CommonApiService::class.java)
        service.deleteShoppingCartList(body)
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data?.isPerfectRight!!) {
                        shoppingCartList(commonCallBack)
                    }else{
                        commonCallBack.onResult(CALL_SUCCESS,null)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                    // Runs after super.accept, so that error handling finishes before the caller
                    // is told.
                    commonCallBack.onResult(CALL_SUCCESS,null)
                }

            })
    }

    /**
     * 获取购买状态
     */
    fun getBuyState(addType:Int,shoppingCartHandleData: ShoppingCartHandleData):Int{
        // Returns 0, 1 or 2, the states the gotoHandle methods act on: 0 adds, 1 removes and 2
        // shows a toast.
        when{
            // For any addType other than 1, with a non-empty cart: active 1, or no brand shared
            // with the cart, gives 2; all ids inside one group gives 1; anything else gives 0. For
            // example, cart brand 7, item brands [7], active 0 and ids [3,5] inside one group give
            // 1. With an empty cart, active 0 gives 0 and any other active gives 2.
            addType != 1 ->{
                if (mShoppingCartData!=null&&mShoppingCartData!!.appCartList!=null&&mShoppingCartData!!.appCartList!!.isNotEmpty()){
                    val mBrandId = mutableListOf<Int>()
                    shoppingCartHandleData.brandList?.forEach { mBrandListData ->
                        mBrandId.add(mBrandListData.brandId)
                    }
                    if (shoppingCartHandleData.active==1){
                        return 2
                    }else if(!hasSameBrand(mBrandId)){
                        return 2
                    }else if(isInShoppingCartOfRecTemplate(shoppingCartHandleData.baseProductIds)){
                        return 1
                    }else{
                        return 0
                    }
                }else if(shoppingCartHandleData.active==0){
                    return 0
                }else{
                    return 2
                }
            }
            else->{
                // addType 1 checks only the first base product id, after the brand test. A missing
                // or empty cart gives 0. An empty baseProductIds throws at [0] once the cart has
                // groups and a brand is shared.
                if (mShoppingCartData==null){
                    return 0
                }else if(mShoppingCartData!!.appCartList==null){
                    return 0
                }else if(mShoppingCartData!!.appCartList!!.isEmpty()){
                    return 0
                }else{
                    val mBrandId = mutableListOf<Int>()
                    shoppingCartHandleData.brandList?.forEach { mBrandListData ->
                        mBrandId.add(mBrandListData.brandId)
                    }
                    if (!hasSameBrand(mBrandId)){
                        return 2
                    }else if(!isInShoppingCart(shoppingCartHandleData.baseProductIds[0])){
                        return 0
                    }else{
                        return 1
                    }
                }
            }
        }
    }

    /**
     * 储存购物车品牌的所有IdList
     */
    private fun transformContainerKeys(): List<Int> {
        // Yields one entry per group, so a brand id that appears in two groups is listed twice. A
        // null appCartList throws at the !!.
        val list = mutableListOf<Int>()
        mShoppingCartData?.appCartList!!.forEach {
            list.add(it.brandId)
        }
        return list
    }

    /**
     * Bottom sheet that lists the cart: a two-column grid of brand groups, then the repeated,
     * valid and invalid items of the selected brand. It reads through the outer helpers and
     * changes the cart only through the outer request methods. Their callbacks call showData to
     * rebuild the lists and setDataCallback to tell the host.
     */
    inner class ShoppingCartDialog(context: Context, maxHeight: Float) : BaseBottomDialog(context, maxHeight) {
        // UI控件
        var onSelectListener: CommonCallBack? = null
        var delete_project_menu_layout: LinearLayout? = null
        var empty_layout: ConstraintLayout? = null
        var repeat_item_layout: ConstraintLayout? = null
        var test_brand_layout: ConstraintLayout? = null
        var invidate_project_layout: ConstraintLayout? = null
        var data_layout: NestedScrollView? = null
        var scr_view: NoScrollGridView? = null
        var rv_other_order_project_list: RecyclerView? = null
        var rv_invidate_project_list: RecyclerView? = null
        var rv_repeat_item_list: RecyclerView? = null
        var check_detail_layout: LinearLayout? = null
        var delete_invidate_pro_layout: LinearLayout? = null
        var tv_other_order_project: TextView? = null
        var tv_goto_buy: TextView? = null
        var rl_other_order_project_list: RelativeLayout? = null
        var tv_shopping_count: TextView? = null
        var tv_shopping_money: TextView? = null
        var tv_shopping_container: TextView? = null
        var tv_go_to_settlement: TextView? = null
        var cl_shopping_cart: ConstraintLayout? = null
        /**
         * Clear-all confirmation, kept so that its own buttons can dismiss it.
         */
        var mClearAllDialog: Dialog? = null

        /**
         * 项目数据
         */
        var mContainerList = mutableListOf<ShoppingCartData.AppCartListData>()
        /**
         * Each list object goes to its adapter in init. The update methods clear and refill it in
         * place and never reassign it, so the adapter always holds the same list.
         */
        var mRepeatItemList = mutableListOf<ShoppingCartData.AppCartListData.ListData>()
        var mValidataProjectList = mutableListOf<ShoppingCartData.AppCartListData.ListData>()
        var mInvalidataProjectList = mutableListOf<ShoppingCartData.AppCartListData.ListData>()

        // 适配器
        var mContainerAdapter: TestContainerAdapter
        var mRepeatItemAdapter: RepeatItemAdapter
        var mTestOtherProjectAdapter: TestOtherProjectAdapter
        var mInvalidateProjectAdapter: InvalidateProjectAdapter

        /**
         * Kotlin runs the property initializers above before this block, so the lists already
         * exist when the adapters are built.
         */
        init {
            mContainerAdapter = TestContainerAdapter(context, mContainerList)
            mRepeatItemAdapter = RepeatItemAdapter(context, mRepeatItemList)
            mTestOtherProjectAdapter = TestOtherProjectAdapter(context, mValidataProjectList)
            mInvalidateProjectAdapter = InvalidateProjectAdapter(context, mInvalidataProjectList)
            mContext = context
        }

        override fun getLayoutId(): Int {
            return R.layout.dr5_dialog_project_menu
        }

        /**
         * Finds the views, wires the four lists to their adapters and fills them through showData.
         * Nested scrolling is turned off on each list so they scroll with the enclosing
         * NestedScrollView.
         */
        override fun initView() {
            super.initView()
            delete_project_menu_layout = findViewById(R.id.delete_project_menu_layout)
            empty_layout = findViewById(R.id.empty_layout)
            repeat_item_layout = findViewById(R.id.repeat_item_layout)
            test_brand_layout = findViewById(R.id.test_brand_layout)
            invidate_project_layout = findViewById(R.id.invidate_project_layout)
            data_layout = findViewById(R.id.data_layout)
            scr_view = findViewById(R.id.scr_view)
            check_detail_layout = findViewById(R.id.check_detail_layout)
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
            // Brand groups are laid out in two columns.
            scr_view!!.numColumns = 2
            scr_view!!.adapter = mContainerAdapter
            rv_repeat_item_list!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rv_repeat_item_list!!.adapter = mRepeatItemAdapter

            rv_other_order_project_list!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rv_other_order_project_list!!.adapter = mTestOtherProjectAdapter

            rv_invidate_project_list!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rv_invidate_project_list!!.adapter = mInvalidateProjectAdapter

            scr_view!!.isNestedScrollingEnabled = false
            rv_repeat_item_list!!.isNestedScrollingEnabled = false
            rv_other_order_project_list!!.isNestedScrollingEnabled = false
            rv_invidate_project_list!!.isNestedScrollingEnabled = false
            showData()
        }

        override fun initEvent() {
            super.initEvent()
            // Inside the sheet, the cart bar acts as a close button.
            cl_shopping_cart?.setOnClickListener {
                if (!mActivity!!.isFinishing || !mActivity!!.isFinishing) {
                    mDialog?.dismiss()
                }
            }
            tv_go_to_settlement?.setOnClickListener {
                // Settlement gets the same product ids as the outer bar, and then the sheet
                // closes.
                val list = getProductIds()
                RouterUtil.ConfirmOrderRouter.startActivity(list)
                if (!mActivity!!.isFinishing || !mActivity!!.isFinishing) {
                    mDialog?.dismiss()
                }
            }
            tv_goto_buy?.setOnClickListener {
                mDialog?.dismiss()
            }
            delete_invidate_pro_layout?.setOnClickListener {
                // addType 2 sends every cart id except the selected brand's invalid items; the
                // single 0 in the list is not read in that mode. The callback then refreshes the
                // sheet and notifies the host.
                deleteShoppingCartList(addType = 2, baseProductIds = mutableListOf<Int>(0),object :CommonCallBack{
                    override fun onResult(resultCode: Int, data: Any?) {
                        mDialog?.showData()
                        setDataCallback()
                    }
                })
            }
            delete_project_menu_layout!!.setOnClickListener {
                mClearAllDialog = GPCommonDialog.showConfirmDialogWithTitle(mContext!!, mActivity!!.getString(R.string.dr_warn), mActivity!!.getString(R.string.dr_clear_all_shopping_cart), mContext!!.getString(R.string.dr_cancel), mContext!!.getString(R.string.dr_sure), View.OnClickListener {
                    mClearAllDialog?.dismiss()
                }, View.OnClickListener {
                    mClearAllDialog?.dismiss()
                    // addType 0 makes getBaseProductIdOfOtherList return an empty list, so an
                    // empty baseProductIdList is sent. The callback refreshes, closes the sheet
                    // and notifies the host.
                    deleteShoppingCartList(0, baseProductIds = mutableListOf<Int>(0),object :CommonCallBack{
                        override fun onResult(resultCode: Int, data: Any?) {
                            mDialog?.showData()
                            mDialog?.dismiss()
                            setDataCallback()
                        }
                    })
                })
                mClearAllDialog?.show()
            }

            // Tapping a brand asks for confirmation, switches the cart brand, then reloads the
            // cart and only after that refreshes the sheet, because the switch call by itself does
            // not reload. The position check drops taps beyond the current list.
            mContainerAdapter.setOnItemClickListener { _, _, position ->
                if (position < mContainerList.size) {
                    val item = mContainerList[position]
                    val nowBrandName = getSelectedBrandName()
                    val newBrandName = item.brandName
                    val nowBrandId = item.brandId
                    val nowBuyText = String.format(mActivity!!.getString(R.string.dr_change_brand_name), nowBrandName, newBrandName)
                    mChangeBrandIdDialog = GPCommonDialog.showConfirmDialog(mActivity!!, nowBuyText, mActivity!!.getString(R.string.dr_cancel), mActivity!!.getString(R.string.dr_sure), View.OnClickListener {
                        mChangeBrandIdDialog?.dismiss()
                    }, View.OnClickListener {
                        mChangeBrandIdDialog?.dismiss()
                        changeShoppingCartBrandId(nowBrandId, object :CommonCallBack{
                            override fun onResult(resultCode: Int, data: Any?) {
                                shoppingCartList(object :CommonCallBack{
                                    override fun onResult(resultCode: Int, data: Any?) {
                                        mDialog?.showData()
                                        setDataCallback()
                                    }
                                })
                            }
                        })
                    })
                    mChangeBrandIdDialog?.show()
                }
            }
            // A tap on an item in any of the three lists removes just that baseProductId through
            // addType 1, which sends every other cart id from all groups.
            mRepeatItemAdapter.setOnItemClickListener { pos, _ ->
                if (pos < mRepeatItemList.size) {
                    val item = mRepeatItemList[pos]
                    deleteShoppingCartList(addType = 1, baseProductIds = mutableListOf(item.baseProductId),object :CommonCallBack{
                        override fun onResult(resultCode: Int, data: Any?) {
                            mDialog?.showData()
                            setDataCallback()
                        }
                    })
                }
            }
            mTestOtherProjectAdapter.setOnItemClickListener { pos, _ ->
                if (pos < mValidataProjectList.size) {
                    val item = mValidataProjectList[pos]
                    deleteShoppingCartList(addType = 1, baseProductIds = mutableListOf(item.baseProductId),object :CommonCallBack{
                        override fun onResult(resultCode: Int, data: Any?) {
                            mDialog?.showData()
                            setDataCallback()
                        }
                    })
                }
            }
            mInvalidateProjectAdapter.setOnItemClickListener { pos, _ ->
                if (pos < mInvalidataProjectList.size) {
                    val item = mInvalidataProjectList[pos]
                    deleteShoppingCartList(addType = 1, baseProductIds = mutableListOf(item.baseProductId),object :CommonCallBack{
                        override fun onResult(resultCode: Int, data: Any?) {
                            mDialog?.showData()
                            setDataCallback()
                        }
                    })
                }
            }
            check_detail_layout?.setOnClickListener {
                RouterUtil.RepeatItemActivityRouter.startRepeatItemActivity()
            }
        }

        /**
         * BottomSheetBehavior.from reads the behavior from the content's parent and throws if that
         * parent has none. The sheet then opens fully expanded.
         */
        override fun setContentView(contentView: View) {
            super.setContentView(contentView)
            val parent = contentView.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        /**
         * 更新数据
         */
        fun showData() {
            // rv_invidate_project_list serves as the marker that initView has run; before that,
            // nothing is touched.
            if (rv_invidate_project_list == null) {
                return
            } else {
                tv_shopping_count?.text = "${getToastProjectSize()}"
                tv_shopping_money?.text = "￥${getSelectedShoppingPrice()}"
                tv_shopping_container?.text="${getSelectBrand()}"
                // A null appCartList fails the first test, so the !! on size is only reached with
                // a non-null list. Header texts are refreshed in both branches.
                if (mShoppingCartData?.appCartList != null && (mShoppingCartData?.appCartList?.size)!! > 0) {
                    empty_layout!!.visibility = View.GONE
                    data_layout!!.visibility = View.VISIBLE
                    updateContainerList()
                    updateRepeatItemList()
                    updateValidateDataList()
                    updateInvalidateDataList()
                } else {
                    empty_layout!!.visibility = View.VISIBLE
                    data_layout!!.visibility = View.GONE
                }
            }
        }

        /**
         * 处理成共用的数据
         */
        fun transformDataToProductListData(item: ShoppingCartData.AppCartListData.ListData): ShoppingCartHandleData {
            // Only baseProductIds is filled; every other field stays as the ShoppingCartHandleData
            // constructor left it.
            val data = ShoppingCartHandleData()
            data.baseProductIds.add(item.baseProductId)
            return data
        }

        /**
         * 更新折叠布局数据
         */
        fun updateContainerList() {
            // getContainerList also resets the select flags, so after each refresh the grid marks
            // the current brand.
            mContainerList.clear()
            mContainerList.addAll(getContainerList())
            mContainerAdapter.notifyDataSetChanged()
        }

        /**
         * 更新有效布局数据
         */
        fun updateValidateDataList() {
            mValidataProjectList.clear()
            mValidataProjectList.addAll(getValidataProjectList())
            // The heading and the list are shown and hidden together; the adapter is only notified
            // when there are items.
            if (mValidataProjectList.size > 0) {
                tv_other_order_project!!.visibility = View.VISIBLE
                rl_other_order_project_list!!.visibility = View.VISIBLE
                mTestOtherProjectAdapter.notifyDataSetChanged()
            } else {
                rl_other_order_project_list!!.visibility = View.GONE
                tv_other_order_project!!.visibility = View.GONE
            }
            // The heading text is dr_other_order_project when the selected brand has repeated
            // items, and dr_order_project otherwise.
            if (getRepeatItemList() != null && getRepeatItemList().size > 0) {
                tv_other_order_project!!.text = context.getString(R.string.dr_other_order_project)
            } else {
                tv_other_order_project!!.text = context.getString(R.string.dr_order_project)
            }
        }

        /**
         * 更新失效布局数据
         */
        fun updateInvalidateDataList() {
            mInvalidataProjectList.clear()
            mInvalidataProjectList.addAll(getInValidataProjectList())
            // The whole invalid-items section is hidden when the selected brand has no
            // productState 1 items.
            if (mInvalidataProjectList.size > 0) {
                invidate_project_layout!!.visibility = View.VISIBLE
                mInvalidateProjectAdapter.notifyDataSetChanged()
            } else {
                invidate_project_layout!!.visibility = View.GONE
            }
        }

        /**
         * 更新重复项目布局数据
         */
        fun updateRepeatItemList() {
            mRepeatItemList.clear()
            mRepeatItemList.addAll(getRepeatItemList())
            // The repeated-items section shows only when the selected brand has repeated items.
            if (mRepeatItemList.size > 0) {
                repeat_item_layout!!.visibility = View.VISIBLE
                mRepeatItemAdapter.notifyDataSetChanged()
            } else {
                repeat_item_layout!!.visibility = View.GONE
            }
        }
    }

}
