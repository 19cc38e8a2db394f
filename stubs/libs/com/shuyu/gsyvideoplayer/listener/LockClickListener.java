/*
 * Stand-in for LockClickListener of GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry
 * serves: told when the user locks or unlocks the full-screen player.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
