/*
 * Fetches the shopping cart for the saved token and publishes it as a list of RepeatItemData
 * through mRepeatData. The request is sent with the shared Retrofit setup, and each array element
 * is parsed with the base class's Gson. Every item is then marked expanded or collapsed before the
 * list is posted. Only responses that pass isPerfectRight change the LiveData, so failures leave
 * the previous value in place.
 */
package com.sydatra.f_test_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_settle_account.data.RepeatItemData
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class RepeatItemDetailViewModel : BaseViewModel(){
    /**
     * Starts as an empty list so observers get a non-null value before any response arrives.
     */
    var mRepeatData= MutableLiveData<List<RepeatItemData>>(ArrayList())
    //查看购物车
    fun checkShoppingCart(){
        val parms = HashMap<String,Any?>()
        parms["token"]= SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().getRetrofit().create<TestOrderApiService>(
            TestOrderApiService::
            class.java).checkShoppingCart(NetWorkUtils.getBodyFromMap(parms))
            .compose(GPRetrofit.schedulersTransformer()).subscribe(object : MySuccessConsumer(){
                override fun accept(data: BaseServiceData?) {
                    if(data?.isPerfectRight()!!){
                        val list= ArrayList<RepeatItemData>()
                        val arry=data.data.asJsonArray
                        // A missing or empty array still ends in an empty list being posted, which
                        // clears rows from an earlier load.
                        if (arry!=null&& arry.size()>0){
                            for (jsonElement in arry) {
                                var bean= getMGson().fromJson(jsonElement,RepeatItemData::class.java)
                                list.add(bean)
                            }
                        }
                        // 条目超过4个时展开
                        for(item in list){
                            // Example: an item with 5 sub-items is expanded, while one with
                            // exactly 4 or a null list stays collapsed.
                            if(item.getItemList()!=null&&item.getItemList()!!.size>4){
                                item.setExpand(true)
                            }else{
                                item.setExpand(false)
                            }
                        }
                        mRepeatData.value=list
                    }
                    // The base consumer runs only after the list has been posted.
                    super.accept(data)
                }
            },object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {

                    super.accept(e)
                }
            })
    }
}
