/*
 * Styles a text view as an order-status badge, either from a status label or from a numeric status
 * code. The constructor reads android:text and statusCode from XML, then fixes the text size at
 * 12sp and sets the padding. It applies the label first and the code afterwards, so a set code
 * overrides the label's text and colors. Each path picks one of four color and background pairs,
 * or black text with no background for an unknown value. setStatusText and setStatusCode later
 * rerun just one path each, and neither path does anything below API 23.
 */
package com.sydatra.libwidget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydatra.libwidget.R;

/**
 * 订单状态TextView:
 */
public class OrderStatusView extends androidx.appcompat.widget.AppCompatTextView {

    private Context mContext;

    /**
     * Label from android:text; it becomes null when the attribute is absent, which showDataByText
     * treats the same as empty.
     */
    private String mText = "";

    //default is -1000
    private int mStatusCode = -1000;

    public OrderStatusView(Context context) {
        this(context, null);
        mContext = context;
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.OrderStatusLayout);

        mText = typedArray.getString(R.styleable.OrderStatusLayout_android_text);
        // -1000 marks that no code was given, matching the field default, so showDataByCode skips
        // it.
        mStatusCode = typedArray.getInteger(R.styleable.OrderStatusLayout_statusCode, -1000);


        // Recycle only after both values are read; the typed array must not be used afterwards.
        typedArray.recycle();

        // Set after super(), so this overrides any textSize coming from XML or a style.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // getDimension returns pixels as a float and the cast truncates, e.g. 12.75 becomes 12.
        setPadding((int) mContext.getResources().getDimension(R.dimen.dimens_6_dp),
                (int) mContext.getResources().getDimension(R.dimen.dimens_2_dp),
                (int) mContext.getResources().getDimension(R.dimen.dimens_6_dp),
                (int) mContext.getResources().getDimension(R.dimen.dimens_2_dp));

        // Order matters: the code path runs last, so with a label set and statusCode 60 the code's
        // green style and string win, while an unknown code such as 99 clears the text to empty
        // and drops the background.
        showDataByText();
        showDataByCode();

    }

    private void showDataByText() {
        // Context.getColor(int) needs API 23, so on older devices this leaves the view as
        // inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (TextUtils.isEmpty(mText)) {//订单状态文字为空则不处理
                return;
            }

            // Exact string match only; the label groups use the same four color and background
            // pairs as showDataByCode, grouped by the labels named in its comments.
            switch (mText) {
                case "\u90e8\u5206\u62a5\u544a\u5df2\u51fa"://部分报告已出
                case "\u5f85\u63a5\u5355"://待接单
                case "\u5f85\u6536\u6837"://待收样
                case "\u5f85\u9001\u6837"://待送样
                    setText(mText);
                    setTextColor(mContext.getColor(R.color.color_3772E0));
                    setBackground(mContext.getDrawable(R.drawable.bg_f9fbff_10_shape));
                    break;
                case "\u5df2\u53d6\u6d88"://已取消
                case "\u5df2\u9000\u6b3e"://已退款
                case "\u63a8\u9001\u5931\u8d25"://推送失败
                    setText(mText);
                    setTextColor(mContext.getColor(R.color.color_F32B2B));
                    setBackground(mContext.getDrawable(R.drawable.bg_fff3f3_10_shape));
                    break;
                case "\u5df2\u5b8c\u6210"://已完成
                case "\u5df2\u63a8\u5355"://已推单
                case "\u5168\u90e8\u62a5\u544a\u5df2\u51fa"://全部报告已出
                case "\u4e0b\u5355\u6210\u529f"://下单成功
                    setText(mText);
                    setTextColor(mContext.getColor(R.color.color_15B572));
                    setBackground(mContext.getDrawable(R.drawable.bg_eefdf8_10_shape));
                    break;
                case "\u5f85\u63a8\u5355"://待推单
                case "\u5f85\u652f\u4ed8"://待支付
                case "\u9000\u6b3e\u4e2d"://退款中
                case "\u5f85\u5b9e\u9a8c\u5ba4\u786e\u8ba4"://待实验室确认
                    setText(mText);
                    setTextColor(mContext.getColor(R.color.color_FF7A00));
                    setBackground(mContext.getDrawable(R.drawable.bg_fff4e4_10_shape));
                    break;
                // Any other label, e.g. one with extra spaces, is blanked rather than shown in a
                // neutral style.
                default:
                    setText("");
                    setTextColor(mContext.getColor(R.color.black));
                    setBackground(null);
                    break;
            }
        }
    }

    /**
     * Runs two switches: the first picks colors and background, the second picks the string
     * resource, and each falls back to a default for codes it does not list.
     */
    private void showDataByCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mStatusCode == -1000) {//未设置订单状态Code则不处理
                return;
            }

            switch (mStatusCode) {
                case 10://待接单
                case 20://待收样
                case 30://待送样
                case 51://部分报告已出
                    setTextColor(mContext.getColor(R.color.color_3772E0));
                    setBackground(mContext.getDrawable(R.drawable.bg_f9fbff_10_shape));
                    break;
                case 41://推送失败
                case 70://已取消
                case 81://已退款
                    setTextColor(mContext.getColor(R.color.color_F32B2B));
                    setBackground(mContext.getDrawable(R.drawable.bg_fff3f3_10_shape));
                    break;
                case 45://下单成功
                case 50://已推单
                case 52://全部报告已出
                case 60://已完成
                    setTextColor(mContext.getColor(R.color.color_15B572));
                    setBackground(mContext.getDrawable(R.drawable.bg_eefdf8_10_shape));
                    break;
                case 0://待支付
                case 15://待实验室确认
                case 40://待推单
                case 80://退款中
                    setTextColor(mContext.getColor(R.color.color_FF7A00));
                    setBackground(mContext.getDrawable(R.drawable.bg_fff4e4_10_shape));
                    break;
                // Codes not listed, e.g. 90, get black text and no background, and the second
                // switch then empties the text.
                default:
                    setTextColor(mContext.getColor(R.color.black));
                    setBackground(null);
                    break;
            }

            // Unlike showDataByText, the text here comes from string resources, so mText is left
            // unchanged.
            switch (mStatusCode) {

                case 0://待支付
                    setText(mContext.getString(R.string.wait_pay));
                    break;
                case 10://待接单
                    setText(mContext.getString(R.string.wait_receiver_order));
                    break;
                case 15://待实验室确认
                    setText(mContext.getString(R.string.wait_laboratory_confirm));
                    break;
                case 20://待收样
                    setText(mContext.getString(R.string.wait_receiver_sample_2));
                    break;
                case 30://待送样
                    setText(mContext.getString(R.string.wait_send_sample));
                    break;
                case 40://待推单
                    setText(mContext.getString(R.string.wait_push_order));
                    break;
                case 41://推送失败
                    setText(mContext.getString(R.string.push_fail));
                    break;
                case 45://下单成功
                    setText(mContext.getString(R.string.place_order_success));
                    break;
                case 50://已推单
                    setText(mContext.getString(R.string.has_push_order));
                    break;
                case 51://部分报告已出
                    setText(mContext.getString(R.string.has_part_report_order));
                    break;
                case 52://全部报告已出
                    setText(mContext.getString(R.string.has_all_report_order));
                    break;
                case 60://已完成
                    setText(mContext.getString(R.string.has_done));
                    break;
                case 70://已取消
                    setText(mContext.getString(R.string.has_cancel));
                    break;
                case 80://退款中
                    setText(mContext.getString(R.string.refund_ing));
                    break;
                case 81://已退款
                    setText(mContext.getString(R.string.has_refund_2));
                    break;
                default:
                    setText("");
                    break;
            }
        }
    }

    /**
     * Any code except -1000 replaces the shown text and style; -1000 leaves the view as it is.
     */
    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;

        showDataByCode();
    }

    /**
     * Only the label path reruns; null or empty text returns early, leaving the previous label and
     * colors showing rather than clearing them.
     */
    public void setStatusText(String statusText) {
        mText = statusText;

        showDataByText();
    }
}
