/*
 * Base class for a single-layout RecyclerView adapter that can also show one footer view after the
 * items. The footer adds one position at the end: getItemCount counts it and getItemViewType gives
 * it a reserved type. onCreateViewHolder wraps the given footer view instead of inflating, and
 * onBindViewHolder leaves it untouched. All other positions bind as in BaseAdapter, first
 * setContent, then setListener.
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
 * RecyclerView的Adapter基类 with an untyped item callback: onItemClick(code, object) lets a row
 * report any kind of event (a click, a changed count, ...) with any value.
 */
public abstract class BaseAdapterV2<T> extends RecyclerView.Adapter<BaseHolderV2> {

    public Context mContext;
    private final int mLayoutId;
    private List<T> mDatas;
    /**
     * Subclasses call it from the listeners they set in setListener; the adapter itself only
     * stores it.
     */
    public OnItemClickListener mOnItemClickListener;
    // one optional view after the last row, e.g. the "no more data" hint
    private View mFooterView;
    /**
     * A view type distinct from 0, which is the type every ordinary row gets.
     */
    private static final int TYPE_FOOTER = 0x7f000001;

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

    public boolean hasFooterLayout() {
        return mFooterView != null;
    }

    /**
     * Shows the view after the last row; a second call replaces the first footer.
     */
    public void addFooterView(View footerView) {
        mFooterView = footerView;
        // The whole list is refreshed because adding the first footer changes the item count by
        // one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index mDatas.size(), one past the last item. For example, three items
        // plus a footer give rows of type 0 at positions 0 to 2 and the footer at position 3.
        return mFooterView != null && position == mDatas.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public BaseHolderV2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A view can have only one parent, so the footer is detached from any earlier parent
            // before a new holder wraps it.
            if (mFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            return new BaseHolderV2(mFooterView);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseHolderV2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolderV2 holder, int position) {
        // The footer is shown as given; there is no item to fill it with.
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        T data = mDatas.get(position);
        setContent(holder, data, position);
        setListener(holder, data, position);
    }

    @Override
    public int getItemCount() {
        // An empty list with a footer still shows one row, the footer.
        return mDatas.size() + (mFooterView != null ? 1 : 0);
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
