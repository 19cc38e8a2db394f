/*
 * Extends the platform WebViewClient with only a chainable setter that keeps a WebEventBus; every
 * page callback keeps the platform behaviour.
 */
package com.sydatra.web.client;

import com.sydatra.web.eventbus.WebEventBus;

/**
 * The page's WebViewClient: with it set, links and redirects load inside the WebView instead of
 * leaving for a browser.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    private WebEventBus eventBus;

    public WebViewClient setEventBus(WebEventBus eventBus) {
        this.eventBus = eventBus;
        return this;
    }
}
