/*
 * Shows a loading dialog using a default theme, inflating its layout in onCreate and applying an
 * enter and exit window animation each time it starts. The title text view exists only after
 * onCreate, so setLoadingTitle has effect only once the dialog has been created.
 */
package com.sydatra.libwidget.view.spectrumloadingview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.sydatra.libwidget.R;

import androidx.annotation.NonNull;

public class SpectrumLoadingDialog extends Dialog {

    private Context mContext;
    private TextView dialog_show_text;

    public SpectrumLoadingDialog(@NonNull Context context) {
        this(context, R.style.spectrum_loading_dialog);
    }

    public SpectrumLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /*
    * 是否可以点返回或者点击屏幕关闭等具备关闭功能的
    * */
    public void isCancelable(boolean cancelable)
    {
        // One flag controls both the back key and touches outside the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_view);
        dialog_show_text = findViewById(R.id.dialog_show_text);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null)
        {
            window.setWindowAnimations(R.style.dialog_enter_exit_anim);
        }
    }

    public void setLoadingTitle(String title)
    {

        // Calls made before the dialog is first created find no text view and are dropped.
        if (null != dialog_show_text)
        {
            dialog_show_text.setText(title);
        }
    }
}
