/*
 * Plain mutable holder posted on the view model's callback LiveData; every field starts null, and
 * method always returns whatever key currently holds.
 */
package com.sydatra.libjetpack.base

/**
 * A one-off message from a view model to its page, carried on uc.callBackEvent.
 * Writers name what happened as [key] (the second positional argument); readers read it back as
 * [method].
 */
class BaseCallbackData(
    var data: Any? = null,
    var key: String? = null,
    var msg: String? = null,
    var callbackEvent: String? = null,
    var errMethodName: String? = null
) {
    val method: String?
        get() = key
}
