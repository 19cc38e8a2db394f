package com.sydatra.common.view.widgets.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.sydatra.base.android.R;
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(
        mv = {1, 6, 0},
        k = 1,
        xi = 48,
        d1 = {"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0000\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001c\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\t"},
        d2 = {"Lcom/sydatra/common/view/widgets/dialog/CommonDialogUtils;", "", "()V", "showCommonProgressBar", "Lcom/sydatra/libwidget/view/spectrumloadingview/SpectrumLoadingDialog;", "activity", "Landroid/app/Activity;", "title", "", "common_release"}
)
public final class CommonDialogUtils {
    @NotNull
    public static final CommonDialogUtils INSTANCE = new CommonDialogUtils();

    private CommonDialogUtils() {
    }

    @Nullable
    public final SpectrumLoadingDialog showCommonProgressBar(@Nullable Activity activity, @Nullable String title) {
        if (activity != null) {
            String titleStr;
            if (TextUtils.isEmpty(title)) {
                titleStr = activity.getString(R.string.app_loading);
            } else {
                titleStr = title;
            }

            SpectrumLoadingDialog mSpectrumLoadingDialog = new SpectrumLoadingDialog(activity);
            mSpectrumLoadingDialog.setLoadingTitle(titleStr);
            mSpectrumLoadingDialog.show();
            return mSpectrumLoadingDialog;
        } else {
            return null;
        }
    }
}
