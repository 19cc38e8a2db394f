/*
 * RxJava success handler that inspects the service code of each response and reacts to a fixed set
 * of codes. Some codes show a toast, one logs out and restarts the app, and others open a warning
 * dialog. Null data and unlisted codes are ignored, and the msg passed to the second constructor
 * is not kept.
 */
package com.sydatra.common.network

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.sydatra.base.BaseApplication
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libutils.ContextUtil
import com.sydatra.libutils.JsonFormatter
import com.sydatra.libutils.log.LogUtil
import io.reactivex.functions.Consumer

open class MySuccessConsumer : Consumer<BaseServiceData?> {
    private val TAG = "MySuccessConsumer"
    constructor(){

    }
    constructor(msg:String?){

    }
    @Throws(Exception::class)
    override fun accept(data: BaseServiceData?) {
        if (data != null) {
            LogUtil.i(TAG,"data=${JsonFormatter.format(data?.toString() ?: "")}")
            // Codes are compared as strings with no numeric parsing, so a code must match exactly,
            // e.g. "40003".
            when (data!!.code) {
                "40003" -> {
                    LogUtil.i(TAG,"message = ${data!!.msg}")
                    // A toast needs a Looper, so one called from a background thread is posted to the
                    // main thread's.
                    if (Looper.myLooper() == Looper.getMainLooper()) CenterToast.showText(ContextUtil.getContext(), data!!.msg + "")
                    else Handler(Looper.getMainLooper()).post { CenterToast.showText(ContextUtil.getContext(), data!!.msg + "") }
                    return
                }
                "40002", "40004", "40030" -> {
                    if (Looper.myLooper() == Looper.getMainLooper()) CenterToast.showText(ContextUtil.getContext(), data!!.msg + "")
                    else Handler(Looper.getMainLooper()).post { CenterToast.showText(ContextUtil.getContext(), data!!.msg + "") }
                }
                "40020" -> {
                    // Unlike the cases above, this toast is not posted to the main looper, and the
                    // session data is wiped before the restart is requested.
                    CenterToast.showText(ContextUtil.getContext(), data!!.msg + "")
                    SharedPreferenceUtil.token = ""
                    SharedPreferenceUtil.clearSp()
                    BaseApplication.getInstance().reStartApp(1000)
                }
                "40040", "40041", "40042" ->{
                    // A null or empty msg opens no dialog; the 30L argument matches the one
                    // MyErrorConsumer uses for its dialogs.
                    if(!TextUtils.isEmpty(data.msg))
                        RouterUtil.WarnDialogRouter.startWarnDialogActivity(data.msg, 30L)
                }
                else -> {
                }
            }
        }
    }
}
