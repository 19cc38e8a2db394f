/*
 * Binds rows of recommended combination products, each showing a name, a price or price range,
 * product tags, brand tags and a cart-state icon. setContent fills the views on each bind,
 * refilling two tag lists that every row shares along with their adapters. setListener wires the
 * row's clicks: expand or collapse of the tags, collection, opening the detail screen, and the
 * cart toggle. A cart click turns the item into ShoppingCartHandleData through handleData and
 * hands it to GpShoppingCartUtil. On success it calls the item listener and posts an
 * UPDATE_SHOPPING_CART_VIEW event.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sydatra.base.adapter.BaseAdapterV2
import com.sydatra.base.adapter.BaseHolderV2
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.view.widgets.ExpandTextView
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.RecommendGroupCommodityData
import com.sydatra.libutils.DebounceClickListener
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager

/**
 *  Description :化验单 -- 推荐组合商品适配器
 */
class RecommendGroupCommodityAdapter(context: Context, list:MutableList<RecommendGroupCommodityData.ResultsData>) : BaseAdapterV2<RecommendGroupCommodityData.ResultsData>(context, R.layout.dr2_item_recommend_group_commodity,list){
    var TAG = "RecommendGroupCommodityAdapter"
    /**
     * Assigned the constructor's list in init, so it refers to the same list object the adapter
     * was built with.
     */
    var menuList : List<RecommendGroupCommodityData.ResultsData> = mutableListOf()

    //商品类型标签
    var mCommdifyTypeList : MutableList<BaseTag> = mutableListOf()

    //商品分装容器标签
    var mCommdifyContainerList : MutableList<BaseTag> = ArrayList()

    /**
     * Both tag adapters are built in init over the shared lists, so clearing and refilling those
     * lists changes what the next TagLayout given the adapter will show.
     */
    var mCommdifyTypeAdapter : CommdifyTypeAdapter
    var mCommdifyContainerAdapter : CommdifyContainerAdapter

    //    从收藏过来的
    var mFavor = true
    /**
     * setContent reads the flag when it binds, to show or hide the collection button, and the row
     * click reads it when tapped. A change after binding only reaches the button on a rebind.
     */
    fun setFavor(mFavor: Boolean) {
        this.mFavor = mFavor
    }

    init {
        this.menuList = list
        mCommdifyTypeAdapter = CommdifyTypeAdapter(context, mCommdifyTypeList)
        mCommdifyContainerAdapter = CommdifyContainerAdapter(context, mCommdifyContainerList)
    }


    /**
     * Builds the cart request by copying each detail's baseProductId, the item's cartState and a
     * new BrandListData for each brand. A null detailList or brandList gives no ids or an empty
     * brand list. For example, two details and one brand give two ids and one brand entry.
     */
    private fun handleData(item: RecommendGroupCommodityData.ResultsData) : ShoppingCartHandleData {
        val data = ShoppingCartHandleData()
        item.detailList?.forEach { detailData ->
            data.baseProductIds.add(detailData.baseProductId)
        }

        data.cartState = item.cartState
        var brandList = mutableListOf<ShoppingCartHandleData.BrandListData>()
        item.brandList?.let { brands ->
            for(i in 0 until brands.size) {
                ShoppingCartHandleData.BrandListData().apply {
                    brandId = brands[i].brandId
                    brandName = brands[i].brandName
                    brandList.add(this)
                }
            }
        }
        data.brandList = brandList

        return data
    }

    override fun setContent(holder: BaseHolderV2, item: RecommendGroupCommodityData.ResultsData, position: Int) {
        holder.setTextViewText(R.id.tv_commodity_name, item.templateName)

        if (mFavor){
            holder.setViewVisibly(R.id.iv_collection_state_layout, View.VISIBLE)
        }else{
            holder.setViewVisibly(R.id.iv_collection_state_layout, View.GONE)
        }

       // Equal bounds show a single price and hide it when it is zero or less. For example, min 0
       // and max 0 hide the price, while min 10 and max 20 show the range text.
       if(item.maxPrice == item.minPrice) {
           holder.setTextViewText(
               R.id.tv_commodity_price_range,
               String.format(context!!.getString(com.sydatra.f_test_order.R.string.dr_price), item.minPrice)
           )
           if(item.maxPrice <=0){
               holder.setViewVisibly(R.id.tv_commodity_price_range, View.GONE)
           }else{
               holder.setViewVisibly(R.id.tv_commodity_price_range, View.VISIBLE)
           }

        } else {
           holder.setViewVisibly(R.id.tv_commodity_price_range, View.VISIBLE)
           holder.setTextViewText(
               R.id.tv_commodity_price_range,
               String.format(context!!.getString(com.sydatra.f_test_order.R.string.dr2_price_range), item.minPrice, item.maxPrice)
           )
        }


        // The tag lists and their adapters are single instances that every bound row shares. Each
        // bind clears the list and refills it from the current item; TagLayout builds the row's
        // views when the adapter is set, so each row keeps its own tags.
        mCommdifyTypeList.clear()
        // A null detailList is skipped, as in handleData.
        item.detailList?.forEach { detailData ->
            mCommdifyTypeList.add(BaseTag(detailData.productName))
        }

        val mCommdifyTypeLayout = holder.getView(R.id.tl_types) as TagLayout?
        mCommdifyTypeLayout?.adapter = mCommdifyTypeAdapter
        val expandhospital = holder.getView(R.id.expandhospital) as ExpandTextView?
        val params = mCommdifyTypeLayout?.layoutParams as ConstraintLayout.LayoutParams

        // Collapse the type tags to a fixed height once they have been laid out on more than three lines
        mCommdifyTypeLayout?.postDelayed(
            Runnable {
                // The 200 ms delay lets the tags lay out first, so lineCount reflects the bound
                // item. The params object is taken before the delay and written back here.
                if ((mCommdifyTypeLayout?.lineCount)!! > 3) {
                    expandhospital!!.visibility = View.VISIBLE
                    expandhospital.setState_icon_expand(R.drawable.dr_icon_arrow_down_black)
                    // 80dp is the collapsed height. The expand click listener uses the same value
                    // when it collapses the tags.
                    params.height = DensityUtil.dip2px(mContext, 80f)
                } else {
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    expandhospital!!.visibility = View.GONE
                }
                mCommdifyTypeLayout?.layoutParams = params
                mCommdifyTypeLayout?.requestLayout()
            }, 200
        )

        // Refilled before the size check below, so the check and the adapter both reflect this
        // item's brands.
        setCommdifyContainerList(item)
        val mContainerTl = holder.getView(R.id.tl_container) as TagLayout?
        if (mCommdifyContainerList.size > 0) {
            mContainerTl?.visibility = View.VISIBLE
            mContainerTl?.adapter = mCommdifyContainerAdapter
        } else {
            mContainerTl?.visibility = View.GONE
        }

        // 0 shows add, 1 shows reduce and 2 shows disabled. Any other value leaves the icon as it
        // was.
        when(item.cartState){
            0-> holder.setImageResource(R.id.iv_select_state, R.drawable.dr_icon_add)
            1-> holder.setImageResource(R.id.iv_select_state, R.drawable.dr_icon_reduce)
            2-> holder.setImageResource(R.id.iv_select_state, R.drawable.dr_icon_unenble)
        }
    }

    override fun setListener(holder: BaseHolderV2, item: RecommendGroupCommodityData.ResultsData, position: Int) {
        val expandhospital = holder.getView(R.id.expandhospital) as ExpandTextView?
                expandhospital?.setOnClickListener(View.OnClickListener {
            expandhospital.toggle()
            val mCommdifyTypeLayout = holder.getView(R.id.tl_types) as TagLayout?
            val params = mCommdifyTypeLayout?.layoutParams as ConstraintLayout.LayoutParams
            // Runs after toggle(), so checked means the tags were just expanded: wrap content with
            // an up arrow. Unchecked collapses them to 80dp with a down arrow.
            if ((expandhospital?.isChecked)!!) {
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                expandhospital?.setState_icon_hide(R.drawable.dr_icon_arrow_up_black)
            } else {
                params.height = DensityUtil.dip2px(mContext, 80f)
                expandhospital?.setState_icon_expand(R.drawable.dr_icon_arrow_down_black)
            }
            mCommdifyTypeLayout?.layoutParams = params
            mCommdifyTypeLayout?.requestLayout()
        })


        holder.setViewClick(R.id.iv_collection_state_layout){
            RouterUtil.AddGroupActivityRouter.startAddGroupActivity(2, item.id)
        }

        // The detail screen opens with type 1 when mFavor is set and type 2 otherwise, read at
        // click time.
        holder.setViewClick(R.id.recommend_layout){
            if (mFavor){
                RouterUtil.CombinationDetailActivityRouter.startActivityWithProductIdAndType(item.id, 1)
            }else{
                RouterUtil.CombinationDetailActivityRouter.startActivityWithProductIdAndType(item.id, 2)
            }
        }

        holder.setViewClick(R.id.iv_select_state_layout, object : DebounceClickListener(){
            override fun performClick(v: View?) {
               // The item is converted at click time, so the request uses the cartState the item
               // holds at that moment.
               GpShoppingCartUtil.get().gotoHandleTemplateShopState(handleData(item)){ code, obj ->
                   if (code == GpShoppingCartUtil.CALL_SUCCESS) {
                       mOnItemClickListener.onItemClick(code, obj)
                       val event = BaseEvent("UPDATE_SHOPPING_CART_VIEW")
                       // When the item's cartState is 0 as the callback runs, the select icon view
                       // is attached to the event. Otherwise the event carries no object.
                       if (item.cartState == 0)
                           event.setObject(holder.getView(R.id.iv_select_state))
                       EventBusManager.post(event)
                   }
               }
            }
        })
    }

    /**
     * Brand names become container tags. A null or empty brand list leaves no tags, which hides
     * the container row.
     */
    private fun setCommdifyContainerList(data: RecommendGroupCommodityData.ResultsData) {
        mCommdifyContainerList.clear()
        // A null or empty brandList gives no tags, which hides the container row.
        data.brandList?.forEach { brandListData ->
            mCommdifyContainerList.add(BaseTag(brandListData.brandName))
        }
    }

}
