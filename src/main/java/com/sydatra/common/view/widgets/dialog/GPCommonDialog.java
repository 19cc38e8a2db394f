/*
 * Builds centred Android dialogs from inflated layouts: plain alerts, confirm dialogs with cancel
 * and confirm buttons, a rich-text dialog with clickable links, and a version-update prompt. Each
 * static method inflates its layout and fills its text views. It then sets the window to full
 * screen width with centre gravity and attaches the view at 80% of screen width. No method calls
 * show(), so the caller gets an unshown Dialog and must show it. Listeners are attached as passed.
 * Only the version-update buttons dismiss their own dialog, so other listeners must dismiss
 * through the returned reference.
 */
package com.sydatra.common.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.common.R;
import com.sydatra.common.arouter.RouterUtil;
import com.sydatra.common.data.VersionInfoData;
import com.sydatra.libutils.DensityUtil;

/**
 * Holds no fields; every method is static and builds a new Dialog on each call, so calls share no
 * state.
 */
public class GPCommonDialog {
    /**
     * 仅包含内容以及确定按钮
     *
     * @param mContext                  上下文
     * @param content                   内容
     * @param buttonListener            确定按钮监听事件
     */
    public static Dialog showAlertDialog(Context mContext, String content,
                                         View.OnClickListener buttonListener) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with a null root discards the root's own layout parameters, so the size comes
        // from the params given to setContentView below.
        View view = inflater.inflate(R.layout.dr_alert_dialog_layout, null);
        final TextView contentView = view.findViewById(R.id.alert_dialog_content);
        TextView buttonView = view.findViewById(R.id.alert_dialog_button);
        contentView.setText(content);
        // 定义Dialog布局和参数
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        // The window attributes are read, changed and written back as a whole, because editing the
        // returned object alone does not apply the changes to the window.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only this method uses MATCH_PARENT height for the window, while the content box itself
        // is a fixed 180 dp high.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The listener is attached unchanged and nothing here dismisses the dialog, so the
        // listener decides whether it closes.
        buttonView.setOnClickListener(buttonListener);
        // Width example: on a 1080 px wide screen, 1080 / 1.25 = 864.0, which the cast turns into
        // 864 px. The height is 180 dp converted to pixels by DensityUtil.dip2px.
        dialog.setContentView(view,
                new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) / 1.25),
                        DensityUtil.dip2px(mContext, 180.0F)));
        return dialog;
    }

    /**
     * 包含标题、内容以及确定按钮
     *
     * @param mContext                  上下文
     * @param title                     标题
     * @param content                   内容
     * @param buttonText               按钮文字
     * @param buttonListener            确定按钮监听事件
     */
    public static Dialog showAlertDialogWithTitle(Context mContext, String title, String content, String buttonText,
                                                  View.OnClickListener buttonListener) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dr_alert_dialog_with_title_layout, null);
        final TextView titleView = view.findViewById(R.id.alert_dialog_title);
        final TextView contentView = view.findViewById(R.id.alert_dialog_content);
        final TextView buttonView = view.findViewById(R.id.alert_dialog_button);
        titleView.setText(title);
        contentView.setText(content);
        // 定义Dialog布局和参数
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A null or empty buttonText keeps whatever text the layout defines for the button.
        if (!TextUtils.isEmpty(buttonText)) {
            buttonView.setText(buttonText);
        }
        buttonView.setOnClickListener(buttonListener);
        dialog.setContentView(view,
                new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) / 1.25),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    /**
     * 弹出
     *
     * @param content              内容
     * @param cancelText           取消显示文字
     * @param confirmText           确定显示文字
     * @param cancelClickListener 取消监听事件
     * @param okClickListener    确定监听事件
     */
    public static Dialog showConfirmDialog(Context mContext, String content, String cancelText, String confirmText,
                                           View.OnClickListener cancelClickListener,
                                           View.OnClickListener okClickListener) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dr_dialog_common_layout, null);
        final TextView contentView = view.findViewById(R.id.alert_dialog_content);
        final TextView cancel = view.findViewById(R.id.alert_cancel_button);
        final TextView positive = view.findViewById(R.id.alert_sure_button);
        contentView.setText(content);
        // Null or empty labels leave the layout's default button text, so callers can pass null to
        // keep the defaults.
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            positive.setText(confirmText);
        }
        // 定义Dialog布局和参数
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        cancel.setOnClickListener(cancelClickListener);
        positive.setOnClickListener(okClickListener);
        dialog.setContentView(view,
                new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) / 1.25),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
    /**
     * 弹出title,content,cancelText,confirmText
     *
     * @param title                 标题
     * @param content              内容
     * @param cancelText           取消显示文字
     * @param confirmText           确定显示文字
     * @param cancelClickListener 取消监听事件
     * @param okClickListener    确定监听事件
     */
    public static Dialog showConfirmDialogWithTitle(Context mContext, String title, String content, String cancelText, String confirmText,
                                           View.OnClickListener cancelClickListener,
                                           View.OnClickListener okClickListener) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Uses the same layout as showRichTextDialog, so both dialogs share view ids and styling.
        View view = inflater.inflate(R.layout.dr_dialog_title_confirm_common_layout, null);
        final TextView titleText = view.findViewById(R.id.alert_dialog_title);
        final TextView contentView = view.findViewById(R.id.alert_dialog_content);
        final TextView cancel = view.findViewById(R.id.alert_cancel_button);
        final TextView positive = view.findViewById(R.id.alert_sure_button);
        titleText.setText(title);
        contentView.setText(content);
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            positive.setText(confirmText);
        }
        // 定义Dialog布局和参数
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        cancel.setOnClickListener(cancelClickListener);
        positive.setOnClickListener(okClickListener);
        dialog.setContentView(view,
                new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) / 1.25),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    /**
     * 带标题的富文本弹窗，内容中的链接可点击
     */
    public static Dialog showRichTextDialog(Context mContext, String title, SpannableStringBuilder spannableStringBuilder,
                                            String cancelText, String confirmText,
                                            View.OnClickListener cancelClickListener,
                                            View.OnClickListener okClickListener) {
        // The dialog is created before inflation here, but the view is attached to it only by
        // setContentView at the end, so the order has no effect.
        final Dialog dialog = new Dialog(mContext, R.style.MyDialogStyle);
        // 加载自定义的布局样式
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dr_dialog_title_confirm_common_layout, null);
        final TextView titleText = view.findViewById(R.id.alert_dialog_title);
        final TextView contentView = view.findViewById(R.id.alert_dialog_content);
        final TextView cancel = view.findViewById(R.id.alert_cancel_button);
        final TextView positive = view.findViewById(R.id.alert_sure_button);
        // 加载各种要显示的文本内容
        titleText.setText(title);
        // LinkMovementMethod passes taps to any ClickableSpan inside the builder. Without it,
        // links would be styled but would not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        // Context.getColor(int) exists only from API 23 (M), so older devices keep the default
        // highlight colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置整体被点击后的背景色
            contentView.setHighlightColor(mContext.getColor(R.color.color_0A000000));
        }
        contentView.setText(spannableStringBuilder);

        // Unlike showConfirmDialogWithTitle, the labels are set with no emptiness check. A null or
        // empty argument blanks the button instead of keeping the layout's text.
        cancel.setText(cancelText);
        positive.setText(confirmText);
        // 定义Dialog布局和参数
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // 取消和确定后的点击事件
        cancel.setOnClickListener(cancelClickListener);
        positive.setOnClickListener(okClickListener);
        dialog.setContentView(view,
                new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) / 1.25),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
    /**
     * 版本检查弹窗
     *
     * @param versionInfoData 更新内容
     */
    public static Dialog showVersionUpdateDialog(Context mContext, VersionInfoData versionInfoData) {
        final Dialog mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        // 加载版本更新布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogContent = inflater.inflate(R.layout.dr_dialog_version_update, null);
        TextView versionInfo = dialogContent.findViewById(R.id.tv_version_info);
        TextView updateType = dialogContent.findViewById(R.id.tv_update_type);
        TextView updateFast = dialogContent.findViewById(R.id.tv_update_fast);
        TextView updateDelay = dialogContent.findViewById(R.id.tv_update_delay);
        TextView updateContent = dialogContent.findViewById(R.id.tv_update_content);
        // Concatenating with an empty string converts whatever getContent and getLatestVersion
        // return into a String before it is displayed.
        updateContent.setText("" + versionInfoData.getContent());
        versionInfo.setText(String.format(mContext.getString(R.string.dr_version_info), "" + versionInfoData.getLatestVersion()));
        int updateTypeInt;
        // A forced update shows only the immediate-update button, and the non-cancelable settings
        // below then leave it as the only way to close the dialog. An optional update also shows
        // the later button. The resulting code, 1 or 0, is what the router receives.
        if (versionInfoData.isForceUpdate()) {
            updateType.setText(mContext.getString(R.string.dr_version_force_update));
            updateFast.setVisibility(View.VISIBLE);
            updateDelay.setVisibility(View.GONE);
            updateTypeInt = 1;
        } else {
            updateType.setText(mContext.getString(R.string.dr_version_unforce_update));
            updateFast.setVisibility(View.VISIBLE);
            updateDelay.setVisibility(View.VISIBLE);
            updateTypeInt = 0;
        }

        // The listener below reads this copy, so the code passed to the update screen is fixed
        // when the dialog is built.
        final int updateType1 = updateTypeInt;
        // 立即更新
        updateFast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    // Dismissing first means the prompt is closed when the update activity opens.
                    // The router then gets the update code together with the upgrade URL from the
                    // same VersionInfoData.
                    mDialog.dismiss();
                }
                // 跳转更新界面
                RouterUtil.UpdateVersionRouter.startUpdateVersionActivity(updateType1, versionInfoData.getUpgradeUrl());
            }
        });
        // 稍后更新
        updateDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The later button only closes the prompt; no update code or URL is passed
                // anywhere.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

        // 定义Dialog布局和参数
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // 弹窗无取消按键，只能点击任意按键消失，并且不点击无法进行相关操作
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // setCancelable(false) blocks the back key and setCanceledOnTouchOutside(false) blocks
        // taps outside the dialog, so only the visible buttons can close it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        if (params.height > 500) {
            params.height = 500;
        }
        window.setAttributes(params);
        // As in the other methods, the content is 80% of screen width, for example 864 px on a
        // 1080 px screen, and as tall as its text needs.
        mDialog.setContentView(dialogContent,
                new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(mContext) / 1.25),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return mDialog;
    }
}
