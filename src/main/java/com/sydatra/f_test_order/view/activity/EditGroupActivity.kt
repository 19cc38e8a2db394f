/*
 * Drives the screen that edits or deletes one test-order group template, keeping all form state in
 * EditGroupViewModel. initData copies the intent's id and pageType into the view model, initView
 * builds the project list adapter, and loadData asks the view model for the template; its answer
 * arrives through mEditData and fills the fields. Text edits, deletions in the list and picker
 * results all update the view model first and then call setButtonState. Save and delete go through
 * the view model, and its callBackEvent closes the screen and posts a group event.
 * mAddProjectAdapter is lateinit and is set in initView, so initView must run before initEvent and
 * before any observer fires.
 */
package com.sydatra.f_test_order.view.activity

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.common.view.widgets.dialog.GPCommonDialog
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.AddProjectData
import com.sydatra.f_test_order.databinding.Dr2ActivityEditGroupBinding
import com.sydatra.f_test_order.view.adapter.AddProjectAdapter
import com.sydatra.f_test_order.viewmodel.EditGroupViewModel
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager

@Route(path = "/testorder/editgroupactivity")
class EditGroupActivity : BaseViewBindingActivity<EditGroupViewModel, Dr2ActivityEditGroupBinding>() {
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mAddProjectAdapter: AddProjectAdapter
    /**
     * A new dialog is assigned on each delete click; both button lambdas read it later, after the
     * assignment.
     */
    lateinit var mDialog: Dialog
    override fun initData() {
        super.initData()
        // A missing extra falls back to 0 for both id and pageType.
        viewModel?.id = intent.getIntExtra("id", 0)
        viewModel?.pageType = intent.getIntExtra("pageType", 0)
    }

    override fun initEvent() {
        super.initEvent()
        binding?.edGroupName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each keystroke copies the whole text into templateName. The pen icon shows only
            // while the name is empty, and the save button is re-evaluated because it depends on
            // the name.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.let {
                    binding?.edGroupName?.text.toString().also { name ->
                        it.templateName = name
                    }
                }
                if (!TextUtils.isEmpty(viewModel?.templateName)) {
                    binding?.edGroupName?.setCompoundDrawables(null, null, null, null)
                } else {
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // here to a 16dp square.
                    getDrawable(R.drawable.dr_icon_pen)!!.apply {
                        setBounds(0, 0, DensityUtil.dip2px(16f), DensityUtil.dip2px(16f))
                        binding?.edGroupName?.setCompoundDrawables(this, null, null, null)
                    }
                }
                setButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding?.edGroupRemark?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // The remark is optional, so unlike the name watcher this one does not call
                // setButtonState.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel?.let {
                        binding?.edGroupRemark?.text.toString().also { name ->
                            it.remark = name
                        }
                    }
                    if (!TextUtils.isEmpty(viewModel?.remark)) {
                        binding?.edGroupRemark?.setCompoundDrawables(null, null, null, null)
                    } else {
                        getDrawable(R.drawable.dr_icon_pen)!!.apply {
                            setBounds(0, 0, DensityUtil.dip2px(16f), DensityUtil.dip2px(16f))
                            binding?.edGroupRemark?.setCompoundDrawables(this, null, null, null)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            }
        )
        binding?.tvDelGroup?.setOnClickListener {
            // The first lambda only closes the dialog. The second closes it and starts the delete,
            // whose result comes back as the "deleteTemplate" callback.
            mDialog = GPCommonDialog.showConfirmDialogWithTitle(
                mContext,
                getString(R.string.dr2_sure_del_group),
                getString(R.string.dr2_sure_del_group_content),
                "", "", { mDialog.dismiss() }) {
                mDialog.dismiss()
                viewModel?.deleteTemplate()
            }
            mDialog.show()
        }
        binding?.tvSaveGroup?.setOnClickListener {
            // Checks run in order and only the first failure is shown. With a 21-character name
            // and one project, the too-long-name toast appears. A 30-character remark passes, but
            // 31 fails. A null remark counts as length 0.
            if (viewModel?.templateName.isNullOrEmpty() || viewModel?.baseProductIdList!!.isEmpty()) {
                CenterToast.showText(mContext, getString(R.string.dr2_group_data_is_not_empty))
            } else if (viewModel?.templateName!!.length > 20) {
                CenterToast.showText(mContext, getString(R.string.dr2_group_name_is_too_long))
            } else if ((viewModel?.remark?.length ?: 0) > 30) {
                CenterToast.showText(mContext, getString(R.string.dr2_group_remark_is_too_long))
            } else {
                viewModel?.editTemplate()
            }
        }
        binding?.addProjectLayout?.setOnClickListener {
            // The request code 1000 is matched in onActivityResult, and the current list is passed
            // so the picker can start from it.
            RouterUtil.ProjectSearchActivityRouter.startProjectSearchActivity(
                mActivity,
                1000,
                viewModel?.mProjectList
            )
        }
        // The list is redrawn only after the view model has removed the item at that position.
        mAddProjectAdapter.setOnItemClickListener { position, any ->
            viewModel?.deleteDataOfList(position)
            mAddProjectAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        super.initView()
        // fromHtml renders any markup in the two joined strings, not the raw tags.
        binding?.tvGroupName?.text = Html.fromHtml(
            getString(R.string.dr2_group_name) + getString(R.string.dr2_need_update)
        )
        binding?.tvLabContainer?.text = Html.fromHtml(
            getString(R.string.dr2_test_project) + getString(R.string.dr2_need_update)
        )
        // The adapter is built on the view model's mProjectList, and every later change made
        // through the view model is followed by notifyDataSetChanged.
        mAddProjectAdapter = AddProjectAdapter(mContext, viewModel?.mProjectList!!)
        mAddProjectAdapter.setType(1)
        binding?.rvProjectList?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding?.rvProjectList?.adapter = mAddProjectAdapter
        // pageType 1 hides the delete action. Any other value, including the default 0, shows it.
        if (viewModel?.pageType == 1) {
            binding?.tvDelGroup?.visibility = View.GONE
        } else {
            binding?.tvDelGroup?.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        super.loadData()
        //请求数据
        viewModel?.getTemplateById()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // setText fires the TextWatchers, which write the same values back and update the pen
        // icons. A null name or remark becomes an empty string first.
        viewModel?.mEditData?.observe(this, Observer {
            viewModel?.templateName = it.templateName ?: ""
            viewModel?.remark = it.remark ?: ""
            binding?.edGroupName?.setText(viewModel?.templateName)
            binding?.edGroupRemark?.setText(viewModel?.remark)
            viewModel?.setProjectListData(it.detailList)
            mAddProjectAdapter.notifyDataSetChanged()
            setButtonState()
        })
        viewModel?.uc?.callBackEvent?.observe(this, Observer {
            // The method string names the view-model call that succeeded. The screen finishes and
            // then posts DEL_GROUP or EDIT_GROUP so that EventBus subscribers can react.
            when (it.method) {
                "deleteTemplate" -> {
                    viewModel?.finish()
                    EventBusManager.post(BaseEvent("DEL_GROUP"))
                }
                "editTemplate" -> {
                    viewModel?.finish()
                    EventBusManager.post(BaseEvent("EDIT_GROUP"))
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            // If there is no result data, the button is only refreshed. The return inside apply
            // leaves onActivityResult.
            data ?: apply {
                setButtonState()
                return
            }
            // The picked items under "data" replace the product list before the button and the
            // list are refreshed.
            viewModel?.setProductListData(data!!.getSerializableExtra("data") as MutableList<AddProjectData.ResultsData>)
            setButtonState()
            mAddProjectAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Saving is enabled only when the name is non-empty and baseProductIdList has entries. For
     * example, name "A" with no products leaves the button disabled.
     */
    private fun setButtonState() {
        binding?.tvSaveGroup?.apply {
            isEnabled = !(TextUtils.isEmpty(viewModel?.templateName) ||
                    viewModel?.baseProductIdList!!.isEmpty())
        }
    }

}
