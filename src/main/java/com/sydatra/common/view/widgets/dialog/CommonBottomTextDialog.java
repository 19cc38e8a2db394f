/*
 * Builds the content once in the constructor and applies the window layout in show(). The height
 * is stored in dp and turned into pixels only when the dialog appears. setContentText can change
 * the text later without rebuilding the dialog.
 */
package com.sydatra.common.view.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sydatra.common.R;
import com.sydatra.common.databinding.DrDialogCommonBottomTextBinding;
import com.sydatra.libutils.DensityUtil;

/**
 * Full-width sheet at the bottom of the screen with a title, a text and a close button. The
 * height is given in dp; the close button dismisses it.
 */
public class CommonBottomTextDialog extends Dialog {
    private final DrDialogCommonBottomTextBinding binding;
    /**
     * Kept in dp and converted at show time through DensityUtil.dip2px with the dialog's context.
     */
    private final float heightDp;

    public CommonBottomTextDialog(Context context, float heightDp, String title, String content) {
        super(context, R.style.MyDialogStyle);
        this.heightDp = heightDp;
        binding = DrDialogCommonBottomTextBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        setContentText(content);
        binding.vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContentText(String content) {
        binding.tvContent.setText(content);
    }

    @Override
    public void show() {
        super.show();
        // Gravity and size are applied after super.show(), on every call, so each show resets
        // bottom gravity, full width and the height. Without a window, the default size stays.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = DensityUtil.dip2px(getContext(), heightDp);
            window.setAttributes(params);
        }
    }
}
