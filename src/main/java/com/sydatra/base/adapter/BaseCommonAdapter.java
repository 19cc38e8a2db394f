/*
 * Base class for ListView or GridView style adapters over a list of T, using one layout for every
 * item. getView inflates a new item view only when it gets no recycled one; otherwise it reuses
 * the holder kept in the recycled view's tag. In both cases it fills the view with setContent and
 * then setListener. getCount and getItem read the list directly.
 */
package com.sydatra.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter基类 for GridView / ListView / TagLayout: one layout per item, filled by setContent and
 * wired by setListener.
 */
public abstract class BaseCommonAdapter<T> extends android.widget.BaseAdapter {

    public Context mContext;
    /**
     * Public, so subclasses and callers can edit it directly; getCount reads its size on every
     * call.
     */
    public List<T> mDataList;
    private final int mLayoutId;
    private OnItemClickListener<T> onItemClickListener;

    public BaseCommonAdapter(Context context, @LayoutRes int layoutId, List<T> dataList) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        // The caller's list is kept, not copied, so changes to it show after notifyDataSetChanged.
        this.mDataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    public List<T> getmDataList() {
        return mDataList;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCommonHolder holder;
        // A recycled item view brings its holder along as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            // The BaseCommonHolder constructor stores itself as the view's tag, which is what the
            // else branch reads back.
            holder = new BaseCommonHolder(convertView);
        } else {
            // The cast holds as long as every convertView passed in was created by this method.
            holder = (BaseCommonHolder) convertView.getTag();
        }
        T data = getItem(position);
        // Both hooks run for new and recycled views alike. setContent must set every field it ever
        // changes, or values from an earlier item remain on screen.
        setContent(holder, data, position);
        setListener(holder, data, position);
        return convertView;
    }

    /**
     * 填充item内容
     */
    public abstract void setContent(BaseCommonHolder holder, T data, int position);

    /**
     * 设置item事件
     */
    public abstract void setListener(BaseCommonHolder holder, T data, int position);

    public interface OnItemClickListener<T> {
        void onItemClick(View view, BaseCommonHolder viewHolder, int position);
    }
}
