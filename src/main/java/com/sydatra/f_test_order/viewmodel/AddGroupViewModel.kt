/*
 * Backs the page that creates a test-item group. The chosen products live in productList, with
 * their ids at matching indexes in baseProductIdList. A save normally starts with
 * checkHasSameTemplate, which sends the ids and either publishes the matching groups it gets back
 * through sameGroupList or, when none come back, calls addTemplate. addTemplate reports success
 * through the callback event ADD_TEMPLATE. getTemplateById loads an existing group into mEditData
 * using the id field, and setProjectListData appends that group's detail rows to both lists. Every
 * request carries the stored token and passes through GPRetrofit's scheduler transformer.
 */
package com.sydatra.f_test_order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.CommonDataUtil
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.AddProjectData
import com.sydatra.f_test_order.data.EditGroupData
import com.sydatra.f_test_order.data.SameGroupData
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

/**
 * 新增组合
 */
class AddGroupViewModel : BaseViewModel() {
    /**
     * Group id read by getTemplateById, so it must be set before that call.
     */
    var id = 0
    var title: String? = ""
    /**
     * templateName and remark are sent unchanged by addTemplate.
     */
    var templateName: String = ""
    var remark: String = ""
    /**
     * Holds the baseProductId of each productList entry at the same index. deleteDataOfList
     * removes one position from both lists, so any change to one list must be mirrored in the
     * other.
     */
    var baseProductIdList: MutableList<Int> = mutableListOf()
    var productList: MutableList<AddProjectData.ResultsData> = mutableListOf()
    /**
     * Updated only when the duplicate check returns at least one group. An empty result never
     * touches it and leads to addTemplate instead.
     */
    var sameGroupList:MutableLiveData<List<SameGroupData>> = MutableLiveData()
    var mEditData:MutableLiveData<EditGroupData> = MutableLiveData()
    var pageType=1

    fun addTemplate() {
        val map: MutableMap<String, Any?> = HashMap()
        map["templateName"] = templateName
        map["remark"] = remark
        // The id list goes through CommonDataUtil.uniqList1 before sending, the same way as in
        // checkHasSameTemplate.
        map["baseProductIdList"] = CommonDataUtil.uniqList1(baseProductIdList)
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .addTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        // The toast is posted to the activity's UI thread. The callback event set
                        // after it tells the page that the group was saved.
                        mActivity.runOnUiThread {
                            CenterToast.showText(mContext, data?.getMsg())
                        }
                        uC?.callBackEvent?.value = BaseCallbackData(
                            null,
                            ADD_TEMPLATE
                        )
                    }
                    super.accept(data)
                }
            }, object : MyErrorConsumer() {
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    fun getTemplateById() {
        val map: MutableMap<String, Any?> = HashMap()
        map["id"] = id
        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .getTemplateById(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        // The server's data element is parsed straight into EditGroupData. Nothing
                        // is published when isPerfectRight is false.
                        mEditData.value=mGson.fromJson(data.data, EditGroupData::class.java)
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
     * Removes only when position is below productList's size, so an index past the end does
     * nothing. The same index is removed from baseProductIdList to keep the pairing. Example:
     * products [A, B, C] with ids [1, 2, 3] and position 1 leave [A, C] and [1, 3].
     */
    fun deleteDataOfList(position: Int) {
        if (productList.size > 0) {
            if (position < productList.size) {
                productList.removeAt(position)
                baseProductIdList.removeAt(position)
            }
        }
    }

    /**
     * Replaces the list with the picker's choice; each item adds one id at the same index as its
     * product, keeping both lists aligned for deleteDataOfList.
     */
    fun setProductListData(list: List<AddProjectData.ResultsData>) {
        productList.clear()
        baseProductIdList.clear()
        productList.addAll(list)
        list.forEach{
            baseProductIdList.add(it.baseProductId)
        }
    }

    /**
     * Appends to the current lists without clearing them. A null list leaves both lists unchanged.
     */
    fun setProjectListData(detailList: List<EditGroupData.DetailListData>?) {
        detailList?.forEach {
            // Each detail row is serialized to JSON and read back as a ResultsData, so only fields
            // whose JSON names match carry over.
            val json = mGson.toJson(it)
            productList.add(mGson.fromJson(json,AddProjectData.ResultsData::class.java))
        }
        // This second pass adds ids in the same order as the first pass added products, so each id
        // sits at its product's index.
        detailList?.forEach {
            baseProductIdList.add(it.baseProductId)
        }
    }

    fun checkHasSameTemplate() {
        val map: MutableMap<String, Any?> = HashMap()
        // templateId 0 is sent together with the current product ids.
        map["templateId"] = 0
        map["baseProductIdList"] = CommonDataUtil.uniqList1(baseProductIdList)
        map["token"] = SharedPreferenceUtil.getToken()
        GPRetrofit.getInstance().retrofit.create(TestOrderApiService::class.java)
            .checkHasSameTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    if (data?.isPerfectRight()!!) {
                        val array = data.data.asJsonArray
                        // A non-empty array means matching groups exist, and they go to
                        // sameGroupList for the page to handle. An empty array goes straight on to
                        // addTemplate, so the save needs no extra step.
                        if (array!=null&&array.size()>0){
                            val dataList:MutableList<SameGroupData> = mutableListOf()
                            array.forEach { json ->
                                val sameGroupData:SameGroupData=mGson.fromJson(json,SameGroupData::class.java)
                                dataList.add(sameGroupData)
                            }
                            sameGroupList.value=dataList
                        }else{
                            addTemplate()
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

    companion object {
        /**
         * Event key carried in the callback event after a successful addTemplate.
         */
        const val ADD_TEMPLATE = "addTemplate"
    }
}
