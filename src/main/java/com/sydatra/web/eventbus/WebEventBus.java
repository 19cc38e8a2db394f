/*
 * Keeps watchers in a list and calls each one on the posting thread, one after another.
 */
package com.sydatra.web.eventbus;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the events of one web page to its watchers, in the order they were added.
 */
public class WebEventBus {

    private final List<IEventWatcher> watchers = new ArrayList<>();

    public void addWatcher(IEventWatcher watcher) {
        // Duplicates are kept, so a watcher added twice gets each event twice.
        watchers.add(watcher);
    }

    public void notifyWatchers(WebEvent event) {
        // The loop runs over a copy, so a watcher that adds watchers or calls releaseAll during
        // delivery does not disturb it; those changes apply from the next event.
        for (IEventWatcher watcher : new ArrayList<>(watchers)) {
            watcher.onNotified(event);
        }
    }

    /**
     * Drops every watcher; events posted afterwards reach no one.
     */
    public void releaseAll() {
        watchers.clear();
    }
}
