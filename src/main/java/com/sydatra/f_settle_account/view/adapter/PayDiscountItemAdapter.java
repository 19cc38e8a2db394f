/*
 * Shows price breakdown lines, such as discounts, in the dr5_adapter_pay_discount layout. Each
 * Item carries a name, an amount and two flags: one adds a minus sign to the currency prefix, the
 * other turns the prefix and amount red. The adapter starts with an empty list, and rows are
 * rendered by BaseAdapter calling setContent; setListener adds no handlers.
 */
package com.sydatra.f_settle_account.view.adapter;

import android.content.Context;

import com.sydatra.base.adapter.BaseAdapter;
import com.sydatra.base.adapter.BaseHolder;
import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.data.PayData;
import com.sydatra.libutils.DecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PayDiscountItemAdapter extends BaseAdapter<PayDiscountItemAdapter.Item> {

    private OnItemClickListener mOnItemClickListener;

    public PayDiscountItemAdapter(Context context) {
        // Starts with an empty list, so rows appear only after items are added through
        // BaseAdapter.
        super(context, R.layout.dr5_adapter_pay_discount, new ArrayList<>());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setContent(BaseHolder holder, PayDiscountItemAdapter.Item itemData, int position) {
        holder.setTextViewText(R.id.tvLabel, itemData.getName());

        // The minus sign goes into the prefix and not into the number, so a value of 5 with
        // isNegative set is shown as -¥ and then the formatted 5.
        if(!itemData.isNegative) {
            // 前面拼个￥
            holder.setTextViewText(R.id.tvPrefixx, getContext().getString(R.string.dr_RMB_symbol));
        } else {
            // 前面拼个¥, 还有负号
            holder.setTextViewText(R.id.tvPrefixx, "-" + getContext().getString(R.string.dr_RMB_symbol));
        }
        // The value is converted to double for DecimalUtil.formatMoney; a null value throws here.
        holder.setTextViewText(R.id.tvValue, DecimalUtil.formatMoney(itemData.getValue().doubleValue()));


        // isRed colours the prefix and the amount together, while the label keeps its own colour.
        if(itemData.isRed) {
            // 红色

            holder.setTextViewColor(R.id.tvPrefixx, this.mContext, R.color.color_FF0F0F);
            holder.setTextViewColor(R.id.tvValue, this.mContext, R.color.color_FF0F0F);
        } else {
            // 正常
            holder.setTextViewColor(R.id.tvPrefixx, this.mContext, R.color.color_262728);
            holder.setTextViewColor(R.id.tvValue, this.mContext, R.color.color_262728);
        }
    }

    @Override
    public void setListener(BaseHolder holder, Item o, int position) {


    }



    /**
     * A plain data holder filled through setters; both flags start as false, and name and value
     * start as null.
     */
    public static class Item {
        private String name;
        private boolean isNegative = false;
        private boolean isRed = false;
        private BigDecimal value;

        public String getName() {
            return name;
        }

        public BigDecimal getValue() {
            return value;
        }

        public boolean isNegative() {
            return isNegative;
        }

        public boolean isRed() {
            return isRed;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNegative(boolean negative) {
            this.isNegative = negative;
        }

        public void setRed(boolean red) {
            this.isRed = red;
        }

        public void setValue(BigDecimal value) {
            this.value = value;
        }
    }


    /**
     * The callback takes a PayData.OrderProductInfo.
     */
    public interface OnItemClickListener {
        void onItemClick(PayData.OrderProductInfo data);
    }

}
