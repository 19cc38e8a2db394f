/*
 * Holds the activity, WebView and event bus that the page's JS bridge needs; setEventBus returns
 * this so it can be chained. onDestroy drops all three references, so this object no longer keeps
 * the activity or the WebView reachable once the screen is gone.
 */
package com.sydatra.web.utils;

import com.sydatra.web.activity.CommonWebViewActivity;
import com.sydatra.web.eventbus.WebEventBus;
import com.sydatra.web.view.WWebView;

/**
 * The "Android" object registered for H5 pages; it holds the activity whose sendCallback answers
 * a page's JS function named "_callFuncName".
 */
public class JavaScriptInterface {

    private CommonWebViewActivity activity;
    private WWebView webView;
    private WebEventBus eventBus;

    public JavaScriptInterface(CommonWebViewActivity activity, WWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public JavaScriptInterface setEventBus(WebEventBus eventBus) {
        this.eventBus = eventBus;
        return this;
    }

    /**
     * Call this when the screen is destroyed; afterwards all three fields are null.
     */
    public void onDestroy() {
        activity = null;
        webView = null;
        eventBus = null;
    }
}
