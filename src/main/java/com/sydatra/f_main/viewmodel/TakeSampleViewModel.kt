/*
 * Manages sample-taking appointments: a paged appointment list, creating an appointment at the
 * held appointTime, cancelling one by id, and fetching the latest appointment. appointTime starts
 * as the type-1 default from getAppointTimeDefalt; the caller can rewrite it, for example with a
 * value built by getAppointTimeBySelected, and addAppointOrderList sends whatever it currently
 * holds. The list and the latest appointment reach the UI through appointOrderLiveData and
 * lastData. Adding and cancelling instead report success through a CommonCallBack with code 1 and
 * show the server message in a toast. Every request carries the stored token and goes through
 * GPRetrofit's scheduler transformer.
 */
package com.sydatra.f_main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_main.data.AppointOrderData
import com.sydatra.f_test_order.apiservice.MainApiService
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit
import com.sydatra.libutils.DataTime
import com.sydatra.libutils.interfaces.CommonCallBack

class TakeSampleViewModel : BaseViewModel() {

    var lastData = MutableLiveData<AppointOrderData.Result>()
    var appointOrderLiveData = MutableLiveData<AppointOrderData.AppointOrderPage>()

    var appointTime = ""
    /**
     * The property already produces JVM methods named getAppointTime and setAppointTime, so these
     * explicit functions need other JVM names (appointTime and putAppointTime) to avoid a clash.
     */
    @JvmName("appointTime") fun getAppointTime(): String = appointTime
    @JvmName("putAppointTime") fun setAppointTime(time: String) { appointTime = time }
    var pageNo = 1
    var pageSize = 20

    init {
        // Runs when the view model is created, so appointTime already holds today's date with a
        // time five minutes ahead before any caller sets it.
        appointTime = getAppointTimeDefalt(1, "")
    }

    fun refreshData() {
        // Resetting to 1 makes the next request fetch the first page; loadMoreData keeps the
        // current pageNo, so the caller must advance it.
        pageNo = 1
        getAppointOrderList()
    }

    fun loadMoreData() {
        getAppointOrderList()
    }

    fun getAppointOrderList() {
        val map = HashMap<String, Any>()
        // The list request never filters by keyword.
        map["keyword"] = ""
        map["pageNo"] = pageNo
        map["pageSize"] = pageSize
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.let {
            it.create(MainApiService::class.java)
                .getAppointOrderList(NetWorkUtils.getBodyFromMap(map))
        }
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        appointOrderLiveData.value =
                            mGson.fromJson(data.data, AppointOrderData.AppointOrderPage::class.java)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun addAppointOrderList(commonCallBack: CommonCallBack) {
        val map = HashMap<String, Any>()
        // Sends appointTime as it stands, so any change the caller wants must be made before this
        // call.
        map["appointTime"] = appointTime
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.let {
            it.create(MainApiService::class.java)
                .addAppointOrderList(NetWorkUtils.getBodyFromMap(map))
        }
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        // The toast is posted to the activity's UI thread.
                        mActivity.runOnUiThread {
                            CenterToast.showText(mContext, data.msg)
                        }
                        // Code 1 with a null payload signals success; the callback is not invoked
                        // when the response fails isPerfectRight or when the error consumer runs.
                        commonCallBack?.onResult(1, null)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun cancelAppointOrderList(id: Int, commonCallBack: CommonCallBack) {
        // The dialog opened here is closed at the start of both the success and the error
        // consumer, so it is dismissed on every outcome of the request.
        showLoadingDialog()

        val map = HashMap<String, Any>()
        map["id"] = id
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.let {
            it.create(MainApiService::class.java)
                .cancelAppointOrderList(NetWorkUtils.getBodyFromMap(map))
        }
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()

                    if (data?.isPerfectRight()!!) {
                        mActivity.runOnUiThread {
                            CenterToast.showText(mContext, data.msg)
                        }
                        commonCallBack?.onResult(1, null)
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()

                    super.accept(e)
                }
            })
    }

    fun lastAppoint() {
        // Always asks for page 1 with size 20 and does not use or change pageNo or pageSize.
        val map = HashMap<String, Any>()
        map["keyword"] = ""
        map["pageNo"] = 1
        map["pageSize"] = 20
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit.let {
            it.create(MainApiService::class.java)
                .lastAppoint(NetWorkUtils.getBodyFromMap(map))
        }
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        // Only a JSON object updates lastData; any other payload leaves the
                        // previous value in place.
                        if (data.data.isJsonObject) {
                            lastData.value = mGson.fromJson(data.data, AppointOrderData.Result::class.java)
                        }
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    /**
     * 修改时分
     * @param hourMin "10:00"
     */
    fun getAppointTimeBySelected(hourMin: CharSequence?): String {
        // Keeps the date part before the first space of appointTime and appends hourMin plus
        // seconds, so appointTime "D 09:05" with hourMin "10:00" gives "D 10:00:00". A null
        // hourMin is inserted as the text null.
        return appointTime.split(" ").get(0) + " " + hourMin + ":00"
    }

    /**
     * 根据type 返回默认时间（lastAppointTime 不为空时直接返回）
     * 1表示当日（当前时间5分钟后）， 2表示次日10:00， 其它是 getDayBeforeNow(-2) 的10:00
     * @param type
     * @param lastAppointTime
     * @return
     */
    fun getAppointTimeDefalt(type: Int, lastAppointTime: String): String {
        var time = lastAppointTime
        // A non-empty lastAppointTime skips the whole when-block and is returned unchanged.
        if (TextUtils.isEmpty(lastAppointTime)) {
            time = when (type) {
                // 5 * 60 * 1000 is 300000 ms. The timestamp is formatted, the part after its first
                // space is taken as the time, and that time is joined to today's date.
                1 -> {
                    // 取当前时间5分钟后的时分
                    DataTime.getToday() + " " + DataTime.getDateFromStringYYMMDDHHMM2(
                        System.currentTimeMillis() + 5 * 60 * 1000
                    ).split(" ")[1]
                }

                2 -> DataTime.getTomorrow() + " 10:00"

                else -> DataTime.getDayBeforeNow(-2) + " 10:00"
            }
        }
        return time
    }
}
