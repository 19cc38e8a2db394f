/*
 * Shows image paths as thumbnails through BitmapUtils, and a tap opens the full image in a new
 * ShowBigImageView.
 */
package com.sydatra.f_test_order.view.adapter

import android.content.Context

import com.sydatra.f_test_order.databinding.Dr2ItemApplyPicsBinding
import com.sydatra.libimage.BitmapUtils
import com.sydatra.libjetpack.base.BaseViewBindingAdapter
import com.sydatra.libjetpack.base.BaseViewBindingHolder
import com.sydatra.libwidget.view.ShowBigImageView

class ApplyPicAdapter(context: Context?, list: MutableList<String>) : BaseViewBindingAdapter<String, Dr2ItemApplyPicsBinding>(context, list) {
    var mImageUtil: ShowBigImageView? = null
    /**
     * Every tap creates a new viewer, and mImageUtil keeps only the latest one.
     */
    private fun showImage(path: String) {
        mImageUtil = ShowBigImageView(mContext)
        mImageUtil!!.showImage(path)
    }

    override fun setContent(holder: BaseViewBindingHolder?, item: String, i: Int) {
        // Loads into the row's own binding (the holder's).
        BitmapUtils.loadBitmapToImage(mContext, item, (holder?.binding as Dr2ItemApplyPicsBinding?)?.ivApplyPicture)
    }

    override fun setListener(holder: BaseViewBindingHolder?, item: String, i: Int) {
        (holder?.binding as Dr2ItemApplyPicsBinding?)?.ivApplyPicture?.setOnClickListener { showImage(item) }
    }
}
