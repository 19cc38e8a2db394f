/*
 * Lifecycle observer whose onDestroy runs on ON_DESTROY once registered with a Lifecycle.
 */
package com.sydatra.common.pay.interfaces

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import androidx.lifecycle.LifecycleObserver

/**
 * 界面销毁时流程接口
 */
interface ViewDestroyFlow : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
}
