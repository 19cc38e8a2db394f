/*
 * Stand-in for GSYSampleCallBack of GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry
 * serves: a VideoAllCallBack whose methods do nothing, for callers that override some of them.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
