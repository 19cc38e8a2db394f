/*
 * Base activity that wires a GSY video player into a view-binding screen and keeps it in step with
 * the lifecycle. setVideoView configures the player with a back button hidden until fullscreen,
 * orientation handling that stays off until the video is prepared, and a custom fullscreen button.
 * It then checks the activity's declared configChanges. isPlay is set once the video is prepared,
 * and isPause is flipped by onPause and onResume; together they gate rotation forwarding and
 * release. initView must run before setVideoView so the declared activity list is loaded for that
 * check.
 */
package com.sydatra.common.view.activity

import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.text.TextUtils
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libjetpack.base.BaseViewModel
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

open class BaseVideoViewBindingActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseViewBindingActivity<VM, VB>() {

    private var packageInfo: PackageInfo? = null
    private var activityInfo: Array<ActivityInfo>? = null
    var svpVideoView: StandardGSYVideoPlayer? = null
    var isPlay = false
    var isPause: Boolean = true
    var orientationUtils: OrientationUtils? = null

    // Throws if the current activity is not declared with the required configChanges
    private fun checkConfigChanges() {
        var name: String = mContext.toString()
        // Keeps the text between the last '.' and the first '@'; for example
        // "a.b.PlayActivity@1f2e" gives "PlayActivity".
        name = name.substring(name.lastIndexOf(".") + 1, name.indexOf("@"))
        // orEmpty turns the check into a no-op when initView has not filled activityInfo or the
        // package lists no activities.
        for (activityInfo: ActivityInfo in activityInfo.orEmpty()) {
            val declaredName: String? = activityInfo.name
            if (declaredName != null && declaredName.contains(".")) {
                val declaredSimpleName: String = declaredName.substring(declaredName.lastIndexOf(".") + 1)
                if (declaredSimpleName == name) {
                    // Any entry whose simple name matches and whose value is not exactly 4019
                    // throws. The loop does not stop at the first match, so every same-named entry
                    // is checked.
                    if (activityInfo.configChanges != 4019) {
                        throw Exception("=====未设置configChange或未按要求设置configChange=====")
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // GET_ACTIVITIES is needed for packageInfo.activities to be filled for checkConfigChanges.
        packageInfo = packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_ACTIVITIES
        )
        activityInfo = packageInfo?.activities
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is forwarded only while a prepared video is playing and not paused.
        if (isPlay && !isPause) {
            //状态改变注意转屏
            svpVideoView?.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A player that never reached onPrepared is not released here, but the orientation
        // listener is released either way.
        if (isPlay) {
            svpVideoView?.currentPlayer?.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        // The player is paused before super.onPause, while isPause is updated after it.
        svpVideoView?.currentPlayer?.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        svpVideoView?.currentPlayer?.onVideoResume(true)
        super.onResume()
        isPause = false
    }

    fun setVideoView(player: StandardGSYVideoPlayer?, url: String?) {
        setVideoView(player, url, null, "")
    }

    fun setVideoView(player: StandardGSYVideoPlayer?, url: String?, thumb: ImageView?) {
        setVideoView(player, url, thumb, "")
    }

    fun setVideoView(player: StandardGSYVideoPlayer?, url: String?, title: String?) {
        setVideoView(player, url, null, title)
    }

    fun setVideoView(
        player: StandardGSYVideoPlayer?,
        url: String?,
        thumb: ImageView?,
        title: String?
    ) {

        // A null player or an empty url leaves all fields untouched, including any earlier
        // svpVideoView.
        if (player != null && !TextUtils.isEmpty(url)) {
            svpVideoView = player
            val backButton: ImageView? = svpVideoView?.getBackButton()
            backButton?.visibility = android.view.View.GONE

            orientationUtils = OrientationUtils(this, svpVideoView)
            // Auto-rotation stays off until onPrepared enables it, so the screen does not turn
            // before a video is ready.
            orientationUtils?.setEnable(false)
            val videoOptionBuilder: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
            if (thumb != null) {
                videoOptionBuilder.setThumbImageView(thumb)
            }

            if (!TextUtils.isEmpty(title)) {
                videoOptionBuilder.setVideoTitle(title)
            }

            videoOptionBuilder.setUrl(url)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        // isPlay becomes true only here and is never reset, so it stays true for
                        // the rest of the activity's life.
                        orientationUtils?.setEnable(true)
                        isPlay = true
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0])
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1])
                        // Leaving fullscreen returns to portrait and hides the back button again,
                        // restoring the state set above.
                        orientationUtils?.backToProtVideo()
                        svpVideoView?.getBackButton()?.visibility = android.view.View.GONE
                    }
                }).setLockClickListener { view, lock ->
                    orientationUtils?.setEnable(!lock)
                }.build(svpVideoView)
            // This replaces the player's own fullscreen handling: it shows the back button, lets
            // OrientationUtils rotate, then opens window fullscreen.
            svpVideoView?.getFullscreenButton()?.setOnClickListener {
                svpVideoView?.backButton?.visibility = android.view.View.VISIBLE
                orientationUtils?.resolveByClick()
                svpVideoView?.startWindowFullscreen(this, true, true)
            }

            // Runs after build, so a wrong configChanges value throws only after the player has
            // been configured.
            checkConfigChanges()

        }
    }


}
