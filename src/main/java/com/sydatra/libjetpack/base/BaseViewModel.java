/*
 * Base view model that drives a lazily created loading dialog on its page's activity and forwards
 * the page's resume, pause and destroy events to methods a subclass can override. It also carries
 * one-off events to the page through uC.callBackEvent. mActivity must be set before
 * showLoadingDialog or finish is called, since both use it directly.
 */
package com.sydatra.libjetpack.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.sydatra.base.android.R;
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog;

/**
 * ViewModel基类. The page that owns it (BaseViewBindingActivity / BaseViewBindingFragment) sets
 * mContext and mActivity before its initData, and adds it as an observer of its lifecycle, so
 * onResume / onPause / onDestroy follow the page.
 */
public class BaseViewModel extends ViewModel implements LifecycleEventObserver {

    public Context mContext;
    public Activity mActivity;
    /**
     * One Gson instance for all parsing done by this view model.
     */
    public Gson mGson = new Gson();
    public UIChangeLiveData uC = new UIChangeLiveData();
    private SpectrumLoadingDialog mSpectrumLoadingDialog;

    public BaseViewModel() {
    }

    public Context getMContext() {
        return mContext;
    }

    public Gson getMGson() {
        return mGson;
    }

    public UIChangeLiveData getUC() {
        return uC;
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * An empty title falls back to app_loading. One dialog is reused until the page is destroyed.
     */
    public void showLoadingDialog(String title) {
        if (TextUtils.isEmpty(title)) {
            title = mActivity.getString(R.string.app_loading);
        }
        if (mSpectrumLoadingDialog == null) {
            // Built on mActivity, so it belongs to that page's window.
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(mActivity);
        }
        mSpectrumLoadingDialog.setLoadingTitle(title);
        // Not shown for a page that is already going away.
        if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
            mSpectrumLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mSpectrumLoadingDialog != null) {
            mSpectrumLoadingDialog.dismiss();
        }
    }

    /**
     * 关闭页面
     */
    public void finish() {
        // For a fragment page, mActivity is the host activity, so this closes the whole activity.
        mActivity.finish();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * The dialog belongs to the page being destroyed, so it is dropped; a page created again
     * for this view model gets a new one.
     */
    public void onDestroy() {
        // An activity recreated on rotation sends ON_DESTROY to the same view model, so the next
        // showLoadingDialog builds a dialog for the new activity.
        dismissLoadingDialog();
        mSpectrumLoadingDialog = null;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ON_CREATE, ON_START and ON_STOP are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }

    /**
     * Events from the view model to its page.
     */
    public static class UIChangeLiveData {
        /**
         * LiveData keeps its last value, so an observer attached later, such as a page recreated
         * after rotation, receives the most recent event again.
         */
        public MutableLiveData<BaseCallbackData> callBackEvent = new MutableLiveData<>();
    }
}
