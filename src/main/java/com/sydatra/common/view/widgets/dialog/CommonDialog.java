/*
 * A non-cancelable dialog without a system title that holds a title, scrollable content and a row
 * of buttons on a white rounded background whose height is capped in dp. Callers fill the text
 * with setContent or setTitle and add buttons with addButton. show then widens the window to
 * 303/375 of the screen width and dims what lies behind. The getters expose the inner views for
 * further custom layout.
 */
package com.sydatra.common.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sydatra.base.widgets.drawable.ShapeDrawable;
import com.sydatra.common.R;
import com.sydatra.libwidget.MaxHeightLinearLayout;
import com.sydatra.libutils.DensityUtil;

public class CommonDialog extends Dialog {
    private TextView tv_title;                //标题
    private ScrollView sv_content;
    private TextView tv_content;              //内容
    private LinearLayout contentPanel;      //内容区外围布局
    private LinearLayout ll_buttons;        //按钮容器
    private MaxHeightLinearLayout common_dialog_root;
    /**
     * In dp, converted with dip2px before it reaches the root layout.
     */
    private int mMaxHight = 390;   // 最大高度

    public CommonDialog(@NonNull Context context) {
        super(context);
        // requestFeature has to run before setContentView, which is why it comes first.
        if (getWindow() != null) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // The back key cannot cancel it, and addButton never dismisses, so each button listener
        // must close the dialog itself.
        this.setCancelable(false);
        View view =
                View.inflate(context, R.layout.dr_view_widget_common_dialog, null);
        common_dialog_root = view.findViewById(R.id.common_dialog_root);
        sv_content = view.findViewById(R.id.sv_common_widget_common_dialog_content);
        tv_title = view.findViewById(R.id.tv_common_widget_common_dialog_title);
        contentPanel = view.findViewById(R.id.contentPanel);
        ll_buttons = view.findViewById(R.id.ll_common_widget_common_dialog_buttons);
        tv_content = view.findViewById(R.id.tv_common_widget_common_dialog_content);
        setContentView(view);
        sv_content.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //设置背景
        ShapeDrawable shape = new ShapeDrawable.ShapeDrawableBuilder().setShape(0)
                .setColor(getContext().getResources().getColor(R.color.white)).setCornerRadius(DensityUtil.dip2px(getContext(), 4f)).build();

        view.setBackground(shape);
        // Read during construction; a later setmMaxHight call applies the new height limit.
        common_dialog_root.setmMaxHeight(DensityUtil.dip2px(mMaxHight));
        // Content starts centered; setContentGravity overrides this.
        setContentCenter();
    }

    /**
     * 添加按钮
     *
     * @param text      按钮文本
     * @param listenner 按钮监听
     */
    public void addButton(final String text, CommonDialog.STYLE style, final View.OnClickListener listenner) {
        // Each button gets weight 1 on a 1 px base width, so buttons split the row roughly
        // equally. For example, two buttons each take about half the row, less the 12 dp gap that
        // every button after the first gets.
        TextView textView = new TextView(getContext());
        textView.setTextSize(16f);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, DensityUtil.dip2px(10f), 0, DensityUtil.dip2px(10f));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        lp.width = 1;
        if (ll_buttons.getChildCount() > 0) {
            //按钮间距
            lp.leftMargin = DensityUtil.dip2px(12f);
        }
        ll_buttons.addView(textView, lp);
        textView.setOnClickListener(listenner);
        switch (style) {
            case GRAY:
                textView.setText(text);
                textView.setTextColor(getContext().getResources().getColor(R.color.color_4672DC));
                textView.setBackgroundResource(R.drawable.dr_bg_ffffff_26_stroke_1_shape);
                break;
            case BLUE:
                textView.setText(text);
                textView.setTextColor(getContext().getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.dr_bg_4672dc_5393f9_26_shape);
                break;
            case RED:
                textView.setText(text);
                textView.setTextColor(getContext().getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.dr_bg_ff3a0f_ff650f_26_shape);
                break;
        }
    }

    public LinearLayout getContentPanel() {
        return contentPanel;
    }

    public LinearLayout getLl_buttons() {
        return ll_buttons;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    /**
     * 设置标题和内容
     */
    public void setContent(String title, String content) {
        // Neither argument may be null, since isEmpty is called on both. ("", "Delete?") hides the
        // title and moves the content down 28 dp. ("Done", "") hides the content and gives the
        // title and buttons 32 dp top margins. Margins and visibility are never restored, so
        // refilling the same dialog keeps the earlier changes.
        if (title.isEmpty()) {
            this.tv_title.setVisibility(View.GONE);
            if (!content.isEmpty()) {
                //没有标题的布局修改
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sv_content.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(28f);
                sv_content.setLayoutParams(layoutParams);
            }
        } else {
            this.tv_title.setText(title);
        }
        if (content.isEmpty()) {
            this.sv_content.setVisibility(View.GONE);
            if (!title.isEmpty()) {
                //没有内容的布局修改
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(32f);
                tv_title.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams buttonsLayoutParams = (LinearLayout.LayoutParams) ll_buttons.getLayoutParams();
                buttonsLayoutParams.topMargin = DensityUtil.dip2px(getContext(), 32f);
                ll_buttons.setLayoutParams(buttonsLayoutParams);
            }
        } else {
            this.tv_content.setText(content);
        }
    }

    /**
     * 内容水平垂直居中
     */
    public void setContentCenter() {
        if (tv_content != null) {
            tv_content.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 设置内容对齐方式
     */
    public void setContentGravity(int gravity) {
        if (tv_content != null) {
            tv_content.setGravity(gravity);
        }
    }

    /**
     * 设置标题，标题为空时隐藏标题并调整内容的上边距
     */
    public void setTitle(String title, String content) {
        // Same as the title half of setContent; content only decides whether the 28 dp margin is
        // applied and is never shown.
        if (title.isEmpty()) {
            this.tv_title.setVisibility(View.GONE);
            if (!content.isEmpty()) {
                //没有标题的布局修改
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sv_content.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(28f);
                sv_content.setLayoutParams(layoutParams);
            }
        } else {
            this.tv_title.setText(title);
        }
    }

    /**
     * Updates the root's height limit at once, as well as the field.
     */
    public void setmMaxHight(int mMaxHight) {
        this.mMaxHight = mMaxHight;
        common_dialog_root.setmMaxHeight(DensityUtil.dip2px(mMaxHight));
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Starts from a copy of the current attributes so that only the dim flag and width change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // Multiplying before dividing keeps precision; on a 1080 px wide screen, 1080 * 303 /
            // 375 = 872 px.
            layoutParams.width = DensityUtil.getScreenWidth(getContext()) * 303 / 375;
            // A transparent window background lets the rounded corners of the content view show
            // through.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Chooses the text color and background drawable in addButton.
     */
    public enum STYLE {
        GRAY, RED, BLUE
    }
}
