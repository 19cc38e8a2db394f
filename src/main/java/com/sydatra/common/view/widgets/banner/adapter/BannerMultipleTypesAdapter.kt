/*
 * Supplies the banner library with pages of three kinds: image, video and title, each chosen by
 * the item's own viewType. onCreateHolder inflates a layout for that type and onBindView fills it.
 * Taps on an image page go to an in-app web view for http links, to a WeChat mini program for
 * other links, and to a full-size viewer when there is no link. Every bound video player is
 * collected in a list, so the host's onPause, onResume and onBackPressed calls can reach them;
 * onDestroy releases all GSY videos. Set mType before binding, because it picks how image pages
 * scale.
 */
package com.sydatra.common.view.widgets.banner.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.sydatra.base.adapter.BaseHolder
import com.sydatra.common.R
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.banner.data.BannerData
import com.sydatra.libimage.BitmapUtils
import com.sydatra.libshare.utils.WechatUtil
import com.sydatra.libutils.BuildConfigUtil
import com.sydatra.libutils.ConfigUtil
import com.sydatra.libwidget.view.ShowBigImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.youth.banner.adapter.BannerAdapter

class BannerMultipleTypesAdapter(context: Context?, data: MutableList<BannerData>?) :
        BannerAdapter<BannerData, BaseHolder>(data) {

    var mContext: Context? = context

    var data: MutableList<BannerData>? = data
    var mType: Int = 0
    /**
     * Filled by onBindView with each video player it binds; stopVideo and onBackPressed walk this
     * list.
     */
    private var player: ArrayList<StandardGSYVideoPlayer?>? = ArrayList()


    /**
     * Holds the viewer made by the latest showImage call; each tap replaces it.
     */
    private var mImageUtil: ShowBigImageView? = null

    var mOnItemClickListener: OnItemClickListener<BannerData>? = null

    /**
     * Reads viewType from the item that getRealData returns for this position, so onCreateHolder
     * and onBindView switch on the same BannerData.viewType value.
     */
    override fun getItemViewType(position: Int): Int = getRealData(position).viewType

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseHolder {
        // 2 maps to the video layout and 3 to the title layout; 1 and any other value get the
        // image layout, whose R.id.image the image and fallback branches of onBindView both use.
        val layoutId: Int = when (viewType) {
            2 -> R.layout.dr_view_banner_video
            3 -> R.layout.dr_view_banner_title
            else -> R.layout.dr_view_banner_image
        }
        val itemView: View = LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)
        return BaseHolder(itemView)
    }

    override fun onBindView(holder: BaseHolder?, data: BannerData?, position: Int, size: Int) {
        when (holder?.itemViewType) {
            1 -> {
                // Type 1, set through mType, fits the whole image inside the view. Any other
                // value crops the image to fill the view.
                if (this.mType == 1){
                    holder.getView<ImageView>(R.id.image).scaleType = ImageView.ScaleType.FIT_CENTER
                }else{
                    holder.getView<ImageView>(R.id.image).scaleType = ImageView.ScaleType.CENTER_CROP
                }

                // A non-empty imgUrl wins over res; a res of -1 means there is no local drawable,
                // so the image is left as it is.
                if (!TextUtils.isEmpty(data?.imgUrl)) {
                    BitmapUtils.loadBitmapToImage(mContext, data?.imgUrl, holder.getView<ImageView>(R.id.image))

                    // Routing example: a link starting with "http" opens the web view, a link like
                    // "pages/home" opens a mini program, and an empty link shows imgUrl full size.
                    holder?.setViewClick(R.id.image) {
                        if (!TextUtils.isEmpty(data?.linkUrl)) {
                            if (data?.linkUrl?.startsWith("http")!!) {
                                gotoWebViewActivity(data?.linkUrl)
                            } else {
                                // The cast needs mContext to be an Activity; any other Context
                                // throws here when the page is tapped.
                                gotoMiniProgram((mContext as Activity), data?.linkUrl)
                            }
                        } else {
                            showImage(data?.imgUrl.toString())
                        }
                    }
                } else if (data?.res != -1)
                {
                    holder.setImageResource(R.id.image, data?.res!!)
                }
            }
            2 -> {
                // An empty title passes null as the player title; the true argument asks GSY to
                // cache the video while it plays.
                if (TextUtils.isEmpty(data?.title)) {
                    holder?.getView<StandardGSYVideoPlayer>(R.id.player)?.setUp(data?.videoUrl, true, null)
                } else {
                    holder?.getView<StandardGSYVideoPlayer>(R.id.player)?.setUp(data?.videoUrl, true, data?.title)
                }

                // 不使用gsy自带的返回键，将返回键设置不可见
                holder?.getView<StandardGSYVideoPlayer>(R.id.player)?.backButton?.visibility = View.GONE

                // 设置开始播放图片和背景图片一样
                val imageView = ImageView(mContext)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // The thumbnail follows the same imgUrl-then-res rule as image pages and is built
                // anew on each bind.
                if (!TextUtils.isEmpty(data?.imgUrl)) {
                    BitmapUtils.loadBitmapToImage(mContext, data?.imgUrl, imageView)
                } else if (data?.res != -1) {
                    imageView.setImageResource(data?.res!!)
                }
                holder?.getView<StandardGSYVideoPlayer>(R.id.player)?.thumbImageView = (imageView)
                // A holder that is bound again adds its player again, so the same player can
                // appear more than once in the list.
                player?.add(holder.getView<StandardGSYVideoPlayer>(R.id.player))
            }
            3 -> {
                holder?.setTextViewText(R.id.bannerTitle, data?.title)
            }
            else -> {
                // Fallback types show only a local drawable, and only when res is not -1.
                if (data?.res != -1) {
                    if (holder != null) {
                        holder.setImageResource(R.id.image, data?.res!!)
                    }
                }
            }
        }
    }
    private fun gotoMiniProgram(activity: Activity, miniId: String?) {
        // Without WeChat installed, this shows a toast and opens nothing.
        if (!WechatUtil.getInstance(mContext).isWeixinAvilible(mContext)) {
            CenterToast.showText(mContext, mContext!!.getString(R.string.dr_please_install_wechat))
            return
        }
        val type: Int
        // type is 0 only for a pro config that is not a debug build; every other combination gives
        // 2.
        if (ConfigUtil.getInstance().isPro && !BuildConfigUtil.getInstance().isDebug) {
            type = 0
        } else {
            type = 2
        }
        WechatUtil.getInstance(mContext).openMiniProgram("gh_000000000000", miniId, type)
    }

    /**
     * 在WebView中打开链接
     */
    private fun gotoWebViewActivity(link: String?) {
        // A null link becomes an empty string before routing.
        RouterUtil.WebViewRouter.startCommonWebViewActivity(link ?: "", "")
    }
    fun gotoSystemBrowser(activity: Activity, data: String?) {
        val systemTo = Intent(Intent.ACTION_VIEW)

        // Any exception from parsing the URI or starting the activity, such as no app handling the
        // view intent, is caught and dropped.
        try {
            systemTo.data = Uri.parse(data)
            activity.startActivity(systemTo)
        } catch (e: Exception) {

        }
    }
    /**
     * 显示图片
     */
    private fun showImage(imageUrl: String?) {
        mImageUtil = ShowBigImageView(mContext)
        mImageUtil?.showImage(imageUrl)
    }
    
    fun onBackPressed() {
        // Clears the callbacks on each collected player but leaves playback as it is.
        if (player != null && player!!.size > 0) {
            for (v in player!!) {
                v?.setVideoAllCallBack(null)
            }
        }        
    }
    
    fun onDestroy() {
        // Releases every video held by GSYVideoManager, not only this adapter's players.
        GSYVideoManager.releaseAllVideos()
    }

    fun onPause() {
        stopVideo()
    }

    fun onResume() {
        // Calls the same stopVideo as onPause, so resuming the host also pauses every collected
        // player.
        stopVideo()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<BannerData>) {
        this.mOnItemClickListener = onItemClickListener
    }

    fun stopVideo() {
        if (player != null && player!!.size > 0) {
            for (v in player!!) {
                // The safe call skips null entries in the list.
                v?.onVideoPause()
            }
        }
    }

    interface OnItemClickListener<T> {
        fun onItemClick(type: Int, item: T)
    }

}
