/*
 * The callback that WebEventBus.notifyWatchers calls with each posted event.
 */
package com.sydatra.web.eventbus;

/**
 * Receives the events posted on a WebEventBus.
 */
public interface IEventWatcher {

    void onNotified(WebEvent event);
}
