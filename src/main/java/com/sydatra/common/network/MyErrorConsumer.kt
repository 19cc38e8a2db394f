/*
 * RxJava error handler that logs each throwable with an optional prefix. When the throwable's text
 * points to a network or server failure, it opens a warning dialog through the router.
 */
package com.sydatra.common.network

import android.text.TextUtils
import com.sydatra.common.R
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.libutils.ContextUtil
import com.sydatra.libutils.log.LogUtil
import io.reactivex.functions.Consumer

open class MyErrorConsumer : Consumer<Throwable?> {
    private val TAG = "MyErrorConsumer"
    private var msg: String=""
    constructor(){

    }
    constructor(msg:String){
        this.msg=msg
    }
    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        // A null throwable, or one with a null or empty message, is only logged and never shows a
        // dialog.
        if(throwable?.message.isNullOrEmpty()){
            LogUtil.i(TAG,"message empty")
            return
        }
        LogUtil.i(TAG,"${msg}:throwable message=${throwable?.message}")
        try {
            var message=""
            // Matching is by substring of toString(), so a throwable whose text includes "HTTP
            // 504" picks the network message, and any text containing 404, 401 or 403 picks the
            // server message.
            if (throwable.toString().contains("java.net.UnknownHostException")||throwable.toString().contains("504")) {
                message= ContextUtil.getContext().getString(R.string.dr_network_error)
            } else if (throwable.toString().contains("404")||throwable.toString().contains("401")||throwable.toString().contains("403")) {
                message=ContextUtil.getContext().getString(R.string.dr_server_error)
            }
            // Throwables that match neither case leave message empty, so no dialog opens.
            if(!TextUtils.isEmpty(message)){
                RouterUtil.WarnDialogRouter.startWarnDialogActivity(message, 30L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
