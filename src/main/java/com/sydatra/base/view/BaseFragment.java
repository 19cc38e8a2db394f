/*
 * Base fragment that inflates the layout from getLayoutId, runs a fixed chain of setup hooks, and
 * fires a one-shot lazy load once the fragment both has its view and has been marked visible.
 * onCreateView and setUserVisibleHint each set one flag and then call lazyLoadData, so
 * initLazyData runs on whichever of the two arrives last. It also owns one loading dialog, created
 * on demand by the progress methods and dismissed on detach, and can forward another
 * LifecycleOwner's events to onLifecycleEvent.
 */
package com.sydatra.base.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.sydatra.base.android.R;
import com.sydatra.base.view.interfaces.LifecycleEvent;
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog;

/**
 * Subclasses must supply getLayoutId; every other hook has an empty default and is overridden as
 * needed.
 */
public abstract class BaseFragment extends Fragment implements LifecycleEvent {
    public Context mContext;
    public FragmentActivity mActivity;
    public Gson mGson = new Gson();
    public View view;
    //=============懒加载的变量开始===============
    //fragment是否可见
    public boolean mIsVisible = false;
    //fragment是否初始化view
    public boolean mIsInitView = false;
    //是否第一次加载数据
    public boolean mIsFirstLoad = true;
    //=============懒加载的变量结束===============

    private LifecycleOwner mLifecycleOwner;
    /**
     * Created lazily with mContext by showProgress or setProgressCancel and then reused; null
     * before first use and again after onDetach.
     */
    private SpectrumLoadingDialog mSpectrumLoadingDialog;

    //mIsFirstLoad第一次加载数据，mIsVisible当前fragment是否可见，mIsInitView当前fragment是否已经初始化完成
    private void lazyLoadData() {
        // Example: the view is inflated (mIsInitView true) but setUserVisibleHint(true) has not
        // arrived, so nothing runs; the later hint completes the condition, initLazyData runs, and
        // the cleared mIsFirstLoad blocks repeats.
        if (mIsFirstLoad && mIsVisible && mIsInitView) {
            initLazyData();
            // Cleared only after initLazyData returns, so an exception thrown there leaves the
            // flag set.
            mIsFirstLoad = false;
        }
    }

    /**
     * Layout resource inflated in onCreateView; it is read before any init hook runs.
     */
    public abstract int getLayoutId();

    /**
     * 初始化fragment显示
     */
    public void initLazyData() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 绑定页面事件
     */
    public void initEvent() {

    }

    /**
     * 初始化页面
     */
    public void initView() {

    }

    /**
     * 填充页面数据
     */
    public void loadData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the
        // FragmentManager attaches the returned view.
        view = inflater.inflate(getLayoutId(), container, false);
        mGson = new Gson();
        // Context and activity are stored before the hooks so that initData and the hooks after it
        // can use them.
        mContext = getContext();
        mActivity = getActivity();
        // Hooks run in this fixed order, all before mIsInitView becomes true, so a lazy load never
        // precedes them.
        initData();
        initView();
        initEvent();
        loadData();
        // Set only after every hook, then lazyLoadData checks whether the visible hint already
        // came.
        mIsInitView = true;
        lazyLoadData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifecycleOwner = null;
        mActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsInitView = false;//视图已经被销毁，所以重新设置为false,支持重新加载
        // onCreateView sets mIsInitView to true again, so lazyLoadData can fire once the view is
        // recreated.
        mIsFirstLoad = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Exceptions from dismissing are printed and swallowed so detach completes; if dismiss
            // throws, the dialog reference is not cleared.
            dismissProgress();
            mSpectrumLoadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty by default; subclasses override it to react to events forwarded through
     * setLifecycleOwner.
     */
    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {

    }

    /**
     * lifecycleOwner must be non-null. Each call registers a new observer instance, so calling
     * twice with the same owner delivers every event twice.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull final Lifecycle.Event event) {
                onLifecycleEvent(event);
            }
        });
    }

    /**
     * 设置View是否显示
     */
    public void setViewVisibility(View view, boolean isVisible) {
        // Null views are ignored; false uses GONE, so the view also gives up its layout space.
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示加载中动画
     */
    public void showProgress() {
        // The empty string makes showProgress(String) fall back to R.string.app_loading.
        showProgress("");
    }

    /**
     * 显示加载中动画
     */
    public void showProgress(String text) {
        // TextUtils.isEmpty is true for both null and "", so either gets the default title.
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.app_loading);
        }
        // One dialog is reused across calls; its title is updated even when the show below is
        // skipped.
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(mContext);
        }
        mSpectrumLoadingDialog.setLoadingTitle(text);
        // Guards against showing a dialog over an activity that is finishing, destroyed or
        // detached.
        if (isActivityEnable()) {
            mSpectrumLoadingDialog.show();
        }
    }
    /**
     * Like showProgress(String), this overload calls show only when isActivityEnable holds.
     */
    public void showProgress(boolean isCancelAble, String text) {
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.app_loading);
        }
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(mContext);
        }
        // The cancelable setting stays on the reused dialog for later showProgress calls that do
        // not pass it.
        mSpectrumLoadingDialog.isCancelable(isCancelAble);
        mSpectrumLoadingDialog.setLoadingTitle(text);
        if (isActivityEnable()) {
            mSpectrumLoadingDialog.show();
        }
    }

    /**
     * True only when the fragment is added and its activity exists and is neither destroyed nor
     * finishing.
     */
    public boolean isActivityEnable() {
        return this.getActivity() != null && !this.getActivity().isDestroyed()
                && !this.getActivity().isFinishing() && isAdded();
    }

    /**
     * 设置加载框是否允许返回键关闭
     */
    public void setProgressCancel(boolean cancelable) {
        // Creates the dialog if needed so the setting carries over to the next showProgress.
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(mContext);
        }
        mSpectrumLoadingDialog.isCancelable(cancelable);
    }

    /**
     * 隐藏加载中动画
     */
    public void dismissProgress() {
        // No-op when no progress method has created the dialog yet.
        if (mSpectrumLoadingDialog != null) {
            mSpectrumLoadingDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // true sets the flag and tries the lazy load, which runs only if onCreateView already
        // finished; false only clears the flag.
        if (isVisibleToUser) {
            mIsVisible = true;
            lazyLoadData();
        } else {
            mIsVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
