/*
 * Holds the state of a template edit screen and sends its three template requests, each keyed by
 * id and the stored token. getTemplateById posts the parsed EditGroupData on mEditData.
 * setProjectListData and setProductListData fill mProjectList and baseProductIdList as parallel
 * lists, and deleteDataOfList removes from both at the same index. editTemplate and deleteTemplate
 * report success as a toast plus a callback event tagged EDIT_TEMPLATE or DELETE_TEMPLATE.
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

class EditGroupViewModel:BaseViewModel() {

    var pageType = 0
    /**
     * These tags go into BaseCallbackData so that a single observer of callBackEvent can tell
     * which request finished.
     */
    companion object{
        const val EDIT_TEMPLATE = "editTemplate"
        const val DELETE_TEMPLATE = "deleteTemplate"
    }

    //项目详情
    var mEditData = MutableLiveData<EditGroupData>()

    //项目信息 为了同一个界面显示数据 统一AddProjectData.ResultsData
    var mProjectList: MutableList<AddProjectData.ResultsData> = ArrayList()

    //模版名称
    var templateName = ""

    //备注
    var remark = ""
    /**
     * Template id sent by getTemplateById, editTemplate and deleteTemplate, so it must be set
     * before any of them is called.
     */
    var id = 0

    //基础项目id
    var baseProductIdList: MutableList<Int> = ArrayList()

    //相同项目数据
    var sameGroupList = MutableLiveData<List<SameGroupData>>()

    /**
     * The JSON body is built from the map by NetWorkUtils.getBodyFromMap, and the token is
     * force-unwrapped, so a missing token throws before the request is made.
     */
    fun getTemplateById(){
        val map =HashMap<String, Any>()
        map["id"] = id

        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit
            .create(TestOrderApiService::class.java)
            .getTemplateById(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer(){
                override fun accept(data: BaseServiceData?) {
                    // Only a response that passes isPerfectRight is parsed, and super.accept runs
                    // afterwards either way.
                    if (data?.isPerfectRight()!!) {
                        // Gson maps the data element onto EditGroupData, and observers of
                        // mEditData receive the result.
                        mEditData.setValue(mGson.fromJson(data.data, EditGroupData::class.java))
                    }
                    super.accept(data)
                }

            }, object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {
                    super.accept(e)
                }
            })
    }

    /**
     * Sends the edited name, remark and product ids for the template id.
     */
    fun editTemplate(){
        val map =HashMap<String, Any>()
        map["templateName"] = templateName
        map["remark"] = remark
        map["id"] = id
        // The id list is passed through CommonDataUtil.uniqList1 before it goes into the request.
        map["baseProductIdList"] = CommonDataUtil.uniqList1(baseProductIdList)
        map["token"] = SharedPreferenceUtil.getToken()!!

        GPRetrofit.getInstance().retrofit
            .create(TestOrderApiService::class.java)
            .editTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer(){
                override fun accept(data: BaseServiceData?) {
                    // The dialog is closed before the result is checked, so it also closes when
                    // the response fails isPerfectRight.
                    dismissLoadingDialog()
                    if (data?.isPerfectRight()!!) {
                        // The toast is posted to the activity's UI thread.
                        mActivity.runOnUiThread {
                            CenterToast.showText(mContext, data.msg)
                        }
                        // Posts EDIT_TEMPLATE, so the observer tells an edit from a delete.
                        uc?.callBackEvent?.value = BaseCallbackData(null, EDIT_TEMPLATE)
                    }
                    super.accept(data)
                }

            }, object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }
            })

    }

    //删除模版
    fun deleteTemplate(){
        // Opens the loading dialog, which both the success consumer and the error consumer close.
        showLoadingDialog()
        val map =HashMap<String, Any>()
        map["id"] = id

        map["token"] = SharedPreferenceUtil.getToken()!!
        GPRetrofit.getInstance().retrofit
            .create(TestOrderApiService::class.java)
            .deleteTemplate(NetWorkUtils.getBodyFromMap(map))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer(){
                override fun accept(data: BaseServiceData?) {
                    dismissLoadingDialog()
                    if (data?.isPerfectRight()!!) {
                        mActivity.runOnUiThread {
                            CenterToast.showText(mContext, data.msg)
                        }
                        // Observers of callBackEvent see DELETE_TEMPLATE only when the delete
                        // succeeds.
                        uc?.callBackEvent?.value = BaseCallbackData(null, DELETE_TEMPLATE)
                    }
                    super.accept(data)
                }

            }, object : MyErrorConsumer(){
                override fun accept(e: Throwable?) {
                    dismissLoadingDialog()
                    super.accept(e)
                }
            })
    }

    //设置添加项目 数据
    fun setProductListData(list: List<AddProjectData.ResultsData>){
        // Replaces both lists and then rebuilds the id list from the new items in order, so index
        // i of each list refers to the same product. For example, items with baseProductId 4 and 9
        // give [4, 9].
        mProjectList.clear()
        baseProductIdList.clear()
        mProjectList.addAll(list)

        for (detailListData in list){
            baseProductIdList.add(detailListData.baseProductId)
        }
    }

    //设置项目列表数据
    fun setProjectListData(list: List<EditGroupData.DetailListData>?){
        // Appends to the current lists without clearing them, and a null list leaves both
        // unchanged.
        if (list != null) {
            for (data in list) {
                // Turns a DetailListData into a ResultsData by serializing it to JSON and parsing
                // it back, so only fields whose serialized names match are carried over.
                val dataJson = mGson.toJson(data)
                mProjectList.add(mGson.fromJson(dataJson,AddProjectData.ResultsData::class.java))

                baseProductIdList.add(data.baseProductId)
            }
        }
    }

    //删除数据
    fun deleteDataOfList(mPosition: Int){
        // Removes the same index from both lists to keep them aligned, and ignores a position at
        // or past the end. For example, with a size of 3, mPosition 3 does nothing.
        if (mProjectList.size > 0 && mPosition < mProjectList.size) {
            mProjectList.removeAt(mPosition)
            baseProductIdList.removeAt(mPosition)
        }
    }
}
