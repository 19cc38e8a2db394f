/*
 * Composite toolbar view that inflates common_toolbar into this LinearLayout, reads the ToolaBar
 * XML attributes into fields, and applies them through flushView. flushView is the one place that
 * turns the stored flags, texts and resource ids into the visibility, text and images of the child
 * views. Most setters change a child view directly and bypass the stored fields. showRightImg and
 * showRightText instead update a flag and re-run flushView. The back button finishes the hosting
 * Activity unless its listener is replaced while it is visible.
 */
package com.sydatra.libwidget.view.toolbar;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.libutils.DensityUtil;
import com.sydatra.libwidget.R;

public class CommonToolBar extends LinearLayout {

    private TextView titleView;
    private RelativeLayout backBtn;
    private ImageView mRightImage;
    private TextView mRightTextView;
    private ImageView iv_back;

    /**
     * These values are read once from the XML attributes. Resource ids default to -1 when an
     * attribute is absent, and flushView treats that as unset through its > 0 checks.
     */
    private boolean showbackBtn;
    private int backImg;
    private boolean showRightImg;
    private boolean showRightText;

    private String title;
    private int rightImg;
    private String rightText;
    private String colorId;

    private Context mContext;

    /**
     * Delegates to the two-argument constructor with null attrs, so every attribute takes its
     * default: back button shown, right image and text hidden, title null.
     */
    public CommonToolBar(Context context) {
        this(context, null);
        mContext = context;
    }

    public CommonToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs);
    }

    /**
     * Re-applies all stored state, including the title and back icon. Calling it after
     * setTitleText or setBackBtnImg therefore restores the attribute title and back image, while
     * the 20dp size set by setBackBtnImg stays.
     */
    private void flushView(){
        if (rightImg > 0){
            mRightImage.setImageResource(rightImg);
        }
        if (showRightImg){
            mRightImage.setVisibility(VISIBLE);
        } else {
            mRightImage.setVisibility(GONE);
        }
        if (showRightText){
            mRightTextView.setVisibility(VISIBLE);
            mRightTextView.setText(rightText);
        } else {
            mRightTextView.setVisibility(GONE);
        }
        titleView.setText(title);
        // colorId is a color string such as "#FF0000", parsed by Color.parseColor, which throws
        // IllegalArgumentException on a value it cannot parse.
        if (!TextUtils.isEmpty(colorId)) {
            titleView.setTextColor(Color.parseColor(colorId));
        }
        if (showbackBtn){
            backBtn.setVisibility(VISIBLE);
        } else {
            backBtn.setVisibility(GONE);
        }
        // When no backImg attribute is given the id is -1, so the library's icon_back drawable is
        // used.
        if (backImg > 0){
            iv_back.setImageResource(backImg);
        } else {
            iv_back.setImageResource(R.drawable.icon_back);
        }
    }



    private void initView(Context context, AttributeSet attrs) {
        // The view is inflated with no parent, so the layout root's own layout params are dropped.
        // The MATCH_PARENT width and WRAP_CONTENT height passed to addView take their place.
        View view = LayoutInflater.from(context).inflate(R.layout.common_toolbar, null);
        addView(view, new LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = view.findViewById(R.id.toolbar_main_text);
        backBtn = view.findViewById(R.id.toolbar_back);
        mRightImage = view.findViewById(R.id.toolbar_right_img);
        mRightTextView = view.findViewById(R.id.toolbar_right_text);
        iv_back = view.findViewById(R.id.iv_back);

         TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToolaBar);
         showbackBtn = ta.getBoolean(R.styleable.ToolaBar_showBackBtn,true);
         showRightImg = ta.getBoolean(R.styleable.ToolaBar_showRightImg,false);
         showRightText = ta.getBoolean(R.styleable.ToolaBar_showRightText,false);
         rightImg = ta.getResourceId(R.styleable.ToolaBar_rightImg,-1);
         rightText = ta.getString(R.styleable.ToolaBar_rightText);
         backImg = ta.getResourceId(R.styleable.ToolaBar_backImg,-1);

        // The cast requires the view's context to be an Activity; with any other context, a click
        // throws ClassCastException.
        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)mContext).finish();
            }
        });

         title = ta.getString(R.styleable.ToolaBar_titleText);
         colorId = ta.getString(R.styleable.ToolaBar_titleTextColorId);
        // All attribute values must be read before this point, because recycle returns the
        // TypedArray to the pool.
        ta.recycle();

        flushView();
    }

    /**
     * Ids of zero or below are ignored. A valid id also forces the icon to 20x20 dp, converted to
     * pixels by DensityUtil.
     */
    public void setBackBtnImg(int backBtnImg) {
        if (backBtnImg > 0) {
            iv_back.setImageResource(backBtnImg);
            ViewGroup.LayoutParams layoutParams = iv_back.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(mContext, 20);
            layoutParams.height = DensityUtil.dip2px(mContext, 20);
            iv_back.setLayoutParams(layoutParams);
        }
    }

    /**
     * Has no effect while the back button is hidden, so the default finish listener stays in
     * place.
     */
    public void setOnLeftClickListener(OnClickListener l) {
        if (backBtn.getVisibility() == VISIBLE){
            backBtn.setOnClickListener(l);
        }
    }

    /**
     * The right text takes priority over the right image when both are visible. If neither is
     * visible the listener is dropped, so call this after making one of them visible.
     */
    public void setRightClickListener(OnClickListener l) {
        if (mRightTextView.getVisibility() == VISIBLE){
            mRightTextView.setOnClickListener(l);
        } else if (mRightImage.getVisibility() == VISIBLE) {
            mRightImage.setOnClickListener(l);
        }
    }

    /**
     * Sets the image view's background, not its source drawable, so an image set from rightImg
     * still draws on top.
     */
    public void setRightImageResource(int res) {
        mRightImage.setBackgroundResource(res);
    }

    public void setRightImageVisibility(int show) {
        mRightImage.setVisibility(show);
    }

    public void setRightImgClickListener(OnClickListener l) {
        if (mRightImage.getVisibility() == VISIBLE){
            mRightImage.setOnClickListener(l);
        }
    }

    public void setRightTextVisibility(int show) {
        mRightTextView.setVisibility(show);
    }

    public void setRightTitleText(String text) {
        mRightTextView.setText(text);
    }

    /**
     * Takes a color resource id, resolved through Resources.getColor, not a packed ARGB value.
     */
    public void setRightTitleTextColor(int color) {
        mRightTextView.setTextColor(getResources().getColor(color));
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(getResources().getColor(color));
    }

    /**
     * TextView.setTextSize(float) interprets the value in scaled pixels (sp).
     */
    public void setTitleTextSize(float size) {
        titleView.setTextSize(size);
    }

    /**
     * Updates the flag and then runs flushView, which also resets the title, title color, back
     * icon and right text to their stored values.
     */
    public void showRightImg(boolean show){
        showRightImg = show;
        flushView();
    }

    public void showRightText(boolean show){
        showRightText = show;
        flushView();
    }

}
