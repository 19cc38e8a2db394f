/*
 * Empty-state placeholder that inflates a layout holding a SwipeRefreshLayout, an image and a
 * text. It applies XML attributes through updateView: a refresh-enabled flag, an image resource, a
 * text and a colour string. Public setters change each part after construction.
 * setOnRefreshListener wraps the caller's callback so the spinner is stopped before the callback
 * runs. Pull-to-refresh stays disabled unless the isRefresh attribute is true or setRefresh(true)
 * is called.
 */
package com.sydatra.libwidget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydatra.libwidget.R;

import androidx.annotation.Nullable;

/**
 * 通用空白页
 */
public class CommonEmptyLayout extends LinearLayout {

    /**
     * emptyTextColorId holds a colour string for Color.parseColor, not a resource ID, unlike the
     * argument of setEmptyTextColorId.
     */
    private String emptyText, emptyTextColorId;
    private TextView empty_text;
    private ImageView empty_img;
    /**
     * Stays -1 when the attribute is absent, which selects the fallback drawable.
     */
    private Integer emptyImg;
    private Context mContext;
    private boolean isRefresh;
    private SwipeRefreshLayout srv_empty_layout;

    public interface OnRefreshListener {
        void refreshListener();
    }

    public CommonEmptyLayout(Context context) {
        // With null attrs the styled attributes resolve to their defaults, so refresh is off, the
        // fallback image is shown and the inflated layout's text and colour stay.
        this(context, null);
        mContext = context;
    }

    public CommonEmptyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * 初始化view
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflating with a null root drops the layout params of the XML root, so the params on the
        // next line decide the size: full width, height wrapped to content.
        View mView = LayoutInflater.from(context).inflate(R.layout.common_empty_layout, null);
        LayoutParams mParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mView, mParams);
        srv_empty_layout = mView.findViewById(R.id.srv_empty_layout);
        empty_img = mView.findViewById(R.id.empty_img);
        empty_text = mView.findViewById(R.id.empty_text);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyLayout);
        isRefresh = typedArray.getBoolean(R.styleable.CommonEmptyLayout_isRefresh, false);
        emptyImg = typedArray.getResourceId(R.styleable.CommonEmptyLayout_emptyImg, -1);
        emptyText = typedArray.getString(R.styleable.CommonEmptyLayout_emptyText);
        emptyTextColorId = typedArray.getString(R.styleable.CommonEmptyLayout_emptyTextColorId);
        typedArray.recycle();
        updateView();
    }

    /**
     * 更新View
     */
    private void updateView() {
        srv_empty_layout.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        srv_empty_layout.setEnabled(isRefresh);
        // Resource IDs are positive, so the -1 default falls through to the bg_clinics_null
        // placeholder.
        if (emptyImg > 0) {
            empty_img.setImageResource(emptyImg);
        } else {
            empty_img.setImageResource(R.drawable.bg_clinics_null);
        }
        if (!TextUtils.isEmpty(emptyText)) {
            empty_text.setText(emptyText);
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; a value
        // such as "#FF0000" is accepted.
        if (!TextUtils.isEmpty(emptyTextColorId)) {
            empty_text.setTextColor(Color.parseColor(emptyTextColorId));
        }
    }

    /**
     * 设置图片
     */
    public void setEmptyImg(Integer emptyImg) {
        this.emptyImg = emptyImg;
        // A non-positive value here shows R.drawable.icon_back, which is not the placeholder
        // chosen at construction.
        if (emptyImg > 0) {
            empty_img.setImageResource(emptyImg);
        } else {
            empty_img.setImageResource(R.drawable.icon_back);
        }
        invalidate();
    }

    /**
     * 设置文字
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        // Unlike updateView, this also sets null or empty text, clearing the label.
        empty_text.setText(emptyText);
        invalidate();
    }

    /**
     * 设置文字颜色
     */
    public void setEmptyTextColorId(Integer emptyTextColorId) {
        // The argument is a colour resource ID, and a non-positive value leaves the colour
        // unchanged; the emptyTextColorId field is not updated.
        if (emptyTextColorId > 0) {
            empty_text.setTextColor(this.getResources().getColor(emptyTextColorId));
        }
        invalidate();
    }

    /**
     * 设置监听事件
     */
    public void setOnRefreshListener(final OnRefreshListener listener) {
        srv_empty_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stopping the spinner first means it only shows again if the caller calls
                // setRefreshing(true) from its callback.
                srv_empty_layout.setRefreshing(false);
                if (listener != null) {
                    listener.refreshListener();
                }
            }
        });
    }

    /**
     * 是能进行刷新操作
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
        srv_empty_layout.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        srv_empty_layout.setEnabled(isRefresh);
        invalidate();
    }

    /**
     * 设置加载状态
     */
    public void setRefreshing(boolean isRefresh) {
        // Guards against a call before the inner view is found.
        if (srv_empty_layout != null){
            srv_empty_layout.setRefreshing(isRefresh);
        }
    }

}
