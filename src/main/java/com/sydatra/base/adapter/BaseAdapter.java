/*
 * Base class for a RecyclerView adapter over a list of T, using one layout for every row.
 * onCreateViewHolder inflates that layout, and onBindViewHolder takes the item at the position and
 * passes holder, item and position first to setContent, then to setListener. addData, clear and
 * setData edit the list in place and never notify RecyclerView. The caller must call a notify
 * method afterwards, or getItemCount and the shown rows can disagree.
 */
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
 * RecyclerView的Adapter基类: one layout per row, filled by setContent and wired by setListener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    /**
     * Used to inflate every row; subclasses also read it through getContext.
     */
    public Context mContext;
    private final int mLayoutId;
    /**
     * Never null after the constructor, because a null argument is replaced by a new empty list.
     */
    private List<T> mDatas;
    /**
     * Raw, so a subclass may hand the listener any value as the second argument.
     */
    public OnItemClickListener mOnItemClickListener;

    public BaseAdapter(Context context, @LayoutRes int layoutId, List<T> datas) {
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

    /**
     * 追加数据; the caller notifies.
     */
    public void addData(List<T> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    /**
     * 清空数据; the caller notifies.
     */
    public void clear() {
        mDatas.clear();
    }

    /**
     * 替换数据; the caller notifies.
     */
    public void setData(List<T> datas) {
        // The list is cleared before the add. Passing the adapter's own list from getDatas
        // therefore empties it and leaves it empty.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // position lies in 0..getItemCount()-1, so it indexes the list directly. Both hooks run on
        // every bind, including rebinds of recycled holders.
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
    public abstract void setContent(BaseHolder holder, T data, int position);

    /**
     * 设置item事件
     */
    public abstract void setListener(BaseHolder holder, T data, int position);

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t);
    }
}
