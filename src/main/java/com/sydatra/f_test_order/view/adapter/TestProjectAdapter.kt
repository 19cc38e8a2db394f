/*
 * Binds each row of a list of test projects. Row 0 also shows a header built from
 * mTestProjectNumber and mKeyword, and the last row shows a bottom view. Each row shows its type,
 * cart state, favorite state, notice tags, price and brand tags. Notice tags are drawn by a new
 * WarningTagAdapter on every bind. Taps either open screens through RouterUtil or go to
 * mOnItemClickListener with code 1 (favorite toggle), 2 (cart, single project) or 3 (cart, project
 * package). Set mTestProjectNumber and mKeyword before rows bind, because the header reads them
 * only while binding.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.tagLayout.TagLayout
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.TestProjectData
import com.sydatra.libutils.DecimalUtil
import com.sydatra.libutils.ToastUtils
import com.sydatra.libutils.interfaces.CommonCallBack

/**
 * 复查项目适配器
 */

class TestProjectAdapter(context: Context, list: MutableList<TestProjectData.Result>?)
    : BaseAdapter<TestProjectData.Result>(context, R.layout.dr2_item_test_project_result, list) {

    /**
     * Read only while binding row 0, so changing it shows nothing until that row is bound again.
     */
    var mTestProjectNumber = 0//相关复查项目总产品数
    var mKeyword = ""//搜索关键词

    var commonCallBack: CommonCallBack? = null

    override fun setContent(holder: BaseHolder?, t: TestProjectData.Result?, position: Int) {
        // Header text is dr2_search_st, then the count, then dr2_and, then the keyword, then
        // dr2_relative_project_group1. With count 12 and keyword "abc", the number and keyword
        // appear in that order between the fixed strings.
        if(position == 0){
            holder?.setViewVisibly(R.id.tv_search_project_number,View.VISIBLE)
            holder?.setTextViewText(R.id.tv_search_project_number,
                    "${context.getString(R.string.dr2_search_st)}$mTestProjectNumber${
                    context.getString(R.string.dr2_and)}$mKeyword${
                    context.getString(R.string.dr2_relative_project_group1)}")
        }else {
            holder?.setViewVisibly(R.id.tv_search_project_number,View.GONE)
        }
        //最后一个按钮背景
        if(position == datas.size-1){
            // In a one-item list, position 0 is both first and last, so the header and the bottom
            // view both show.
            holder?.setViewVisibly(R.id.tv_bottom_awake,View.VISIBLE)
        }else{
            holder?.setViewVisibly(R.id.tv_bottom_awake,View.GONE)
        }
        // A productType other than 1 or 2 leaves iv_group as a previous bind of this holder left
        // it.
        if(t?.productType == 1){//单个项目
            holder?.setViewVisibly(R.id.iv_group,View.GONE)
        }else if(t?.productType == 2){//项目包
            holder?.setViewVisibly(R.id.iv_group,View.VISIBLE)
        }
        when(t?.cartFlag){
            0->{
                holder?.setImageResource(R.id.iv_reduce,R.drawable.dr2_icon_add_cart)
            }
            1->{
                holder?.setImageResource(R.id.iv_reduce,R.drawable.dr_icon_reduce)
            }
            2->{
                holder?.setImageResource(R.id.iv_reduce,R.drawable.dr_icon_unenble)
            }
        }
        // When favorite is 0, the icon depends on productType. When it is 1, both types share one
        // icon. Any other value leaves the old image.
        when(t?.favorite){
            0 ->{
                if(t.productType==2){
                    holder?.setImageResource(R.id.iv_favorite,R.drawable.dr2_icon_group_collect)
                }else if(t.productType == 1){
                    holder?.setImageResource(R.id.iv_favorite,R.drawable.dr2_icon_unselect_start)
                }
            }
            1 ->{holder?.setImageResource(R.id.iv_favorite,R.drawable.dr2_icon_select_stars)}
        }

        //注意事项adapter
        //注意事项和性别测试
        val adapter = WarningTagAdapter(mContext, ArrayList<String>())
        // The gender tag is added even when attentions is null, and the tag layout always gets a
        // fresh adapter.
        if(t?.attentions!=null){
            // Attentions come first in the list and the gender tag is appended after them, so it
            // always shows last.
            adapter.getmDataList()?.addAll(t.attentions!!)
        }
        // sexLimit is compared as a string. "1" adds the male-only text, "2" adds the female-only
        // text, and any other value adds nothing.
        when(t?.sexLimit){
            "1"->  adapter.getmDataList()?.add(mContext.getString(R.string.dr2_only_male))
            "2"->  adapter.getmDataList()?.add(mContext.getString(R.string.dr2_only_female))
        }
        holder?.getView<TagLayout>(R.id.tl_attension)?.adapter = adapter
        // This block runs after the one above and decides the final icon. For cartFlag 2 it
        // replaces dr_icon_unenble with dr2_icon_not_add_cart.
        when(t?.cartFlag){
            0->{
                holder?.setImageResource(R.id.iv_reduce,R.drawable.dr2_icon_add_cart)
            }
            1->{
                holder?.setImageResource(R.id.iv_reduce,R.drawable.dr_icon_reduce)
            }
            2->{
                holder?.setImageResource(R.id.iv_reduce,R.drawable.dr2_icon_not_add_cart)
            }
        }
        holder?.setTextViewText(R.id.tv_project_name,t?.name)

        // An empty or null description hides the view, yet its text is still set just below.
        if(TextUtils.isEmpty(t?.description)){
            holder?.setViewVisibly(R.id.tv_project_desc,View.GONE)
        }else{
            holder?.setViewVisibly(R.id.tv_project_desc,View.VISIBLE)
        }


        holder?.setTextViewText(R.id.tv_project_desc,t?.description)
        //金额
        if(t?.minPrice == t?.maxPrice){
            // minPrice must be non-null here or !! throws. When it equals maxPrice, one price is
            // shown. Otherwise the text reads "¥<min>~¥<max>", for example min 100 and max 150
            // each passed through formatMoney, and maxPrice must be non-null too.
            holder?.setTextViewText(R.id.tv_project_price,
                    "¥${DecimalUtil.formatMoney(t?.minPrice!!)}")
        }else{
            holder?.setTextViewText(R.id.tv_project_price,
                    "¥${DecimalUtil.formatMoney(t?.minPrice!!)}~¥${DecimalUtil.formatMoney(t.maxPrice!!)}")
        }

        // A null or empty brandNames hides the brand tags. Otherwise the list is cast to
        // MutableList and given to a new ClinicTagAdapter.
        if(t?.brandNames == null || t.brandNames!!.size <= 0){
            holder?.setViewVisibly(R.id.rv_brands_tag,View.GONE)
        }else{
            holder?.setViewVisibly(R.id.rv_brands_tag,View.VISIBLE)
            //品牌adapter
            val clinicTagAdapter = ClinicTagAdapter(mContext, t.brandNames as MutableList<String>)
            holder?.getView<TagLayout>(R.id.rv_brands_tag)?.adapter = clinicTagAdapter
            clinicTagAdapter.notifyDataSetChanged()
        }

    }

    override fun setListener(holder: BaseHolder?, t: TestProjectData.Result?, position: Int) {
        // If favorite is 0, a package opens the add-group screen and a single project sends code 1
        // with its id. If favorite is 1, only a single project sends code 1. So the same code both
        // adds and removes the favorite, and a favorited package does nothing.
        holder?.setViewClick(R.id.iv_favorite){
            var clickCollection = false
            if(t !=null && t.favorite==0){
                clickCollection = true
            }
            if(clickCollection){
                //收藏
                if(t?.productType == 2){
                    //项目包
                    RouterUtil.AddGroupActivityRouter.startAddGroupActivity(t.id!!)
                }else{
                    if(t?.productType == 1){//单个项目
                        //收藏单个项目
                        mOnItemClickListener?.onItemClick(1,t?.id)
                    }
                }
            }else{//取消收藏
                if(t !=null && t.favorite == 1){
                    if(t?.productType == 1){//单个项目
                        mOnItemClickListener?.onItemClick(1,t?.id)
                    }
                }
            }
            // Redraws every row after any favorite tap, even when nothing was dispatched.
            notifyDataSetChanged()
        }

        // A package opens the combination detail screen with type 1, a single project opens
        // product detail, and any other type does nothing.
        holder?.OnClickListener {
            if(t !=null && t.productType == 2){
                //项目包
                RouterUtil.CombinationDetailActivityRouter.startActivityWithProductIdAndType(t.id,1)
            }else{
                if(t !=null && t.productType == 1){//单个项目
                    RouterUtil.ProductDetailActivityRouter.startActivityWithProductId(t.id)
                }
            }
        }

        //添加功能
        holder?.let {
            it.setViewClick(R.id.iv_reduce){
                // Stores the tapped cart icon on the item before dispatch, so the receiver of
                // codes 2 and 3 can read that view from the item.
                t?.flyView = holder.getView<View>(R.id.iv_reduce)
                if(t !=null && t.productType == 1){//单个项目
                    //预约购物车 ：添加或移除项目
                    mOnItemClickListener?.onItemClick(2,t)
                }else{
                    if(t !=null && t.productType == 2){//项目包
                        mOnItemClickListener?.onItemClick(3,t)
                    }
                }
                // The toast comes after the listener call, so a tap with cartFlag 2 is still
                // dispatched.
                if(t != null && t.cartFlag == 2){
                    ToastUtils.show(context,context.getString(R.string.dr2_cart_unable_toast))
                }
            }
        }
    }


}
