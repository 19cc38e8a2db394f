/*
 * Base activity that, in onCreate, inflates the page's binding, fetches its view model and ties it
 * to this activity, adds an environment label on non-production builds, then runs the subclass
 * hooks. The binding and view model classes come from the generic arguments through
 * ViewBindingUtil, so a subclass that names no ViewBinding class fails in onCreate with an
 * IllegalStateException. The loading dialog is created lazily, reused across calls, and dismissed
 * in onDestroy.
 */
package com.sydatra.libjetpack.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.sydatra.base.android.R;
import com.sydatra.libutils.ConfigUtil;
import com.sydatra.libwidget.view.spectrumloadingview.SpectrumLoadingDialog;

/**
 * Activity基类 (MVVM). The binding (VB.inflate) and the view model (through ViewModelProvider) are
 * built from the generic arguments the subclass names; the hooks then run in this order:
 * initData, initView, initEvent, initViewObservable, loadData.
 */
public class BaseViewBindingActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Evaluated per instance, so it holds the subclass's simple name, e.g. MainActivity, not the
     * name of this base class.
     */
    public String TAG = getClass().getSimpleName();
    public VB binding;
    public VM viewModel;
    public Context mContext;
    public Activity mActivity;
    /**
     * Shows the server environment on every page of a non-production build; null in production.
     */
    public TextView configView;
    private SpectrumLoadingDialog mSpectrumLoadingDialog;

    public String getTAG() {
        return TAG;
    }

    public VB getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Inflated with no parent and set as content before anything else, so every hook below can
        // already use binding.
        binding = ViewBindingUtil.inflate(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());

        // Null when the class names no BaseViewModel subtype; viewModel then stays null and the
        // hooks must not touch it.
        Class<? extends BaseViewModel> vmClass = ViewBindingUtil.typeArgument(getClass(), BaseViewModel.class);
        if (vmClass != null) {
            //noinspection unchecked
            viewModel = (VM) new ViewModelProvider(this).get(vmClass);
            viewModel.mContext = this;
            viewModel.mActivity = this;
            getLifecycle().addObserver(viewModel);
        }
        // Runs after setContentView so the label is added on top of the page content.
        addConfigView();

        initData();
        initView();
        initEvent();
        initViewObservable();
        loadData();
    }

    //初始化数据
    public void initData() {
    }

    //初始化布局
    public void initView() {
    }

    //事件处理
    public void initEvent() {
    }

    //监听viewModel数据
    public void initViewObservable() {
    }

    //加载数据
    public void loadData() {
    }

    private void addConfigView() {
        if (ConfigUtil.getInstance().isPro()) {
            return;
        }
        configView = new TextView(this);
        configView.setTextColor(Color.parseColor("#88000088"));
        configView.setTextSize(10);
        // addContentView puts the label into the window's content FrameLayout, where this gravity
        // pins it to the bottom end corner over the page.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        addContentView(configView, params);
        setConfigViewText();
    }

    /**
     * Shows the current environment, e.g. after it was switched on the login page.
     */
    public void setConfigViewText() {
        if (configView != null) {
            String appEnv = ConfigUtil.getInstance().getAppEnv();
            // A null or empty environment shows as blank text.
            configView.setText(TextUtils.isEmpty(appEnv) ? "" : appEnv);
            // Visibility is checked again here because the environment may have been switched
            // since the view was added.
            configView.setVisibility(ConfigUtil.getInstance().isPro() ? View.GONE : View.VISIBLE);
        }
    }

    public void goActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * An empty title falls back to app_loading.
     */
    public void showLoadingDialog(String title, boolean isCancelable) {
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_loading);
        }
        if (mSpectrumLoadingDialog == null) {
            mSpectrumLoadingDialog = new SpectrumLoadingDialog(this);
        }
        // Each call updates cancelability and title, even when the dialog already exists.
        mSpectrumLoadingDialog.isCancelable(isCancelable);
        mSpectrumLoadingDialog.setLoadingTitle(title);
        // Also shown while the page is finishing, so it keeps blocking taps until the page is gone.
        if (!isDestroyed()) {
            mSpectrumLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mSpectrumLoadingDialog != null) {
            mSpectrumLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so a dialog that is still showing does not outlive its activity's window.
        dismissLoadingDialog();
    }
}
