package com.sydatra.common.pay.interfaces

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import b2.r_2

/**
 * 界面销毁时流程接口
 */
interface ViewDestroyFlow : r_2 {
    /**
     * Implementers get onDestroy called when the observed lifecycle reaches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
}
