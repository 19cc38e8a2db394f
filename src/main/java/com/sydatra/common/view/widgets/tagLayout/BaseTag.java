/*
 * A mutable holder of one tag's text; the content can be replaced after creation.
 */
package com.sydatra.common.view.widgets.tagLayout;

/**
 * One text tag shown in a TagLayout.
 */
public class BaseTag {
    private String content;

    public BaseTag(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
