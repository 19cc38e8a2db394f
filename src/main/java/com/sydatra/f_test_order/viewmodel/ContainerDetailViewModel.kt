/*
 * Loads one container's detail from the server and turns it into label/value rows for display. Set
 * id first, because getContainerDetail sends it with the saved token and a successful response is
 * parsed into detailData. getContainerList takes a ContainerData, such as the one posted to
 * detailData, and rebuilds containerList from its non-empty fields in a fixed order.
 */
package com.sydatra.f_test_order.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.ContainerDetailData
import com.sydatra.f_test_order.data.ContainerItemData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class ContainerDetailViewModel : BaseViewModel() {
    /**
     * Written only when a response passes isPerfectRight, so a rejected or failed call leaves the
     * previous value in place.
     */
    var detailData: MutableLiveData<ContainerDetailData.ContainerData> = MutableLiveData()
    /**
     * Rebuilt from scratch on each getContainerList call, holding at most eight rows in the
     * numbered order below.
     */
    var containerList: MutableList<ContainerItemData.ContainerItemData> = mutableListOf();
    /**
     * Sent as the "id" request field and stays 0 unless a caller sets it before
     * getContainerDetail.
     */
    var id: Int = 0;

     fun getContainerDetail() {
        var map: MutableMap<String, Any?> = mutableMapOf()
        map["id"] = id
        // A missing token throws here, before any request is built.
        map["token"] = SharedPreferenceUtil.getToken()!!
        (GPRetrofit.getInstance().getRetrofit().create(TestOrderApiService::class.java).getContainerDetail(
            NetWorkUtils.getBodyFromMap(
                map
            )
        ).compose(GPRetrofit.schedulersTransformer())).subscribe(object : MySuccessConsumer() {
            override fun accept(t: BaseServiceData?) {
                // The whole JSON data field is parsed as ContainerData and replaces the current
                // LiveData value.
                if (t?.isPerfectRight()!!) {
                    //数据处理
                    detailData.value = getMGson().fromJson<ContainerDetailData.ContainerData?>(
                        t.data, ContainerDetailData.ContainerData::class.java
                    )
                }
                // Runs after parsing for both accepted and rejected responses, so the base
                // consumer sees every reply.
                super.accept(t)
            }
        }, object : MyErrorConsumer() {
            override fun accept(t: Throwable?) {
                // Only the base error handling runs; detailData is not touched.
                super.accept(t)
            }
        })
    }

    fun getContainerList(containerData: ContainerDetailData.ContainerData) {
        // Clearing first keeps repeated calls, for example after a new detail arrives, from
        // stacking duplicate rows.
        containerList.clear()

        // TextUtils.isEmpty is true for both null and "", so such fields add no row, and the !!
        // below only ever sees a non-empty string.
        if (!TextUtils.isEmpty(containerData.containerName)) {    //1.器皿名称
            containerList.add(
                getContainerItemData(
                    getMContext().getString(R.string.dr2_container_name),
                    containerData.containerName!!
                )
            )
        }

        // A missing amount drops the capacity row. A zero or negative amount drops
        // the capacity row, and the unit is appended without a separator, e.g. 5 and "ml" give
        // "5ml".
        if (containerData.amount?.let { it > 0 } == true) {   //2.容量单位
            containerList.add(
                getContainerItemData(
                    getMContext().getString(R.string.dr2_container_unit),
                    containerData.amount.toString() + containerData.unit
                )
            )
        }

        // Rows 3 to 8 follow the same pattern: each one takes its label from a string resource and
        // its value from a field that has passed the emptiness check.
        if (!TextUtils.isEmpty(containerData.aliasName)) {    //3.器皿别名
            containerList.add(
                getContainerItemData(
                    getMContext().getString(R.string.dr2_container_alias_name),
                    containerData.aliasName!!
                )
            )
        }

        if (!TextUtils.isEmpty(containerData.additive)) {    //4.预加添加剂
            containerList.add(
                getContainerItemData(
                    getMContext().getString(R.string.dr2_container_additive),
                    containerData.additive!!
                )
            )
        }

        if (!TextUtils.isEmpty(containerData.containerUsage)) {    //5.容器用途
            containerList.add(
                getContainerItemData(
                    getMContext().getString(R.string.dr2_container_usage),
                    containerData.containerUsage!!
                )
            )
        }

        if (!TextUtils.isEmpty(containerData.step)) {    //6.流程介绍
            containerList.add(
                getContainerItemData(
                    getMContext().getString(R.string.dr2_container_step),
                    containerData.step!!
                )
            )
        }

        if (!TextUtils.isEmpty(containerData.description)) {    //7.收集注意事项
            containerList.add(
                getContainerItemData(
                    getMContext().getString(R.string.dr2_container_description),
                    containerData.description!!
                )
            )
        }

        if (!TextUtils.isEmpty(containerData.method)) {    //8.采集操作说明
            containerList.add(
                getContainerItemData(
                    getMContext().getString(R.string.dr2_container_method),
                    containerData.method!!
                )
            )
        }
    }

    /**
     * Pairs a localized label with its value as one list row.
     */
    private fun getContainerItemData(
        itemName: String, itemData: String
    ): ContainerItemData.ContainerItemData {
        return ContainerItemData.ContainerItemData(
            itemName, itemData
        )
    }
}
