/*
 * Stand-in for StandardGSYVideoPlayer of GSYVideoPlayer (com.shuyu:gsyVideoPlayer), a video
 * renderer that no registry serves. This plain view plays nothing: it shows the cover image
 * (thumbImageView) under the video title, with the back and full-screen buttons the app reaches
 * for, and keeps the play state the app drives (pause, resume, release). Members are those that
 * common BannerMultipleTypesAdapter and BaseVideoViewBindingActivity call.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PAUSED = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_RELEASED = 3;

    private final FrameLayout mThumbContainer;
    private final TextView mTitleView;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private View mThumbImageView;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private String mUrl;
    private String mTitle;
    private boolean mCacheWithPlay;
    private int mState = STATE_IDLE;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (36 * getResources().getDisplayMetrics().density);

        mThumbContainer = new FrameLayout(context);
        addView(mThumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(mBackButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                size, Gravity.TOP | Gravity.START);
        titleParams.leftMargin = size;
        mTitleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTitleView, titleParams);

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Takes the video to show; always accepted.
     *
     * @param cacheWithPlay whether the video would be cached while playing
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitle = title;
        mTitleView.setText(title);
        mState = STATE_IDLE;
        GSYVideoManager.register(this);
        return true;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    /** The cover shown over the whole player, replacing any earlier one. */
    public void setThumbImageView(View view) {
        mThumbContainer.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        // Stored but never called, so onPrepared and onQuitFullscreen never fire here, unlike
        // GSYVideoPlayer, which calls them as playback and full screen change.
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        // Never called in this stub; in GSYVideoPlayer it is told when the full-screen lock button
        // is tapped.
        mLockClickListener = lockClickListener;
    }

    /** The player that shows now; this stand-in has no separate full-screen copy. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * Pause, resume and release only move mState in this stub; GSYVideoPlayer acts on the media
     * itself.
     */
    public void onVideoPause() {
        if (mState == STATE_PLAYING) {
            mState = STATE_PAUSED;
        }
    }

    /** @param seek whether playback would seek back to where it paused */
    public void onVideoResume(boolean seek) {
        // The seek flag is ignored in this stub.
        if (mState == STATE_PAUSED) {
            mState = STATE_PLAYING;
        }
    }

    public void release() {
        mState = STATE_RELEASED;
    }



    /** Nothing is rendered, so a rotation needs no resize here. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig,
                                       OrientationUtils orientationUtils, boolean hideActionBar,
                                       boolean hideStatusBar) {
    }

    /** Stays in place: this stand-in has no full-screen window; returns the player shown. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar,
                                                        boolean statusBar) {
        return this;
    }
}
