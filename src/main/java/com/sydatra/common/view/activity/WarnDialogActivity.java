/*
 * Dialog-styled activity that shows the text of the msg extra. Pressing its button stores the
 * current time in the shared static RouterUtil.WarnDialogRouter.lastWarnDialogTime and then closes
 * the dialog.
 */
package com.sydatra.common.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.libwidget.view.dateview.BaseDialogActivity;
import com.sydatra.common.R;
import com.sydatra.common.arouter.RouterUtil;

@Route(path = "/expand/warndialogactivity")
public class WarnDialogActivity extends BaseDialogActivity {
    private TextView alert_dialog_content;
    private String msg = "";

    @Override
    public int getLayoutId() {
        return R.layout.dr_activity_warn_dialog;
    }

    @Override
    public void initData() {
        msg = getIntent().getStringExtra("msg");
    }

    @Override
    public void initEvent() {
        findViewById(R.id.alert_dialog_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is recorded only on a button press; closing the dialog any other way
                // leaves the previous value.
                RouterUtil.WarnDialogRouter.lastWarnDialogTime = System.currentTimeMillis();
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // finish() only schedules the close, so the lines below still run and set the empty text.
        if (TextUtils.isEmpty(msg)) {
            finish();
        }
        alert_dialog_content = findViewById(R.id.alert_dialog_content);

        alert_dialog_content.setText(msg);

    }
}
