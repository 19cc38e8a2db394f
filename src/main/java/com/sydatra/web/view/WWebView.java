/*
 * A WebView subclass with only the code and XML constructors, so it behaves as the platform
 * WebView wherever it is inflated.
 */
package com.sydatra.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView of the H5 pages (inflated from drweb_activity_common_web_view).
 */
public class WWebView extends WebView {

    public WWebView(Context context) {
        super(context);
    }

    public WWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
