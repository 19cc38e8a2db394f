/*
 * Builds a screen for creating or editing a named set of lab projects, with a remark and a list of
 * chosen products, all held in AddGroupViewModel. Intent extras go into the view model in
 * initData; initView then builds the list adapter over viewModel.productList. initView must run
 * before initEvent, because initEvent uses the lateinit adapter. Products come back from a search
 * screen through onActivityResult, and the view model merges them. Saving first validates the
 * inputs, then asks the view model for same-name templates; a confirm dialog can lead to
 * addTemplate. A completed add closes this screen and posts an ADD_TEMPLATE EventBus event, which
 * every registered instance also answers by finishing.
 */
package com.sydatra.f_test_order.view.activity

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydatra.base.view.BaseEvent
import com.sydatra.common.arouter.RouterUtil
import com.sydatra.common.view.widgets.CenterToast
import com.sydatra.f_test_order.R
import com.sydatra.f_test_order.data.AddProjectData.ResultsData
import com.sydatra.f_test_order.databinding.Dr2ActivityAddGroupBinding
import com.sydatra.f_test_order.view.adapter.AddProjectAdapter
import com.sydatra.f_test_order.view.widget.GPDialog
import com.sydatra.f_test_order.viewmodel.AddGroupViewModel
import com.sydatra.libjetpack.base.BaseCallbackData
import com.sydatra.libjetpack.base.BaseViewBindingActivity
import com.sydatra.libutils.DensityUtil
import com.sydatra.libutils.EventBusManager
import com.sydatra.libutils.log.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @class describe 新建组套页
 */
@Route(path = "/testorder/addgroupactivity")
class AddGroupActivity :
    BaseViewBindingActivity<AddGroupViewModel, Dr2ActivityAddGroupBinding>() {
    /**
     * Built over viewModel.productList in initView. Every change to the view model's list is
     * followed by notifyDataSetChanged here, instead of handing the adapter new data.
     */
    lateinit var mAddProjectAdapter: AddProjectAdapter
    /**
     * Assigned only when a same-name result arrives. The dialog's button lambdas read it after
     * that assignment.
     */
    lateinit var mDialog: Dialog

    companion object {
        /**
         * Used to start the product search and to recognise its result in onActivityResult.
         */
        const val REQUEST_CODE: Int = 1000
    }

    override fun initData() {
        super.initData()
        viewModel?.apply {
            // Id 0 means there is no existing template to load, since loadData fetches only when
            // id > 0. Type defaults to 1, and type 2 switches the screen to the save-to-my-group
            // texts.
            id = intent.getIntExtra("id", 0)
            pageType = intent.getIntExtra("type", 1)
            title = intent.getStringExtra("title")
        }
    }

    override fun initView() {
        super.initView()
        // A non-empty title extra replaces the toolbar title, but pageType 2 overrides it again
        // just below.
        if (!TextUtils.isEmpty(viewModel?.title)) {
            binding?.toolbar?.setTitleText(viewModel?.title)
        }

        EventBusManager.register(this)

        // 编辑页保存到我的组套
        if (viewModel?.pageType == 2) {
            binding?.tvSaveGroup?.text = mContext.getString(R.string.dr_sure2)
            binding?.toolbar?.setTitleText(mContext.getString(R.string.dr2_save_to_myself_group))
        }

        // 组套信息
        binding?.tvGroupName?.text = Html.fromHtml(
            getString(R.string.dr2_group_name) + getString(R.string.dr2_need_update)
        )

        // 添加实验项目
        binding?.tvLabContainer?.text = Html.fromHtml(
            getString(R.string.dr2_test_project) + getString(R.string.dr2_need_update)
        )

        // 保存组套按钮状态
        setButtonState()

        // 添加实验项目Adapter
        mAddProjectAdapter = AddProjectAdapter(mContext, viewModel?.productList!!).apply {
            setType(1)
        }

        binding?.rvProjectList?.apply {
            layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = mAddProjectAdapter
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.edGroupName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The text is read from the view, not from s. An empty field gets a 16dp pen icon
                // on its left; a non-empty field clears it.
                viewModel?.templateName = binding?.edGroupName?.text.toString();
                if (!TextUtils.isEmpty(viewModel?.templateName)) {
                    binding?.edGroupName?.setCompoundDrawables(null, null, null, null);
                } else {
                    val drawable = getDrawable(R.drawable.dr_icon_pen)
                    drawable!!.setBounds(
                        0,
                        0,
                        DensityUtil.dip2px(16f),
                        DensityUtil.dip2px(16f)
                    )
                    binding?.edGroupName?.setCompoundDrawables(drawable, null, null, null)
                }

                // Only the name watcher refreshes the button, because the remark never affects
                // whether saving is enabled.
                setButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding?.edGroupRemark?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel?.remark = binding?.edGroupRemark?.text.toString();
                if (!TextUtils.isEmpty(viewModel?.remark)) {
                    binding?.edGroupRemark?.setCompoundDrawables(null, null, null, null);
                } else {
                    val drawable = getDrawable(R.drawable.dr_icon_pen)
                    drawable!!.setBounds(
                        0,
                        0,
                        DensityUtil.dip2px(16f),
                        DensityUtil.dip2px(16f)
                    )
                    binding?.edGroupRemark?.setCompoundDrawables(drawable, null, null, null)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding?.tvSaveGroup?.setOnClickListener {

            // The checks run in order: an empty name or no products, then a name over 20
            // characters, then a remark over 30 characters, where a null remark counts as 0. For
            // example, a 21-character name stops at the second check.
            if (viewModel?.templateName.isNullOrEmpty() ||
                viewModel?.baseProductIdList?.isEmpty()!!
            ) {
                CenterToast.showText(mContext, getString(R.string.dr2_group_data_is_not_empty))
                return@setOnClickListener
            }

            // 校验名称字段长度
            if (viewModel?.templateName?.length!! > 20) {
                CenterToast.showText(
                    mContext, getString(R.string.dr2_group_name_is_too_long)
                )
                return@setOnClickListener
            }

            // 校验备注字段长度
            if ((viewModel?.remark?.length ?: 0) > 30) {
                CenterToast.showText(
                    mContext, getString(R.string.dr2_group_remark_is_too_long)
                )
                return@setOnClickListener
            }

            // The result arrives asynchronously through sameGroupList, observed in
            // initViewObservable.
            viewModel?.checkHasSameTemplate()
        }

        binding?.addProjectLayout?.setOnClickListener {
            //添加实验项目页
            RouterUtil.ProjectSearchActivityRouter.startProjectSearchActivity(
                mActivity, REQUEST_CODE, viewModel?.productList
            )
        }

        // Adapter事件
        mAddProjectAdapter.setOnItemClickListener { position, bean ->
            // 删除数据
            viewModel?.deleteDataOfList(position)
            // The item is removed by position and then the whole list is redrawn.
            mAddProjectAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 加载或刷新数据
     */
    override fun loadData() {
        super.loadData()

        // The !! throws if the view model's id is null.
        if (viewModel?.id!! > 0) {
            viewModel?.getTemplateById()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Both this observer and the one further down react to "addTemplate". Only the second one
        // posts the EventBus event.
        viewModel?.uc?.callBackEvent?.observe(this, { it: BaseCallbackData ->
            if ("addTemplate" == it.method) {
                finish()
            }
        })

        /**
         * 相同Group
         */
        viewModel?.apply {
            sameGroupList.observe(this@AddGroupActivity) {
                // Only the first match is shown. An empty list opens no dialog here.
                if (it?.size!! > 0) {
                    val templateCorrect = it[0]

                    // The first lambda only closes the dialog. The second closes it and adds the
                    // template anyway.
                    mDialog = GPDialog.showSameGroupDialog(mContext, templateCorrect,
                        {
                            mDialog.dismiss()
                        },
                        {
                            mDialog.dismiss()
                            viewModel?.addTemplate()
                        })
                    mDialog.show()
                }
            }

            // 编辑数据
            mEditData.observe(this@AddGroupActivity, {
                viewModel?.apply {
                    // Null fields become empty strings. The setText calls below fire the
                    // TextWatchers, which write the same values back and update the icons and the
                    // button.
                    templateName = it.templateName ?: ""
                    remark = it.remark ?: ""
                }

                //设置编辑内容
                binding?.edGroupName?.setText(viewModel?.templateName)
                binding?.edGroupRemark?.setText(viewModel?.remark)

                viewModel?.setProjectListData(it.detailList)
                mAddProjectAdapter.notifyDataSetChanged()
                setButtonState()
            })

            uc?.callBackEvent?.observe(this@AddGroupActivity, { it: BaseCallbackData ->
                when (it.method) {
                    "addTemplate" -> {
                        finish()
                        // The event reaches onBusEvent on every registered instance, including any
                        // other copy of this screen still in the back stack.
                        EventBusManager.post(BaseEvent("ADD_TEMPLATE"))
                    }
                }
            })
        }
    }

    /**
     * 实现 onActivityResult 方法接收返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE) {
            // A null result, such as returning without a choice, only re-evaluates the button.
            if (data == null) {
                setButtonState()
                return
            }

            // The extra is cast unchecked to MutableList<ResultsData>. A missing extra makes the
            // cast throw.
            viewModel?.setProductListData(data.getSerializableExtra("data") as MutableList<ResultsData>)

            setButtonState()

            mAddProjectAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: BaseEvent) {
        LogUtil.i(TAG, "onBusEvent: object = $event")
        if (event.name == "ADD_TEMPLATE") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so a finished screen no longer receives
        // ADD_TEMPLATE.
        EventBusManager.unregister(this)
    }

    /**
     * 设置button状态
     */
    private fun setButtonState() {
        binding?.tvSaveGroup?.apply {
            // The button is enabled only with a non-empty name and at least one product id. The !!
            // throws if baseProductIdList is null.
            isEnabled = !TextUtils.isEmpty(viewModel?.templateName) &&
                    !viewModel?.baseProductIdList?.isEmpty()!!
        }
    }
}
