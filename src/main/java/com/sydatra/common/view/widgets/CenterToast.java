/*
 * Each call inflates a fresh toast view, puts the text in it and shows it centred with zero
 * offsets for the short duration.
 */
package com.sydatra.common.view.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.sydatra.common.databinding.DrViewToastCenterBinding;

/**
 * Short toast in the middle of the screen, drawn with dr_view_toast_center. Must be called on a
 * thread with a Looper; a null context shows nothing.
 */
public class CenterToast {

    public static void showText(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        // The application context keeps the toast from holding an activity. The given context is
        // the fallback when it has no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DrViewToastCenterBinding binding = DrViewToastCenterBinding.inflate(LayoutInflater.from(appContext));
        binding.tvToastText.setText(text);
        Toast toast = new Toast(appContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }
}
