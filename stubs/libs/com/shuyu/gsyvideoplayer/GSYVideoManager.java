/*
 * Stand-in for GSYVideoManager of GSYVideoPlayer (com.shuyu:gsyVideoPlayer), which no registry
 * serves. The app calls only releaseAllVideos() (common BannerMultipleTypesAdapter.onDestroy): it
 * releases every stand-in player that has been set up and not released yet.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {

    private static final List<WeakReference<StandardGSYVideoPlayer>> sPlayers = new ArrayList<>();

    /** Called by a player when setUp gives it a video. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        sPlayers.add(new WeakReference<>(player));
    }

    /**
     * The library releases the one shared media player of its singleton, while this stub calls
     * release() on each player registered through setUp.
     */
    public static void releaseAllVideos() {
        List<WeakReference<StandardGSYVideoPlayer>> players;
        synchronized (GSYVideoManager.class) {
            players = new ArrayList<>(sPlayers);
            sPlayers.clear();
        }
        for (WeakReference<StandardGSYVideoPlayer> ref : players) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.release();
            }
        }
    }
}
