/*
 * An abstract base Activity that sets up a no-title, full-screen window with a white status bar.
 * onCreate stores a fresh Gson in a static field and sets the content from getLayoutId, then calls
 * the hooks initData, initView, initEvent and loadData in that order. getResources forces the
 * default configuration whenever the font scale is not 1, so system font enlargement is ignored. A
 * single, lazily created SpectrumLoadingDialog serves all progress calls. A dimming overlay view
 * is added to the window on first use and afterwards only shown or hidden. onDestroy dismisses the
 * progress dialog and every dialog tracked by DialogHelper.
 */
package com.sydatra.libwidget.view.dateview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sydatra.libutils.DialogHelper;
import com.sydatra.libutils.StatusUtil;
import com.sydatra.libwidget.R;
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog;

/**
 * Activity基类
 */

public abstract class BaseDialogActivity extends Activity {

    public Context mContext;
    /**
     * Static and replaced by every onCreate, so all subclass instances share the most recently
     * created Gson.
     */
    public static Gson mGson;
    private SpectrumLoadingDialog mSpectrumLoadingDialog;

    /**
     * 设置该页面显示的内容。
     * @return 布局文件资源id
     */
    public abstract int getLayoutId();
   //防止系统调大字体后，应用字体的大小
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // For example, a fontScale of 1.3 triggers a reset; setToDefaults sets fontScale to 1
        // before the configuration is applied.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
    //初始化数据
    public void initData() {
    }
    //  初始化布局
    public void initView() {
    }
    //事件处理
    public void initEvent() {
    }
    //加载数据
    public void loadData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which happens further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setTranslucentStatus();

        //初始化Gson
        mGson = new Gson();
        mContext = this;
        setContentView(getLayoutId());

        // Subclasses override these hooks; they run after setContentView, so views from the layout
        // can already be found.
        initData();
        initView();
        initEvent();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called only for its side effect of resetting the font scale before the new
            // configuration is passed on.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses both the local progress dialog and all dialogs held by DialogHelper.
        dismissProgress();
        DialogHelper.dismissAllDialog();
    }

    public void dismissProgress() {
        if (mSpectrumLoadingDialog != null) {
            mSpectrumLoadingDialog.dismiss();
        }
    }

    public void showProgress(String msg) {
        if (TextUtils.isEmpty(msg)) {
            // An empty or null message falls back to the default loading text.
            msg = getString(R.string.app_loading);
        }
        // The dialog is created once and reused by every later progress call.
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(this);
        }
        mSpectrumLoadingDialog.setLoadingTitle(msg);
        mSpectrumLoadingDialog.show();
    }

    public void showProgress(boolean cancelable, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.app_loading);
        }
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(this);
        }
        // The cancelable setting is reapplied on every call to this overload and persists for
        // later calls to the other overload.
        mSpectrumLoadingDialog.isCancelable(cancelable);

        mSpectrumLoadingDialog.setLoadingTitle(msg);
        mSpectrumLoadingDialog.show();
    }

    public void setProgressCancelable(boolean cancel) {
        // Creates the dialog if needed so the setting is already in place when it is first shown.
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(this);
        }
        mSpectrumLoadingDialog.isCancelable(cancel);
    }

    //设置View显示或者隐藏
    public void setViewVisibility(View view,boolean b){
        if (view != null){
            view.setVisibility(b?View.VISIBLE:View.GONE);
        }
    }

    public void setStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= 23) {
            // 浅色状态栏（深色文字）
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public void setTranslucentStatus(){
        StatusUtil.setUseStatusBarColor(this, 0 , Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, true, true);
    }

    public View popupWindowBgView;
    /**
     * Guards the overlay so it is inflated and added to the window only once.
     */
    public boolean isPopupWindowBgAdded = false;
    /**
     * 在activity中显示一个背景遮罩层
     */
    public void showPopupWindowBg() {
        try {
            // Only the first call adds the view; later calls just make the existing overlay
            // visible again.
            if (!isPopupWindowBgAdded) {
                popupWindowBgView = View.inflate(this, R.layout.base_popupwindow_outside_bg, null);
                getWindow().addContentView(popupWindowBgView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                isPopupWindowBgAdded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupWindowBgView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏activity背景遮罩层
     */
    public void hidePopupWindowBg() {
        // Does nothing if the overlay was never added.
        if (isPopupWindowBgAdded && popupWindowBgView.getVisibility() == View.VISIBLE) {
            popupWindowBgView.setVisibility(View.GONE);
        }
    }

    public void hideBottomUIMenu(){
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
