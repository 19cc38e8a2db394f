/*
 * Builds a centered confirmation dialog that shows a same-group template's name, remark and joined
 * product names. Each text is inserted into a string resource and rendered through Html.fromHtml.
 * The caller's cancel and OK listeners are attached to the two buttons. The dialog is returned
 * unshown, and nothing here dismisses it, so the caller must show it and close it, normally from
 * those listeners.
 */
package com.sydatra.f_test_order.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.common.utils.SystemUIUtil;
import com.sydatra.f_test_order.R;
import com.sydatra.f_test_order.data.SameGroupData;
import com.sydatra.libutils.DensityUtil;
import com.sydatra.libutils.DialogHelper;
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog;

/**
 * 自定义Dialog
 *
 */
public class GPDialog extends SystemUIUtil {
    private static SpectrumLoadingDialog mWaitDialog;
    private static Dialog mDialog;
    /**
     * Each instance passes the current values of the two shared static fields to
     * DialogHelper.addDialog; showSameGroupDialog neither reads nor assigns them.
     */
    public GPDialog(){
        // 记住弹出的Dialog
        DialogHelper.addDialog(mDialog);
        DialogHelper.addDialog(mWaitDialog);
    }

    public static Dialog showSameGroupDialog(Context context, SameGroupData sameGroupData, View.OnClickListener mOnCancelListener, View.OnClickListener mOnOKListener) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.dr2_dialog_same_group, null);
        TextView tvSameGroupName = convertView.findViewById(R.id.tv_same_group_name);
        TextView tvSameGroupRemark = convertView.findViewById(R.id.tv_same_group_remark);
        TextView tvSameGroupProject = convertView.findViewById(R.id.tv_same_group_project);
        TextView cancelBtn = convertView.findViewById(R.id.alert_cancel_button);
        TextView okBtn = convertView.findViewById(R.id.alert_sure_button);
        tvSameGroupName.setText(Html.fromHtml(context.getString(R.string.dr2_same_group_name, sameGroupData.getTemplateName())));
        tvSameGroupRemark.setText(Html.fromHtml(context.getString(R.string.dr2_same_group_remark, sameGroupData.getRemark())));
        // Stays empty when the name list is null or empty, so the project line is then formatted
        // with an empty argument.
        String projects = "";
        if (null != sameGroupData.getBaseProductNameList() && sameGroupData.getBaseProductNameList().size() > 0) {
            for (String baseProductNameList : sameGroupData.getBaseProductNameList()) {
                // Every name gets a trailing "、" and the last one is cut off afterwards; for
                // example ["A","B"] gives "A、B、" and then "A、B".
                projects += (baseProductNameList + "、");
            }
            // 去掉末尾多余的分隔符
            projects = projects.substring(0, (projects.length() - 1));
        }
        tvSameGroupProject.setText(Html.fromHtml(context.getString(R.string.dr2_same_group_project, projects)));
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        // The window itself is set to full width and wrap-content height, and the actual width
        // comes from the content layout params below.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        cancelBtn.setOnClickListener(mOnCancelListener);
        okBtn.setOnClickListener(mOnOKListener);
        // Dividing the screen width by 1.25 gives 80% of it, so a 1080 px wide screen yields an
        // 864 px wide content view.
        dialog.setContentView(convertView, new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(context) / 1.25), LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

}
