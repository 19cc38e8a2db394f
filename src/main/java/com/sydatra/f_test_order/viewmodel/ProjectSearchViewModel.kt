/*
 * Backs a paged product search that keeps a keyword history and a set of picked items across
 * searches. saveKeyword stores mKeyword and appends it to the persisted history. refreshData or
 * loadMoreData then call searchBaseProductForTemplate, which posts the parsed AddProjectData into
 * mSearchData. setProductList is a separate step that merges a page into mSearchList. Picks live
 * both as each item's selected flag and in mSelectedList by baseProductId, and setProductList
 * re-applies mSelectedList to each new page so that earlier picks stay marked.
 */
package com.sydatra.f_test_order.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.sydatra.common.network.MyErrorConsumer
import com.sydatra.common.network.MySuccessConsumer
import com.sydatra.common.network.NetWorkUtils
import com.sydatra.common.utils.SharedPreferenceUtil
import com.sydatra.common.view.widgets.tagLayout.BaseTag
import com.sydatra.f_test_order.apiservice.TestOrderApiService
import com.sydatra.f_test_order.data.AddProjectData
import com.sydatra.f_test_order.data.AddProjectData.ResultsData
import com.sydatra.libjetpack.base.BaseViewModel
import com.sydatra.libnet.data.BaseServiceData
import com.sydatra.libnet.retrofit.GPRetrofit

class ProjectSearchViewModel : BaseViewModel() {
    /**
     * Tag view of searchHistoryList; only setSearchHistoryData rebuilds it.
     */
    var searchHistoryTagList: MutableList<BaseTag> = ArrayList()
    /**
     * Page sent with every search. Only refreshData resets it to 1 and nothing here increments it,
     * so the caller must raise it before loadMoreData.
     */
    var pageNo = 1
    var pageSize = 20
    var mSearchData = MutableLiveData<AddProjectData>(AddProjectData())
    var mSearchList: MutableList<ResultsData> = ArrayList()              //搜索结果列表
    var mSelectedList: MutableList<ResultsData> = ArrayList()                    //已经选中条目
    var searchHistoryList: MutableList<String> = arrayListOf()           //搜索历史数据
    var mKeyword = ""                                       //搜索关键字
    var hasSeletedList: MutableList<ResultsData> = arrayListOf()         //已经选中的条目

    /**1、*******************请求网络数据区域*******************************/

    /**
     * 搜索项目条目
     */
    fun searchBaseProductForTemplate() {
        val params = HashMap<String, Any>()
        params["keyword"] = mKeyword.toString()
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        // A stored token is required; the !! throws before the request is built if it is null.
        params["token"] = SharedPreferenceUtil.token!!
        val mTestOrderApiService = GPRetrofit.getInstance().retrofit.create(
            TestOrderApiService::class.java
        )
        mTestOrderApiService.searchBaseProductForTemplate(NetWorkUtils.getBodyFromMap(params))
            .compose(GPRetrofit.schedulersTransformer())
            .subscribe(object : MySuccessConsumer() {
                override fun accept(data: BaseServiceData?) {
                    // mSearchData changes only for a response that isPerfectRight accepts;
                    // otherwise observers keep the previous value.
                    if (data?.isPerfectRight()!!) {
                        mSearchData.value =
                            mGson.fromJson(
                                data.data,
                                AddProjectData::class.java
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

    /**2、*****************设置数据区域*****************************/

    /**
     * 设置列表数据
     */
    fun setProductList(productList: List<ResultsData>?) {
        // Page 1 replaces the list and later pages append, so pageNo must still match the page
        // these results came from.
        if (pageNo == 1) {
            mSearchList.clear()
        }
        productList?.let {
            mSearchList.addAll(it)
            //更新选择条目
            if (mSelectedList.size > 0) {
                // Re-marks earlier picks by baseProductId. For example, a pick with id 7 marks
                // whichever merged entry has id 7. Flags are only set to true here, never cleared.
                for (i in mSelectedList) {
                    for ((index, value) in mSearchList.withIndex()) {
                        if (i.baseProductId == value.baseProductId) {
                            mSearchList[index].selected = true
                        }
                    }
                }
            }
        }
    }

    /**
     * 刷新列表
     */
    fun refreshData() {
        pageNo = 1
        searchBaseProductForTemplate()
    }

    /**
     * 加载列表
     */
    fun loadMoreData() {
        // Requests pageNo as it stands, so the increment for the next page has to happen before
        // this call.
        searchBaseProductForTemplate()
    }

    /**
     * 条目选择刷新
     */
    fun updateProjectListByPosition(position: Int) {
        // Out-of-range positions are ignored. Call this before updateSelectDataList, which reads
        // the flag toggled here.
        if (mSearchList.size > 0 && position < mSearchList.size) {
            mSearchList.get(position).apply {
                selected = !selected
            }
        }
    }

    /**
     * 更新传递的数据集合
     */
    fun updateSelectDataList(position: Int) {
        if (mSearchList.size > 0 && position < mSearchList.size) {
            val resultData = mSearchList[position]
            if (resultData.selected) {
                //选择
                if (mSelectedList.size > 0) {
                    // The id is already recorded, so the item is not added twice.
                    for (value in mSelectedList) {
                        if (value.baseProductId == resultData.baseProductId) {
                            return
                        }
                    }
                }
                mSelectedList.add(resultData)
            } else {
                //非选择
                if (mSelectedList.size > 0) {
                    // Removes the first entry with the same id and returns at once, so iteration
                    // never continues over the modified list.
                    for ((index, value) in mSelectedList.withIndex()) {
                        if (value.baseProductId == resultData.baseProductId) {
                            mSelectedList.removeAt(index)
                            return
                        }
                    }
                }
            }
        }
    }


    /**
     * 设置搜索记录数据
     */
    fun setSearchHistoryData() {
        searchHistoryTagList.clear()
        val spString = SharedPreferenceUtil.pro_search_list
        // With no stored string, searchHistoryList keeps its current contents and the tag list
        // stays empty.
        if (!TextUtils.isEmpty(spString)) {
            val type = object : TypeToken<List<String>>() {}.type
            // Replaces the list with the parsed one; for example, stored ["a","b"] gives two
            // entries and two BaseTags in that order.
            searchHistoryList =
                mGson.fromJson<MutableList<String>>(spString, type)
            searchHistoryList?.let {
                for (i in it) {
                    searchHistoryTagList.add(
                        BaseTag(i)
                    )
                }
            }
        }
    }

    /**
    * 保存搜索关键词到搜索记录
    */
    fun saveKeyword(keyword: String) {
        mKeyword = keyword
        if (!TextUtils.isEmpty(mKeyword)) {
            // Duplicates are skipped and new keywords go to the end. History [a] plus b becomes
            // [a, b] and is written out, while saving a again writes nothing. An empty keyword
            // still overwrites mKeyword.
            if (!searchHistoryList.contains(mKeyword)) {
                searchHistoryList.add(mKeyword)
                SharedPreferenceUtil.pro_search_list = mGson.toJson(searchHistoryList)
            }
        }
    }

    /**
     * 清除搜索记录
     */
    fun clearKeyword() {
        searchHistoryList.clear()
        // Stores the empty list as a JSON array instead of removing the key, so
        // setSearchHistoryData later parses it to an empty history.
        SharedPreferenceUtil.pro_search_list = mGson.toJson(searchHistoryList)
    }

}
