/*
 * Passes WebView callbacks on to the hosting screen. Each received title is posted as a type-1
 * WebEvent on the bus set with setEventBus, and each progress change updates the progress bar
 * found by id in the activity. setEventBus returns this so it can be chained at construction, and
 * it must be called before the page delivers a title.
 */
package com.sydatra.web.client;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sydatra.web.R;
import com.sydatra.web.eventbus.WebEvent;
import com.sydatra.web.eventbus.WebEventBus;

/**
 * The page's WebChromeClient: posts the page title (event 1) and shows the load progress in the
 * activity's progress bar.
 */
public class ChromeClient extends WebChromeClient {

    private final Activity activity;
    private WebEventBus eventBus;

    public ChromeClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    public ChromeClient setEventBus(WebEventBus eventBus) {
        this.eventBus = eventBus;
        return this;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // eventBus is read on every title, so it has to be set before the page loads.
        eventBus.notifyWatchers(new WebEvent(1, title));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Looked up on every call, so the activity's layout must contain R.id.progressbar.
        ProgressBar progressBar = activity.findViewById(R.id.progressbar);
        progressBar.setProgress(newProgress);
        // Hidden at 100 and shown below it, so the next page load shows the bar again.
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    /**
     * 3.0~5.0 file upload: called by those WebViews although it is not public WebChromeClient API.
     * Nothing is chosen unless a subclass overrides it.
     */
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
    }
}
