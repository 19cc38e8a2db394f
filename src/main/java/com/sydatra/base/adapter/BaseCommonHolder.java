/*
 * Wraps one item view of BaseCommonAdapter and caches its child views by id. The constructor
 * stores the holder as the root view's tag, so the adapter can recover it from a recycled view.
 * getView looks each id up once with findViewById and keeps the result, and every setter goes
 * through getView. The text and image setters cast to TextView or ImageView, so their id must name
 * a view of that kind.
 */
package com.sydatra.base.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

/**
 * ViewHolder of BaseCommonAdapter: kept as the tag of the row's root view, finds the row's views
 * by id once and keeps them.
 */
public class BaseCommonHolder {

    private final View mRootView;
    /**
     * Maps view id to child view; getView fills it lazily.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseCommonHolder(View rootView) {
        this.mRootView = rootView;
        // Any later setTag on the root view would replace the holder and break the adapter's cast.
        rootView.setTag(this);
    }

    public View getmRootView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        // A null result from findViewById is stored too, but get returns null for it again, so a
        // missing id is searched on every call.
        if (view == null) {
            view = mRootView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked. A view of another type than the caller's variable fails with
        // ClassCastException at the call site.
        return (T) view;
    }

    public void setTextViewText(@IdRes int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public void setTextViewColor(@IdRes int viewId, Context context, @ColorRes int colorId) {
        TextView textView = getView(viewId);
        // colorId is a resource id resolved to a color int here. Passing a color int instead of a
        // resource id fails.
        textView.setTextColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * visibility takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setViewVisibly(@IdRes int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
    }

    public void setBackground(@IdRes int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
    }

    public void setBackgroundResource(@IdRes int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    public void setViewClick(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setImageViewClick(@IdRes int viewId, View.OnClickListener listener) {
        ImageView imageView = getView(viewId);
        imageView.setOnClickListener(listener);
    }

    /**
     * 整个item的点击
     */
    public void OnClickListener(View.OnClickListener listener) {
        // The listener goes on the root view, so a tap on a child that has its own click listener
        // does not reach it.
        mRootView.setOnClickListener(listener);
    }
}
