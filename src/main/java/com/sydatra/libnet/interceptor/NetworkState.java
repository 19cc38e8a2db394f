/*
 * Asks the system ConnectivityManager, through the context ContextUtil holds, whether a default
 * network is connected right now.
 */
package com.sydatra.libnet.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sydatra.libutils.ContextUtil;

/**
 * Whether the device has a connected network, for the cache interceptors.
 */
class NetworkState {

    static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) ContextUtil.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no default network, which counts as offline.
        return info != null && info.isConnected();
    }
}
