package com.sydatra.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的Adapter基类 with an untyped item callback: onItemClick(code, object) lets a row
 * report any kind of event (a click, a changed count, ...) with any value.
 */
public abstract class BaseAdapterV2<T> extends RecyclerView.Adapter<BaseHolderV2> {

    public Context mContext;
    private final int mLayoutId;
    private List<T> mDatas;
    public OnItemClickListener mOnItemClickListener;

    public BaseAdapterV2(Context context, @LayoutRes int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        // The caller's list is kept, not copied, so changes to it show after notifyDataSetChanged.
        this.mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseHolderV2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseHolderV2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolderV2 holder, int position) {
        T data = mDatas.get(position);
        setContent(holder, data, position);
        setListener(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 填充item内容
     */
    public abstract void setContent(BaseHolderV2 holder, T data, int position);

    /**
     * 设置item事件
     */
    public abstract void setListener(BaseHolderV2 holder, T data, int position);

    public interface OnItemClickListener {
        void onItemClick(int code, Object object);
    }
}
