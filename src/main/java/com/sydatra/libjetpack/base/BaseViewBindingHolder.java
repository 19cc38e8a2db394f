/*
 * RecyclerView holder that keeps a row's binding, whose root is itemView, and offers small setters
 * that a subclass adapter calls from setContent and setListener. Each setter acts on the view
 * passed in. The text and image setters cast that view, so a view of another type throws
 * ClassCastException.
 */
package com.sydatra.libjetpack.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewHolder of BaseViewBindingAdapter: keeps the row's binding. Its helpers take the views of
 * that binding.
 */
public class BaseViewBindingHolder extends RecyclerView.ViewHolder {

    private final ViewBinding mBinding;

    public BaseViewBindingHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public ViewBinding getBinding() {
        return mBinding;
    }

    public void setTextViewText(View view, CharSequence text) {
        ((TextView) view).setText(text);
    }

    /**
     * colorId is a resource id, resolved against context before it is applied.
     */
    public void setTextViewColor(View view, Context context, @ColorRes int colorId) {
        ((TextView) view).setTextColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setViewVisibly(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setImageResource(View view, @DrawableRes int resId) {
        ((ImageView) view).setImageResource(resId);
    }

    public void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public void setViewClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * 整个item的点击
     */
    public void OnClickListener(View.OnClickListener listener) {
        // itemView is the binding's root, so this listener covers the whole row.
        itemView.setOnClickListener(listener);
    }
}
