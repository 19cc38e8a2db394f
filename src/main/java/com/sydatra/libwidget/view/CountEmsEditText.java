/*
 * Shows an EditText with a counter that displays the typed length against a maximum. initView
 * inflates the children into this layout and reads the hint and maximum-length attributes,
 * defaulting to 50. showView applies the hint and a length filter and shows a count of 0.
 * initEvent then attaches a watcher that rewrites the counter after every edit.
 */
package com.sydatra.libwidget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.libwidget.R;

import androidx.annotation.Nullable;

/**
 * 自定义具有字数统计的EditText
 */
public class CountEmsEditText extends LinearLayout {

    private Context mContext;
    private String textHint = "";
    private int textMaxEms;

    private EditText tv_content;
    private TextView tv_count_number;

    public CountEmsEditText(Context context) {
        this(context, null);
        mContext = context;
    }

    public CountEmsEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * The shorter constructors chain here, so mContext is set before initView reads it; their own
     * assignments repeat the same value.
     */
    public CountEmsEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs, defStyleAttr);
    }

    /**
     * 设置控件
     */
    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Passing this as root attaches the inflated children directly, so view is this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_count_ems_edit_text, this);
        tv_content = view.findViewById(R.id.et_content);
        tv_count_number = view.findViewById(R.id.tv_count_number);

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CountEmsEditText);
        // getString returns null when the attribute is absent, replacing the "" initial value, and
        // setHint(null) shows no hint.
        textHint = typedArray.getString(R.styleable.CountEmsEditText_textHint);
        textMaxEms = typedArray.getInteger(R.styleable.CountEmsEditText_textMaxEms, 50);
        typedArray.recycle();
        showView();
        initEvent();
    }

    /**
     * 显示控件信息
     */
    private void showView() {
        tv_content.setHint(textHint);
        // setFilters replaces any filters declared in the layout XML; with the default of 50,
        // input past 50 characters is rejected.
        tv_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(textMaxEms)});
        // The format string receives two integers, the current count and the maximum.
        tv_count_number.setText(String.format(mContext.getString(R.string.count_text_view_ems), 0, textMaxEms));
    }

    /**
     * 设置监听事件
     */
    private void initEvent() {
        tv_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps the shown count to textMaxEms, so the counter never shows more than the
                // maximum.
                if (s.toString().length() > textMaxEms) {
                    tv_count_number.setText(String.format(mContext.getString(R.string.count_text_view_ems), textMaxEms, textMaxEms));
                } else {
                    tv_count_number.setText(String.format(mContext.getString(R.string.count_text_view_ems), s.toString().length(), textMaxEms));
                }
            }
        });
    }

    /**
     * 获取数据
     */
    public Editable getText(){
        // Returns the live Editable of the inner field.
        return tv_content.getText();
    }
}
