/*
 * Holder used by BaseAdapterV2 for both ordinary rows and the footer. It caches itemView's child
 * views by id: getView finds each id once and keeps it, and the setters go through getView. For
 * the footer holder, itemView is the footer view itself.
 */
package com.sydatra.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder of BaseAdapterV2, with the same helpers as BaseHolder.
 */
public class BaseHolderV2 extends RecyclerView.ViewHolder {

    /**
     * One cache per holder, filled on the first use of each id.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseHolderV2(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // findViewById searches the view itself and its descendants. A null result is cached
            // but read back as missing, so it is searched again next time.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast to the view type the caller expects.
        return (T) view;
    }

    public void setTextViewText(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextViewColor(@IdRes int viewId, Context context, @ColorRes int colorId) {
        TextView textView = getView(viewId);
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setViewVisibly(@IdRes int viewId, int visibility) {
        // visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
        getView(viewId).setVisibility(visibility);
    }

    public void setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    public void setBackgroundResource(@IdRes int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setViewClick(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
