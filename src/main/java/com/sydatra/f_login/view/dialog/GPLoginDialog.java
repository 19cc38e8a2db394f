/*
 * Builds the server-environment switch dialog from a view binding. Each preset row reports its
 * Config code through the callback with a null address, and the custom row reports CUSTOM_CODE
 * with the typed address. The dialog is returned without being shown. No choice listener dismisses
 * it; only Cancel does, so after a pick the dialog stays open unless the callback closes it.
 */
package com.sydatra.f_login.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sydatra.common.configs.Config;
import com.sydatra.f_login.R;
import com.sydatra.f_login.databinding.Dr6DialogNetEveChangeBinding;
import com.sydatra.libutils.DensityUtil;
import com.sydatra.libutils.interfaces.CommonCallBack;

/**
 * Dialogs of the login module. Like GPCommonDialog, each factory builds the Dialog without showing
 * it; the caller shows it and dismisses it.
 */
public class GPLoginDialog {

    /**
     * 切换服务器环境
     *
     * @param activity 上下文
     * @param callBack 选中的环境: (Config.PRO_CODE, RC_CODE, TEXT_CODE or DEV_CODE, null), or
     *                 (Config.CUSTOM_CODE, the address typed in)
     */
    public static Dialog showAppEnvChangeDialog(Activity activity, CommonCallBack callBack) {
        Dr6DialogNetEveChangeBinding binding = Dr6DialogNetEveChangeBinding.inflate(LayoutInflater.from(activity));
        final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
        Window window = dialog.getWindow();
        // The window is centred and spans the full width with content height, and the content view
        // set below then narrows the panel itself.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        binding.tvEvePro.setOnClickListener(v -> callBack.onResult(Config.PRO_CODE, null));
        binding.tvEveRc.setOnClickListener(v -> callBack.onResult(Config.RC_CODE, null));
        binding.tvEveText.setOnClickListener(v -> callBack.onResult(Config.TEXT_CODE, null));
        binding.tvEveDev.setOnClickListener(v -> callBack.onResult(Config.DEV_CODE, null));
        // 自定义地址: nothing is chosen until an address has been typed in.
        binding.tvComfirm.setOnClickListener(v -> {
            // Trimming makes input that is only spaces count as empty, so nothing is reported for
            // it.
            String url = binding.etCustomUrl.getText().toString().trim();
            if (!TextUtils.isEmpty(url)) {
                callBack.onResult(Config.CUSTOM_CODE, url);
            }
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());

        // Content width is the screen width divided by 1.25, cast to int; on a 1080 px wide screen
        // that is 1080 / 1.25 = 864 px, and the height wraps the content.
        dialog.setContentView(binding.getRoot(),
                new LinearLayout.LayoutParams((int) (DensityUtil.getScreenWidth(activity) / 1.25),
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
}
