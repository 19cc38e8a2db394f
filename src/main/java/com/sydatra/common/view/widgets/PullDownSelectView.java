/*
 * A compact drop-down header: a title with an arrow icon, styled from XML attributes, that opens
 * and closes a PullDownPopupWindow when tapped. A tap flips isClicked, then shows or dismisses the
 * popup, then calls statusChange to repaint the title color, text and arrow from isSelected,
 * isShowSelectedName and isClicked. setChooseDialog must supply an adapter and callback before a
 * tap can create a popup. The selection setters repaint at once. The search-view, button and
 * column settings take effect only when showDialog next builds a popup.
 */
package com.sydatra.common.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.base.adapter.BaseCommonAdapter;
import com.sydatra.common.R;
import com.sydatra.libutils.interfaces.CommonCallBack;

public class PullDownSelectView extends LinearLayout {
    public static final int MULTIPLE_SELECT = 0;//多选
    public static final int NOT_SELECT = -1;
    public static final int SINGLE_SELECT = 1;//单选
    private Context mContext;
    private LinearLayout choose_layout;
    private TextView choose_title;
    private ImageView choose_icon;
    private String titleText;
    private int titleTextColorId;
    private int titleTextChooseColorId;
    private int titleTextSize;
    private int titleTextMaxEms;
    private int unchoosedDownImg;
    private int unchoosedUpImg;
    private int choosedDownImg;
    private int choosedUpImg;
    private boolean isClicked = false;//是否点击展开

    /**
     * Any negative value is drawn as unselected. Values 0 and 1 use the chosen color and arrows
     * and pick the title text. Any other non-negative value also gets the chosen color and arrows
     * but keeps whatever title text is already shown.
     */
    private int isSelected = NOT_SELECT;//选中
    private String selectedName = "";//选中的名称
    private boolean isShowSelectedName = false;//是否显示选中的内容
    private int isShowButton = 0;
    /**
     * The anchor handed to the popup; it stays this view until setChooseDialog replaces it.
     */
    private View parent = this;
    /**
     * Passed as-is to the popup together with isShowButton and numColumns, so changes apply only
     * to popups built later.
     */
    private int isShowSearchView = View.GONE;
    private int numColumns = 1; //条目列数
    private PullDownPopupWindow mPullDownPopupWindow;
    private Dialog mDialog;
    private CommonCallBack commonCallBack;
    private BaseCommonAdapter pullDownSelectAdapter;

    public boolean isClicked() {
        return isClicked;
    }

    public PullDownSelectView(Context context) {
        this(context, null);
    }

    public PullDownSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs);
    }

    /**
     * If no adapter or callback was set, showDialog builds nothing, yet isClicked still becomes
     * true, so the up arrow shows with no popup open.
     */
    private void initEvent() {
        choose_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPullDownPopupWindow != null && mPullDownPopupWindow.isShowing()) {
                    isClicked = false;
                    onDestroy();
                } else {
                    isClicked = true;
                    showDialog();
                }
                statusChange();
            }
        });
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating without a parent drops the root's own layout attributes, so explicit
        // wrap-content params are supplied when adding it.
        View view = LayoutInflater.from(context).inflate(R.layout.dr_view_pull_down_choose_view, null);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(view, layoutParams);
        choose_layout = view.findViewById(R.id.choose_layout);
        choose_title = view.findViewById(R.id.choose_title);
        choose_icon = view.findViewById(R.id.choose_icon);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullDownChooseView);
        // titleText is still null during construction, so the XML attribute is always read here.
        if (TextUtils.isEmpty(titleText)) {
            titleText = typedArray.getString(R.styleable.PullDownChooseView_chooseTitleText);
        }
        titleTextColorId = typedArray.getColor(R.styleable.PullDownChooseView_chooseTitleTextColorId, getResources()
                .getColor(R.color.color_303133));
        titleTextChooseColorId = typedArray.getColor(R.styleable.PullDownChooseView_chooseTitleTextChooseColorId,
                getResources().getColor(R.color.color_4672DC));
        // Read as a plain integer and applied as sp in showDate; the default is 15 sp with at most
        // 3 ems.
        titleTextSize = typedArray.getInteger(R.styleable.PullDownChooseView_chooseTitleTextSize, 15);
        titleTextMaxEms = typedArray.getInteger(R.styleable.PullDownChooseView_chooseTitleTextMaxEms, 3);
        unchoosedDownImg = typedArray.getResourceId(R.styleable.PullDownChooseView_unchoosedDownImg, R.drawable
                .dr_icon_arrow_down_black);
        unchoosedUpImg = typedArray.getResourceId(R.styleable.PullDownChooseView_unchoosedUpImg, R.drawable
                .dr_icon_arrow_up_black);
        choosedDownImg = typedArray.getResourceId(R.styleable.PullDownChooseView_choosedDownImg, R.drawable
                .dr_icon_arrow_down_black_choosed);
        choosedUpImg = typedArray.getResourceId(R.styleable.PullDownChooseView_choosedUpImg, R.drawable
                .dr_icon_arrow_up_black_choosed);
        typedArray.recycle();
        showDate();
        initEvent();
    }

    /**
     * Besides the title, this resets the color and arrow to the unselected look, whatever
     * isSelected holds.
     */
    private void showDate() {
        if (titleText != null) {
            choose_title.setText(titleText);
        }
        choose_title.setTextColor(titleTextColorId);
        choose_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        choose_title.setMaxEms(titleTextMaxEms);
        choose_icon.setImageResource(unchoosedDownImg);
    }

    /**
     * Example: isSelected 1, isShowSelectedName true, selectedName "A", isClicked false gives the
     * title "A" in the chosen color with choosedDownImg, and any open popup is dismissed. Every
     * collapsed state dismisses the popup.
     */
    private void statusChange() {
        if (isSelected >= 0) {
            choose_title.setTextColor(titleTextChooseColorId);
            if (isSelected == SINGLE_SELECT) {
                if (isShowSelectedName) {
                    choose_title.setText(selectedName);
                } else {
                    choose_title.setText(titleText);
                }
            } else if (isSelected == MULTIPLE_SELECT) {
                if (isShowSelectedName) {
                    choose_title.setText(selectedName);
                } else {
                    choose_title.setText(titleText);
                }
            }
            if (isClicked) {
                choose_icon.setImageResource(choosedUpImg);
            } else {
                choose_icon.setImageResource(choosedDownImg);
                onDestroy();
            }
        } else {
            choose_title.setText(titleText);
            choose_title.setTextColor(titleTextColorId);
            if (isClicked) {
                choose_icon.setImageResource(unchoosedUpImg);
            } else {
                choose_icon.setImageResource(unchoosedDownImg);
                onDestroy();
            }
        }
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getSelectedName() {
        return selectedName;
    }

    /**
     * Only dismisses; the popup object is kept, which is what the click handler's isShowing check
     * reads on the next tap.
     */
    public void onDestroy() {
        if (mPullDownPopupWindow != null) {
            if (mPullDownPopupWindow.isShowing()) {
                mPullDownPopupWindow.dismiss();
            }
        }
    }

    /**
     * showDialog builds a popup only when both the adapter and the callback are non-null.
     */
    public void setChooseDialog(View parent, BaseCommonAdapter pullDownSelectAdapter, CommonCallBack commonCallBack) {
        this.parent = parent;
        this.pullDownSelectAdapter = pullDownSelectAdapter;
        this.commonCallBack = commonCallBack;
    }

    /**
     * Only repaints; passing true does not open the popup, while false also dismisses it.
     */
    public void setClicked(boolean clicked) {
        isClicked = clicked;
        statusChange();
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
        statusChange();
    }

    public void setIsShowButton(int isShowButton) {
        this.isShowButton = isShowButton;
    }

    public void setIsShowSearchView(int isShowSearchView) {
        this.isShowSearchView = isShowSearchView;
    }

    /**
     * Stores the flag without repainting; it shows on the next statusChange.
     */
    public void setIsShowSelectedName(boolean isShowSelectedName) {
        this.isShowSelectedName = isShowSelectedName;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
        statusChange();
    }

    /**
     * Null or empty text is ignored. Otherwise showDate runs, which also returns the color and
     * arrow to the unselected look.
     */
    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleText = text;
            showDate();
        }
    }

    /**
     * Zero keeps the current value; for example (0, 0, 18, 0) changes only the size, to 18 sp.
     * Like setTitleText, this ends in showDate, which restores the unselected color and down
     * arrow.
     */
    public void setTitleTextAttribute(int titleTextColorId, int titleTextChooseColorId, int titleTextSize, int
            titleTextMaxEms) {
        if (titleTextColorId != 0) {
            this.titleTextColorId = titleTextColorId;
        }
        if (titleTextChooseColorId != 0) {
            this.titleTextChooseColorId = titleTextChooseColorId;
        }
        if (titleTextSize != 0) {
            this.titleTextSize = titleTextSize;
        }
        if (titleTextMaxEms != 0) {
            this.titleTextMaxEms = titleTextMaxEms;
        }
        choose_title.setTextColor(this.titleTextColorId);
        choose_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.titleTextSize);
        choose_title.setMaxEms(this.titleTextMaxEms);
        showDate();
    }

    /**
     * Stored only; it becomes visible on the next showDate or unselected statusChange.
     */
    public void setTitleTextColor(int titleTextColorId) {
        this.titleTextColorId = titleTextColorId;
    }

    /**
     * Sets the icon to choosedDownImg and leaves the title and isClicked untouched.
     */
    public void setchoosedUpImg() {
        choose_icon.setImageResource(choosedDownImg);
    }

    /**
     * Callback that setChooseDialog also takes: every popup result code reaches onDisMiss, with
     * 1002 and 1003 when the popup closes (see PullDownPopupWindow).
     */
    public interface OnMenuDismissCallback extends CommonCallBack {
        /**
         * position receives the popup's result code unchanged.
         */
        void onDisMiss(int position, Object any);

        @Override
        default void onResult(int resultCode, Object obj) {
            onDisMiss(resultCode, obj);
        }
    }

    /**
     * Each call with both adapter and callback set builds a new popup and replaces the old
     * reference. If either is missing, a popup built earlier is reused. The adapter is refreshed
     * just before showing, so the list reflects its current data.
     */
    public void showDialog() {
        if (pullDownSelectAdapter != null && commonCallBack != null) {
            mPullDownPopupWindow = new PullDownPopupWindow(mContext, parent, isShowSearchView, isShowButton,
                    numColumns, pullDownSelectAdapter, commonCallBack);
        }
        if (mPullDownPopupWindow != null && !mPullDownPopupWindow.isShowing()) {
            if (pullDownSelectAdapter != null) {
                pullDownSelectAdapter.notifyDataSetChanged();
            }
            mPullDownPopupWindow.show();
        }
    }
}
