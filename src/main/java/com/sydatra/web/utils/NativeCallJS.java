/*
 * Holds one WWebView reference, set by the constructor; no setter exists to replace it.
 */
package com.sydatra.web.utils;

import com.sydatra.web.view.WWebView;

/**
 * Native-to-JS side of the bridge: holds the page's WebView. The tree calls nothing on it yet
 * (the activity answers H5 itself in sendCallback).
 */
public class NativeCallJS {

    private WWebView webView;

    public NativeCallJS(WWebView webView) {
        this.webView = webView;
    }
}
