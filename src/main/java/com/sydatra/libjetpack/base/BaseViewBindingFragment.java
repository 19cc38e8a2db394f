/*
 * Base fragment that inflates its binding into the container in onCreateView, attaches a view
 * model scoped to this fragment, and runs the subclass hooks from onViewCreated. Both steps happen
 * each time the view is created, so the hooks run again, with a new binding, when the fragment
 * comes back from the back stack.
 */
package com.sydatra.libjetpack.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment基类 (MVVM). The binding (VB.inflate) and the view model (through ViewModelProvider) are
 * built from the generic arguments the subclass names; once the view exists the hooks run in this
 * order: initData, initView, initEvent, initViewObservable, loadData.
 */
public class BaseViewBindingFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    public String TAG = getClass().getSimpleName();
    public VB binding;
    public VM viewModel;
    public Context mContext;
    public FragmentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mActivity = getActivity();
        // attachToParent is false; the fragment manager adds the returned root to container.
        binding = ViewBindingUtil.inflate(getClass(), inflater, container);

        Class<? extends BaseViewModel> vmClass = ViewBindingUtil.typeArgument(getClass(), BaseViewModel.class);
        // The fragment keeps viewModel when only its view is rebuilt, so the view model is fetched
        // and registered as a lifecycle observer once per fragment instance.
        if (vmClass != null && viewModel == null) {
            //noinspection unchecked
            viewModel = (VM) new ViewModelProvider(this).get(vmClass);
            getLifecycle().addObserver(viewModel);
        }
        // Context and activity are refreshed on every view creation, even for an existing view
        // model.
        if (viewModel != null) {
            viewModel.mContext = mContext;
            viewModel.mActivity = mActivity;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
}
