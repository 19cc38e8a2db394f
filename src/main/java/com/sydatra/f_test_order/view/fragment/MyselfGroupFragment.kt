/*
 * Shows the user's own groups in a pull-to-refresh, load-more list backed by a view model that
 * holds the group list and page counter. The adapter is lateinit and built in initView, so
 * initView has to run before initEvent or the observer touch it. Each result from mData goes
 * through setGroupData and notifyDataSetChanged, ends the pull state, advances pageNo, updates the
 * group count text and switches between the list and the empty layout. A refresh is asked for on
 * every onResume, while updateData and item clicks reload from the API and then redraw.
 */
package com.sydatra.f_test_order.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.databinding.Dr2FragmentMyselfGroupBinding
import com.sydatra.f_test_order.view.adapter.RecommendGroupCommodityAdapter
import com.sydatra.f_test_order.viewmodel.MyselfGroupViewModel
import com.sydatra.libwidget.view.pulllrecyclerview.PullLoadMoreRecyclerView

class MyselfGroupFragment :
    BaseBusinessFragment<MyselfGroupViewModel, Dr2FragmentMyselfGroupBinding>() {


    /**
     * Built in initView from the view model's groupList; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRecommendGroupCommodityAdapter: RecommendGroupCommodityAdapter


    override fun initData() {
        super.initData()

    }

    override fun initEvent() {
        super.initEvent()
        binding?.rvCommodityList?.setOnPullLoadMoreListener(object :
            PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onLoadMore() {
                // 上拉加载更多
                viewModel?.loadMoreData()
            }

            override fun onRefresh() {
                // 下拉刷新

                viewModel?.refreshData()
            }

        })




        // Any item click reloads from the API; the success and why values are not checked, so the
        // list is redrawn whenever the callback runs.
        mRecommendGroupCommodityAdapter.setOnItemClickListener { position, item ->


            viewModel?.refreMyTemplateListFromApi { success, why ->
                //更新常用分组数据
                mRecommendGroupCommodityAdapter.notifyDataSetChanged()

            }

        }


        binding?.createGroupLayout?.setOnClickListener(View.OnClickListener {
            RouterUtil.AddGroupActivityRouter.startAddGroupActivity(
                0, mContext!!.getString(
                    R.string.dr2_edit_group
                )
            )
        })
    }


    override fun initView() {
        super.initView()
        binding?.rvCommodityList?.setLinearLayout()


        mRecommendGroupCommodityAdapter =
            RecommendGroupCommodityAdapter(mContext!!, viewModel?.groupList!!)

        binding?.rvCommodityList?.setAdapter(mRecommendGroupCommodityAdapter)

        mRecommendGroupCommodityAdapter.setFavor(false)


    }


    override fun initViewObservable() {
        super.initViewObservable()

        viewModel?.let { model ->
            model.mData.observe(this) {

                // The footer goes on for an empty result, or for a partial page when no footer
                // exists yet. With pageSize 10, a page of 10 keeps load-more on, a page of 7 adds
                // the footer and stops it, and an empty page stops it even if a footer is already
                // there.
                if (it.results.isNullOrEmpty() || (it.results!!.size % viewModel?.pageSize!! != 0 && !mRecommendGroupCommodityAdapter.hasFooterLayout())) {
                    // 没有更多数据时显示底部视图

                    // 没有更多数据设置为false
                    binding?.rvCommodityList?.setHasMore(false)
                    // Inflated with a null parent, so the layout params are set by hand below.
                    var mContentView = LayoutInflater.from(model.mContext)
                        .inflate(R.layout.dr_include_foot_view_layout, null);
                    //在底部添加提示控件
                    mContentView.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                    mRecommendGroupCommodityAdapter.addFooterView(mContentView)
                }


                // The view model takes the page in first, because the count and visibility checks
                // below read groupList.
                viewModel?.setGroupData(it.results)



                mRecommendGroupCommodityAdapter.notifyDataSetChanged()

                if (binding?.rvCommodityList?.isRefresh()!!) {
                    binding?.rvCommodityList?.setRefreshing(false)

                }

                if (viewModel?.groupList?.size!! > 0) {

                    binding?.tvHasAddGroupNum?.setText(
                        String.format(
                            getString(R.string.dr2_has_add_group_num),
                            viewModel?.groupList?.size
                        )
                    )

                } else {
                    binding?.tvHasAddGroupNum?.setText(getString(R.string.dr2_no_group))

                }

                binding?.rvCommodityList?.setPullLoadMoreCompleted()
                // Advanced after every delivered result, refresh results included.
                model.pageNo++

                if (viewModel?.groupList?.size!! > 0) {
                    binding?.rvCommodityList?.visibility = View.VISIBLE
                    binding?.clEmptyLayout?.visibility = View.GONE


                } else {
                    binding?.rvCommodityList?.visibility = View.GONE
                    binding?.clEmptyLayout?.visibility = View.VISIBLE

                }

            }
        }

    }


    override fun loadData() {
        super.loadData()
    }

    override fun updateData() {
        super.updateData()

        viewModel?.refreMyTemplateListFromApi { success, why ->
            //首次给viewmodel数据然后刷新
            mRecommendGroupCommodityAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Refreshes each time the fragment resumes, so the observer runs again and pageNo advances
     * again.
     */
    override fun onResume() {
        super.onResume()
        viewModel?.refreshData()

    }


}
