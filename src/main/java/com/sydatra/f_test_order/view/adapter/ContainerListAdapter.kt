/*
 * Binds container rows from ProductDetailData: each row shows an optional picture, the name, the
 * operation steps and three storage icons. The icons depend not on the row but on a list of
 * integer codes shared by all rows. That list is set through setTempRangeList, which refreshes
 * every row. Tapping a row opens the container detail screen by id.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.sydatra.base.adapter.BaseAdapter
import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.ProductDetailData
import com.sydatra.libimage.BitmapUtils

class ContainerListAdapter(
    context: Context?,
    list: List<ProductDetailData.Container>?
) :
    BaseAdapter<ProductDetailData.Container>(context, R.layout.dr2_item_container_list, list) {

    var mTempRangeList: ArrayList<Int> = ArrayList()

    /**
     * Replaces the shared codes rather than merging them. A null or empty list leaves the codes
     * empty, so every row then shows all three icons in the unavailable state. Example: [0, 2]
     * lights the first and third icons in every row.
     */
    fun setTempRangeList(list: List<Int>?) {
        mTempRangeList.clear()
        if (list != null && list.isNotEmpty()) {
            mTempRangeList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun setContent(holder: BaseHolder?, container: ProductDetailData.Container?, position: Int) {
        if (!TextUtils.isEmpty(container?.pic)) {
            BitmapUtils.loadBitmapToImage(
                mContext,
                container?.pic,
                holder?.getView(R.id.iv_container) as ImageView
            )
        }
        holder?.setTextViewText(R.id.tv_container_name, container?.containerName)
        // All three icons are reset to the unavailable drawable first, so each binding starts from
        // the same state whatever an earlier binding left on the views.
        holder?.setImageResource(R.id.iv_normal_atmospheric_enable, R.drawable.dr2_icon_dissaveable)
        holder?.setImageResource(R.id.iv_cold_storage_enable, R.drawable.dr2_icon_dissaveable)
        holder?.setImageResource(R.id.iv_freezing_enable, R.drawable.dr2_icon_dissaveable)
        if (mTempRangeList.size > 0) {
            for (tempRange in mTempRangeList) {
                // Codes other than 0, 1 and 2 are ignored. A duplicate code just sets the same
                // icon again.
                when (tempRange) {
                    0 -> holder?.setImageResource(
                        R.id.iv_normal_atmospheric_enable,
                        R.drawable.dr2_icon_saveable
                    )
                    1 -> holder?.setImageResource(
                        R.id.iv_cold_storage_enable,
                        R.drawable.dr2_icon_saveable
                    )
                    2 -> holder?.setImageResource(
                        R.id.iv_freezing_enable,
                        R.drawable.dr2_icon_saveable
                    )
                    else -> {

                    }
                }
            }
        }
        holder?.setTextViewText(R.id.tv_operation_steps, container?.step ?: null)
    }

    override fun setListener(holder: BaseHolder?, container: ProductDetailData.Container?, position: Int) {
        holder?.OnClickListener {
            // A null container or null id falls back to 0, which is passed to the router
            // unchanged.
            val id = container?.id ?: 0
            RouterUtil.Dr2ContainerDetailActivityRouter.startDr2ContainerDetailActivity(id)
        }
    }
}
