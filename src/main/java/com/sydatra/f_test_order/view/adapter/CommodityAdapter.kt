/*
 * Binds each product row of a commodity list: category header, name, favorite icon, description,
 * attention tags, price text, brand tags and a cart-state icon. The two tag lists are shared
 * fields that setContent refills from the current item just before it hands the shared tag
 * adapters to that row's TagLayouts. A click on the cart icon builds a ShoppingCartHandleData from
 * the item, passes it to GpShoppingCartUtil and, on success, posts UPDATE_SHOPPING_CART_VIEW. A
 * click on the favorite icon sends a toggle request; the returned message decides the new favorite
 * flag and icon, and UPDATE_MY_FAVOR is posted when mType is 1.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.view.View
import com.sydatra.base.adapter.BaseAdapterV2
import com.sydatra.base.adapter.BaseHolderV2
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.data.CommdifyAttentionData
import com.sydatra.common.data.ShoppingCartHandleData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_settle_account.utils.GpShoppingCartUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.CommodityData
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.DebounceClickListener
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.interfaces.CommonCallBack
import java.util.ArrayList
import java.util.HashMap

class CommodityAdapter(context: Context?, list: List<CommodityData.ProductListData>) :
        BaseAdapterV2<CommodityData.ProductListData>(context, R.layout.dr2_item_commodity_detail, list) {

    var menuList: List<CommodityData.ProductListData> = list

    /**
     * Shared by every row: each bind clears and refills this list, so its contents always match
     * the row bound most recently.
     */
    var mCommdifyAttentionList: MutableList<CommdifyAttentionData> = ArrayList()
    var mCommdifyContainerList: MutableList<BaseTag> = ArrayList()

    /**
     * Both tag adapters wrap the shared lists above, and a null context throws here because of the
     * !! operator.
     */
    var mCommdifyAttentionAdapter: CommdifyAttentionAdapter = CommdifyAttentionAdapter(context!!, mCommdifyAttentionList)
    var mCommdifyContainerAdapter: CommdifyContainerAdapter = CommdifyContainerAdapter(context!!, mCommdifyContainerList)

    /**
     * 1="我的收藏"，收藏变更后通知刷新
     */
    var mType = 1

    fun setType(mType: Int) {
        this.mType = mType
    }

    /**
     * 设置属性标签
     */
    private fun setCommdifyAttentionList(data: CommodityData.ProductListData) {
        mCommdifyAttentionList.clear()
        data.attentions?.let {
            for (i in it.indices) {
                // Only the first two attention strings become tags. For example, ["a","b","c"]
                // yields two tags, and a sex limit can add a third.
                if (i < 2) {
                    val mCommdifyAttentionData = CommdifyAttentionData()
                    // Type 3 marks text that contains the weekday string, and 1 marks any other
                    // attention text; the sex-limit tag below uses type 2.
                    mCommdifyAttentionData.type =
                        if (it[i].contains(context!!.getString(R.string.dr2_weekday))) {
                            3
                        } else {
                            1
                        }
                    mCommdifyAttentionData.content = it[i]
                    mCommdifyAttentionList.add(mCommdifyAttentionData)
                }
            }
        }
        // A sexLimit of 0 adds no tag, 1 adds the male-only tag, and any other nonzero value adds
        // the female-only tag.
        if (data.sexLimit != 0) {
            val mCommdifyAttentionData = CommdifyAttentionData()
            mCommdifyAttentionData.content =
                if (data.sexLimit == 1) {
                    context!!.getString(R.string.dr2_only_male)
                } else {
                    context!!.getString(R.string.dr2_only_female)
                }
            mCommdifyAttentionData.type = 2
            mCommdifyAttentionList.add(mCommdifyAttentionData)
        }
    }

    /**
     * 设置容器数据
     */
    private fun setCommdifyContainerList(data: CommodityData.ProductListData) {
        mCommdifyContainerList.clear()
        // A missing brandList leaves the list empty, which hides the container row.
        data.brandList?.let {
            for (i in it.indices) {
                mCommdifyContainerList.add(BaseTag(it[i]))
            }
        }
    }

    /**
     * 收藏与取消收藏
     */
    private fun andOrCancelBaseProductFavorite(productId: Int, action: CommonCallBack?) {
        val paramsMap: MutableMap<String, Any> = HashMap()
        paramsMap["productId"] = productId
        // A null token throws here because of the !! operator, before any request is sent.
        paramsMap["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit
                .create(TestOrderApiService::class.java)
                .andOrCancelBaseProductFavorite(NetWorkUtils.getBodyFromMap(paramsMap))
                .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer() {
                    override fun accept(data: BaseServiceData?) {
                        // Only a perfectly successful response shows the server message and passes
                        // (1, message) to the callback; the row's click handler reads that message
                        // to decide the new favorite state.
                        if (data != null && data.isPerfectRight) {
                            CenterToast.showText(context,data.data?.asString)
                            action?.onResult(1, data.data?.asString)
                            if(mType==1){
                                EventBusManager.post(BaseEvent("UPDATE_MY_FAVOR"))
                            }

                        }
                        // The base consumer gets every response, whether or not it succeeded.
                        super.accept(data)
                    }
                }, object : MyErrorConsumer() {
                    override fun accept(e: Throwable?) {
                        super.accept(e)
                    }
                })
    }



    override fun setContent(holder: BaseHolderV2, item: CommodityData.ProductListData, position: Int) {
        if (item.showHeader) {
            holder.setViewVisibly(R.id.title_layout, View.VISIBLE)
            holder.setTextViewText(R.id.tv_title, item.categoryName)
        } else {
            // The title is cleared as well, so a recycled row does not keep an old category name.
            holder.setViewVisibly(R.id.title_layout, View.GONE)
            holder.setTextViewText(R.id.tv_title, "")
        }
        holder.setTextViewText(R.id.tv_commodity_name, item.productName)
        // Any nonzero favorite value counts as collected.
        if (item.favorite != 0) {
            holder.setImageResource(R.id.iv_collection_state, R.drawable.dr_icon_collection)
        } else {
            holder.setImageResource(R.id.iv_collection_state, R.drawable.dr_icon_uncollection)
        }
        // A null or empty description hides the description view.
        val isShowDesc = item.description?.isNotEmpty() ?: false
        if (isShowDesc) {
            holder.setViewVisibly(R.id.tv_commodity_desc, View.VISIBLE)
            holder.setTextViewText(R.id.tv_commodity_desc, item.description)
        } else {
            holder.setViewVisibly(R.id.tv_commodity_desc, View.GONE)
        }

        // The shared list has to be refilled before the adapter is attached, or the TagLayout
        // would show the tags of the previous row.
        setCommdifyAttentionList(item)
        val attention_layout = holder.getView(R.id.attention_layout) as TagLayout?
        attention_layout?.let {
            if (mCommdifyAttentionList.size > 0) {
                it.visibility = View.VISIBLE
                it.adapter = mCommdifyAttentionAdapter
            } else {
                it.visibility = View.GONE
            }
        }
        // Equal prices show a single price; otherwise both bounds fill the range format, e.g. min
        // 10 and max 30 give both numbers.
        if (item.maxPrice == item.minPrice) {
            holder.setTextViewText(R.id.tv_commodity_price_range, String.format(context!!.getString(R.string.dr_price), item.minPrice))
        } else {
            holder.setTextViewText(R.id.tv_commodity_price_range, String.format(context!!.getString(R.string.dr2_price_range), item.minPrice, item.maxPrice))
        }
        setCommdifyContainerList(item)
        val container_layout = holder.getView(R.id.container_layout) as TagLayout?
        container_layout?.let {
            if (mCommdifyContainerList.size > 0) {
                it.visibility = View.VISIBLE
                it.adapter = mCommdifyContainerAdapter
            } else {
                it.visibility = View.GONE
            }
        }

        // cartState wins whenever it is 0 or more; otherwise cartFlag picks the icon. For example,
        // cartState -1 with cartFlag 2 shows the disabled icon. Any value outside 0..2 sets no
        // image, so a recycled row keeps its old icon.
        when (if (item.cartState > -1) item.cartState else item.cartFlag) {
            0 -> {
                holder.setImageResource(R.id.iv_select_state, R.drawable.dr_icon_add)
            }
            1 -> {
                holder.setImageResource(R.id.iv_select_state, R.drawable.dr_icon_reduce)
            }
            2 -> {
                holder.setImageResource(R.id.iv_select_state, R.drawable.dr_icon_unenble)
            }
        }

    }

    override fun setListener(holder: BaseHolderV2, item: CommodityData.ProductListData, position: Int) {
        holder.setViewClick(R.id.commodity_layout) {
            RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(item.id)
        }
        holder.setViewClick(R.id.iv_select_state_layout, object : DebounceClickListener() {
            override fun performClick(v: View?) {

                GpShoppingCartUtil.get().gotoHandleProjectShopState(handleData(item)) { state, data ->
                    if (state == GpShoppingCartUtil.CALL_SUCCESS) {
                        mOnItemClickListener.onItemClick(state, data)
                        val baseEvent = BaseEvent("UPDATE_SHOPPING_CART_VIEW")
                        // The icon view is attached to the event whenever the item's cartState is
                        // not 0, which includes -1.
                        if(item.cartState!=0){
                            baseEvent.`object` = holder.getView(R.id.iv_select_state)
                        }
                        EventBusManager.post(baseEvent)
                    }
                }
            }
        })
        holder.setViewClick(R.id.iv_collection_state_layout) {
            // The callback is given the server message. If the message is not a String, nothing
            // changes; otherwise containing the favor-success text means the item is now
            // collected. For example, a message containing that text sets favorite to 1 and shows
            // the collected icon.
            CommodityAdapter@ this.andOrCancelBaseProductFavorite(item.id) { _, data1 ->
                val isFavor = (data1 as? String)?.contains(mContext.getString(R.string.dr2_favor_success))
                        ?: return@andOrCancelBaseProductFavorite
                item.favorite = if (isFavor) 1 else 0
                if (isFavor) {
                    holder.setImageResource(R.id.iv_collection_state, R.drawable.dr_icon_collection)
                } else {
                    holder.setImageResource(R.id.iv_collection_state, R.drawable.dr_icon_uncollection)
                }
            }
        }
    }


    /**
     * Builds the cart request for a single product. Brand ids and names are paired by index, so
     * brandList must have at least as many entries as brandIdList; a null brandList leaves every
     * name null.
     */
    private fun handleData(item: CommodityData.ProductListData): ShoppingCartHandleData {
        val data = ShoppingCartHandleData()
        data.baseProductIds.add(item.id)
        data.cartState = item.cartState
        data.cartFlag = item.cartFlag
        val list = mutableListOf<ShoppingCartHandleData.BrandListData>()
        item.brandIdList?.let {
            for (i in it.indices) {
                val mBrandListData = ShoppingCartHandleData.BrandListData()
                mBrandListData.brandId = it[i]
                mBrandListData.brandName = item.brandList?.get(i)
                list.add(mBrandListData)
            }
        }
        data.brandList = list
        return data
    }
   }
