/*
 * Callback for page lifecycle events, implemented by BaseFragment and fed by its
 * setLifecycleOwner.
 */
package com.sydatra.base.view.interfaces;

import androidx.lifecycle.Lifecycle;

public interface LifecycleEvent {
    /**
     * 监听页面生命周期
     */
    void onLifecycleEvent(Lifecycle.Event type);
}
