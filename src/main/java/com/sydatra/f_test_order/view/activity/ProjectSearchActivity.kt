/*
 * Lets the user search projects by keyword, pick items from paged results and return the picks to
 * the caller. Items the caller already chose arrive in the "data" extra and seed the view model's
 * selected list. Tapping a result toggles it and updates that list, and the add button sends the
 * whole list back with result code 1. Saved keywords show as history tags until results arrive.
 * Each search or pull-to-refresh asks the view model to reload, and the mSearchData observer
 * merges the page, advances pageNo and switches between the result list and the empty layout.
 */
package com.sydatra.f_test_order.view.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.widgets.keyboard.KeyboardUtils
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.AddProjectData
import com.sydatra.f_test_order.databinding.Dr2ActivityProjectSearchBinding
import com.sydatra.f_test_order.view.adapter.AddProjectAdapter
import com.sydatra.f_test_order.view.adapter.SearchHistoryeAdapter
import com.sydatra.f_test_order.viewmodel.ProjectSearchViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libwidget.view.SearchView
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView
import java.io.Serializable

@Route(path = "/testorder/projectsearchactivity")
class ProjectSearchActivity : BaseViewBindingActivity<ProjectSearchViewModel, Dr2ActivityProjectSearchBinding>() {

    lateinit var mAddProjectAdapter: AddProjectAdapter
    lateinit var mSearchHistoryeAdapter: SearchHistoryeAdapter

    /**
     * Runs after initView, so the history adapter already wraps the view model's tag list that
     * setSearchHistoryData fills.
     */
    override fun loadData() {
        super.loadData()
        viewModel?.setSearchHistoryData()
        mSearchHistoryeAdapter.notifyDataSetChanged()
        setButtonState()
    }

    override fun initView() {
        super.initView()
        // Both adapters are built on the view model's own lists, so later changes to those lists
        // appear once the adapter is notified.
        mSearchHistoryeAdapter = SearchHistoryeAdapter(mContext, viewModel?.searchHistoryTagList!!)
        binding?.tlHistory?.adapter = mSearchHistoryeAdapter

        mAddProjectAdapter = AddProjectAdapter(mContext, viewModel?.mSearchList!!)
        mAddProjectAdapter.setType(2)
        binding?.rvProjectList?.setLinearLayout()
        binding?.rvProjectList?.adapter = mAddProjectAdapter

        // The history is shown first and the result and empty views stay hidden until the first
        // non-zero page arrives.
        binding?.searchHistoryLayout?.visibility = View.VISIBLE
        binding?.clEmptyLayout?.visibility = View.GONE
        binding?.rvProjectList?.visibility = View.GONE
        binding?.searchView?.editTextView?.isFocusable = true //设置输入框可聚焦
        binding?.searchView?.editTextView?.isFocusableInTouchMode = true //设置触摸时可聚焦
        binding?.searchView?.editTextView?.requestFocus() //请求焦点

        // The keyboard request is delayed by 500 ms after focus is requested, rather than made at
        // once.
        binding?.searchView?.editTextView?.postDelayed({
            //自动弹出键盘
            KeyboardUtils.showSoftKeyboard(mActivity, binding?.searchView?.editTextView)
        }, 500)

    }

    override fun initData() {
        super.initData()
        // Preselected items passed by the caller start the choice, since the result replaces the
        // caller's list; a missing "data" extra makes this cast throw.
        viewModel?.hasSeletedList = intent.getSerializableExtra("data") as MutableList<AddProjectData.ResultsData>
        viewModel?.mSelectedList?.addAll(viewModel?.hasSeletedList!!)
    }

    override fun initEvent() {
        super.initEvent()

        // Tapping a tag only fills the input; the search itself runs when the search view reports
        // a search.
        mSearchHistoryeAdapter?.setOnItemClickListener { view, holder, position ->
            val content = viewModel?.searchHistoryTagList?.get(position)?.content ?: ""
            binding?.searchView?.editTextView?.setText(content)
        }

        binding?.rvProjectList?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {
                //下拉刷新
                viewModel?.refreshData()
            }

            override fun onLoadMore() {
                //上拉加载
                viewModel?.loadMoreData()
            }
        })

        binding?.searchView?.setOnSearchListener(object : SearchView.OnSearchListener {
            override fun onSearch(query: String?) {
                // A null query is stored as an empty keyword before the history is rebuilt and the
                // same adapter is set again to show it.
                viewModel?.saveKeyword(query ?: "")
                viewModel?.setSearchHistoryData()
                binding?.tlHistory?.adapter = mSearchHistoryeAdapter
                viewModel?.refreshData()
            }

            override fun onKeyBoardHide() {

            }
        })

        // Clears the stored keywords, then rebuilds and redisplays the now-empty history.
        binding?.ivDelete?.setOnClickListener {
            viewModel?.clearKeyword()
            viewModel?.setSearchHistoryData()
            binding?.tlHistory?.adapter = mSearchHistoryeAdapter
            CenterToast.showText(mContext, getString(R.string.dr2_clear_history))
        }

        // The first lambda argument is used as the row position: the row is toggled and redrawn,
        // the selected list is synced, then the button count is refreshed.
        mAddProjectAdapter.setOnItemClickListener { view, data ->
            viewModel?.updateProjectListByPosition(view)
            mAddProjectAdapter.notifyItemChanged(view)
            viewModel?.updateSelectDataList(view)
            setButtonState()
        }

        // Result code 1 with the full selected list, including the preselected items, under the
        // same "data" key used on input.
        binding?.tvAddGroup?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", viewModel?.mSelectedList as Serializable)
            this.setResult(1, intent)
            this.finish()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.apply {
            mSearchData.observe(this@ProjectSearchActivity, Observer {
                // A null response or one with pageNo 0 is ignored, so the history stays visible
                // and paging does not advance.
                if (it != null && it.pageNo != 0) {
                    binding?.searchHistoryLayout?.visibility = View.GONE
                    viewModel?.setProductList(it.results)
                    setButtonState()

                    // The refresh indicator is stopped only if a pull-to-refresh was running; the
                    // load-more state is ended on every accepted page.
                    if (binding?.rvProjectList?.isRefresh!!) {
                        binding?.rvProjectList?.setRefreshing(false)
                    }
                    binding?.rvProjectList?.setPullLoadMoreCompleted()

                    // pageNo here is the view model's field, reached through apply, and each
                    // accepted page moves it forward by one.
                    pageNo = pageNo + 1

                    // When the merged list is still empty, the add button is hidden along with the
                    // list and the empty layout is shown.
                    if (viewModel?.mSearchList?.size!! > 0) {
                        binding?.rvProjectList?.visibility = View.VISIBLE
                        binding?.clEmptyLayout?.visibility = View.GONE
                        binding?.tvAddGroup?.visibility = View.VISIBLE
                        mAddProjectAdapter.notifyDataSetChanged()
                    } else {
                        binding?.rvProjectList?.visibility = View.GONE
                        binding?.tvAddGroup?.visibility = View.GONE
                        binding?.clEmptyLayout?.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    private fun setButtonState() {
        // The button is enabled only while at least one item is selected; with 3 selected, the
        // count 3 is formatted into its label.
        binding?.tvAddGroup?.isEnabled = !viewModel?.mSelectedList?.isEmpty()!!
        binding?.tvAddGroup?.text = String.format(getString(R.string.dr2_add_project_num), viewModel?.mSelectedList?.size)
    }
}
