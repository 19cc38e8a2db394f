/*
 * Pairs an event kind code with a title. The title is fixed at construction, while eventType is a
 * public field anyone can change.
 */
package com.sydatra.web.eventbus;

/**
 * An event from the web page to the screen that shows it.
 */
public class WebEvent {

    // 1: 网页标题加载完成 (the page title has loaded; getTitle() holds it)
    public int eventType;

    private String title;

    /**
     * The title may be null for kinds that carry none.
     */
    public WebEvent(int eventType, String title) {
        this.eventType = eventType;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
