/*
 * Stand-in for VideoAllCallBack of GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry
 * serves: the player callbacks the app overrides (common BaseVideoViewBindingActivity).
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** The video is ready to play. */
    void onPrepared(String url, Object... objects);

    /** The player left full screen; objects are the title and the player. */
    void onQuitFullscreen(String url, Object... objects);
}
