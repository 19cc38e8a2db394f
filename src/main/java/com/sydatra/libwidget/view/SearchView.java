/*
 * A search bar widget that inflates its layout and reads XML attributes for the hint,
 * search-button text colour, background, button visibility and auto-search. It then wires
 * listeners that pass the typed keyword to an OnSearchListener. Every text change stores the
 * keyword and toggles the clear view. A search fires on typing only when both the XML autoSearch
 * flag and the runtime isAutoSearch flag are true; otherwise the Enter key fires it. The search
 * button fires it regardless of either flag.
 */
package com.sydatra.libwidget.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydatra.libwidget.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 通用搜索控件
 * */

public class SearchView extends FrameLayout {
    private Context mContext;
    private EditText et_search_text;
    private View v_close_item;
    private View v_search_bg;
    private ImageView ivSearchIcon;
    private TextView tv_search;
    private OnSearchListener mOnSearchListener;
    private String mHint;
    private String mKeyWord;
    /**
     * isAutoSearch is the runtime switch changed by setAutoSearch, while mAutoSearch is read from
     * XML in initView; typing searches only when both are true.
     */
    private boolean isAutoSearch = true, mAutoSearch; //是否自动搜索

    /**
     * Delegates to the two-argument constructor, which already inflates the layout and wires the
     * listeners with a null AttributeSet.
     */
    public SearchView(@NonNull Context context) {
        this(context, null);
        mContext = context;
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
        // initEvent attaches listeners to the views that initView looks up, so it must run second
        // or those fields would still be null.
        initEvent();
    }

    //事件
    private void initEvent() {
        et_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mKeyWord keeps the latest text for the Enter key and the search button; it stays
                // null until the first text change.
                mKeyWord = s.toString();
                // For example, "ab" makes the clear view VISIBLE and "" makes it GONE.
                setViewVisibility(v_close_item,s.toString().length()>0);
                // For example, XML autoSearch true with setAutoSearch(false) stops per-keystroke
                // searches, and Enter then performs the search.
                if (isAutoSearch && mOnSearchListener!=null && mAutoSearch){
                    mOnSearchListener.onSearch(mKeyWord);
                }
            }
        });

        /**输入法回车事件*/
        et_search_text.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN stops a single press from firing again on ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() ==KeyEvent.ACTION_DOWN){//回车键
                    // With no listener set, Enter does nothing beyond the default key handling.
                    if (mOnSearchListener!=null){
                        mOnSearchListener.onKeyBoardHide();
                         // When auto-search is on from XML, typing has already searched, so Enter
                         // only hides the keyboard. The runtime isAutoSearch flag is checked
                         // here too.
                         if (!(mAutoSearch && isAutoSearch)){
                             mOnSearchListener.onSearch(mKeyWord);
                         }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still applies its
                // own Enter handling.
                return false;
            }
        });

        /**清空BUTTON*/
        v_close_item.setOnClickListener(v -> et_search_text.setText(""));

        /**搜索BUTTON*/
        tv_search.setOnClickListener(v -> {
            // The button ignores both auto-search flags and always hides the keyboard, then
            // searches with the stored keyword.
            if (mOnSearchListener!=null){
                mOnSearchListener.onKeyBoardHide();
                mOnSearchListener.onSearch(mKeyWord);
            }
        });
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(mContext).inflate(R.layout.view_search,this);
        et_search_text = findViewById(R.id.et_search_text);
        v_close_item = findViewById(R.id.v_close_icon);
        v_search_bg = findViewById(R.id.v_search_bg);
        ivSearchIcon = findViewById(R.id.v_search_icon);
        tv_search = findViewById(R.id.tv_search);
        // When attrs is null, as from the one-argument constructor, each getter below returns its
        // default value.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SearchView);
        //获取文本
        mHint = typedArray.getString(R.styleable.SearchView_hint);
        // The colour is applied only when the right-hand search text is visible.
        int textColor= typedArray.getColor(R.styleable.SearchView_searchTextColor, Color.WHITE);
        Drawable searchBackgroundDrawable = typedArray.getDrawable(R.styleable.SearchView_searchViewBackground);
        boolean rightTextVisible = typedArray.getBoolean(R.styleable.SearchView_rightTextVisible, true);
        mAutoSearch = typedArray.getBoolean(R.styleable.SearchView_autoSearch, true);
        //回收
        typedArray.recycle();

        //初始化信息
        et_search_text.setHint(mHint);
        // Without the attribute, the background defined in the layout stays in place.
        if (searchBackgroundDrawable!=null){
            v_search_bg.setBackground(searchBackgroundDrawable);
        }
        // The search IME action changes the keyboard's action key; its Enter press is handled by
        // the key listener in initEvent.
        et_search_text.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search_text.setInputType(InputType.TYPE_CLASS_TEXT);
        if (rightTextVisible){
            tv_search.setTextColor(textColor);
            setViewVisibility(tv_search,true);
        }else {
            setViewVisibility(tv_search,false);
        }
    }

    private void setViewVisibility(View view,boolean b){
        if (view != null){
            view.setVisibility(b?View.VISIBLE:View.GONE);
        }
    }

    //获取EditView
    public EditText getEditTextView(){
        return  et_search_text;
    }

    //获取搜索icon
    public ImageView getIvSearchIcon(){
        return  ivSearchIcon;
    }

    //获取清除按钮View
    public View getV_close_item(){
        return v_close_item;
    }

    /**
     * 隐藏输入法键盘
     */
    public void hideKeyBoard(Activity context) {

        // The window token is null while the view is not attached to a window; in that case
        // nothing is hidden.
        if (et_search_text!= null && et_search_text.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search_text.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 输入框获取焦点，并延时弹出输入法键盘
     * */
    public void prepareToSearch(Context context) {
        et_search_text.setFocusable(true);
        et_search_text.setFocusableInTouchMode(true);
        et_search_text.requestFocus();

        // After 300 ms the TimerTask asks the input method to show the keyboard for the focused
        // EditText. The request runs on the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search_text, 0);
            }
        }, 300);
    }

    /**
     * 是否配置textwatch变化响应
     *
     * @param isAutoSearch 默认为true
     */
    public void setAutoSearch(boolean isAutoSearch) {
        // Takes effect from the next text change or Enter press; the XML autoSearch flag must also
        // be true for typing to search.
        this.isAutoSearch = isAutoSearch;
    }

    public interface OnSearchListener {
        // 搜索关键字
        void onSearch(@Nullable String keyword);

        //回车键盘隐藏
        void onKeyBoardHide();
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
    }

    /**
     * setText fires the TextWatcher, so it also updates mKeyWord and can trigger an auto-search.
     */
    public void setText(String text){
        if (et_search_text != null){
            et_search_text.setText(text);
        }
    }

    public void setTextHint(String text){
        if (et_search_text != null){
            et_search_text.setHint(text);
        }
    }

}
