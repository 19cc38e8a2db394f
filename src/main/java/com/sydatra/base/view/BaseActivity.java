/*
 * Base activity that sets its layout from getLayoutId, runs the initData, initView and initEvent
 * hooks, and owns one loading dialog. The dialog is created on the first showProgress call and
 * reused afterwards, with its title and cancelable setting changed in place. onDestroy dismisses
 * it, so it closes together with the page.
 */
package com.sydatra.base.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sydatra.base.android.R;
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    /**
     * Static, so every activity shares one Gson.
     */
    public static Gson mGson = new Gson();
    private SpectrumLoadingDialog mSpectrumLoadingDialog;

    /**
     * 设置该页面显示的内容。
     * @return 布局文件资源id
     */
    public abstract int getLayoutId();

    //初始化数据
    public void initData() {
    }
    //  初始化布局
    public void initView() {
    }
    //事件处理
    public void initEvent() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout is set before the hooks run, so views can be found inside all three.
        setContentView(getLayoutId());

        // Subclass hooks run in this fixed order after the layout is set, so initView can rely on
        // initData having run.
        initData();
        initView();
        initEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. If the dialog was never shown, the null check skips it.
        dismissProgress();
    }

    public void dismissProgress() {
        if (mSpectrumLoadingDialog != null) {
            mSpectrumLoadingDialog.dismiss();
        }
    }

    public void showProgress(String msg) {
        if (TextUtils.isEmpty(msg)) {
            // A null or empty message falls back to the app_loading string resource.
            msg = getString(R.string.app_loading);
        }
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(this);
        }
        mSpectrumLoadingDialog.setLoadingTitle(msg);
        mSpectrumLoadingDialog.show();
    }

    public void showProgress(boolean cancelable, String msg) {
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(this);
        }
        // The cancelable setting persists on the reused dialog, so later showProgress(String)
        // calls inherit it.
        mSpectrumLoadingDialog.isCancelable(cancelable);
        // Delegates, so the default message and the lazy creation apply here too.
        showProgress(msg);
    }
}
