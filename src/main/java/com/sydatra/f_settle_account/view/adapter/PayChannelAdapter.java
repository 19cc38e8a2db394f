/*
 * Renders payment channel rows with an icon, a label, a check box and a balance line. setContent
 * draws each row from its PayChannelItem and from the shared PayData set by setData. The wallet
 * and monthly-pay channels enable or disable the check box according to balance and account state.
 * setListener reads that enabled state when a row is tapped: it reports the position, marks that
 * item as the only checked one and redraws every row.
 */
package com.sydatra.f_settle_account.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.sydatra.base.adapter.BaseAdapter;
import com.sydatra.base.adapter.BaseHolder;
import com.sydatra.f_settle_account.R;
import com.sydatra.f_settle_account.data.PayChannelConst;
import com.sydatra.f_settle_account.data.PayChannelItem;
import com.sydatra.f_settle_account.data.PayData;
import com.sydatra.libutils.interfaces.CommonCallBack;

import java.text.DecimalFormat;
import java.util.List;

public class PayChannelAdapter extends BaseAdapter<PayChannelItem> {


    public PayChannelAdapter(Context context, List<PayChannelItem> datas) {
        super(context, R.layout.dr5_adapter_paychannel, datas);
    }
    /**
     * Null until setData is called; while it is null, each row shows only its icon, label and
     * check state, with the balance line hidden.
     */
    private PayData data = null;

    /**
     * Sets the item at index as checked and clears every other item, so afterwards exactly one
     * item is checked; an index outside the list throws.
     */
    private void setCurrentItemChecked(int index) {
        getDatas().get(index).setChecked(true);

        for (int i = 0; i < getDatas().size(); i++) {
            if (index != i) {
                getDatas().get(i).setChecked(false);
            }
        }
    }

    /**
     * Stores the account data and redraws all rows, because the wallet and monthly-pay rows depend
     * on it.
     */
    public void setData(PayData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void setContent(BaseHolder holder, PayChannelItem data, int position) {
        ((ImageView) holder.getView(R.id.ivType))
                .setImageResource(data.getChannel().getDrawableId());
        holder.setTextViewText(R.id.tv_type_label, data.getChannel().getTypeLabel());
        ((CheckedTextView) holder.getView(R.id.cb_payChannel)).setChecked(data.isChecked());
        // Hides the balance line by default; holders are reused, so each bind resets it before the
        // channel-specific code may show it.
        holder.setViewVisibly(R.id.tv_balance, View.GONE);

        if (this.data != null) {
            // Channels are matched by comparing their type codes with the PayChannelConst values.
            if (data.getChannel().getType() == PayChannelConst.WALLET.getType()) {
                // The 0.00 pattern always gives two decimals: 12.5 becomes 12.50 and 0 becomes
                // 0.00.
                String amount = new DecimalFormat("0.00")
                        .format(this.data.getWalletInfo().getAmount());

                // When the wallet lacks enough balance, the line turns red and the check box is
                // disabled; setListener checks that enabled state to ignore taps on this row.
                if (!this.data.getWalletInfo().getAmountRich()) {
                    holder.setTextViewColor(R.id.tv_balance, this.mContext, R.color.color_FF0F0F);
                    holder.setTextViewText(R.id.tv_balance, this.mContext
                            .getString(R.string.dr5_not_enough_balance) + amount + this.mContext
                            .getString(R.string.dr_RMB));
                    ((CheckedTextView) holder.getView(R.id.cb_payChannel)).setEnabled(false);
                } else {
                    holder.setTextViewColor(R.id.tv_balance, this.mContext, R.color.color_91959D);
                    holder.setTextViewText(R.id.tv_balance,
                            this.mContext.getString(R.string.dr5_balance) + amount + this.mContext
                                    .getString(R.string.dr_RMB));
                    ((CheckedTextView) holder.getView(R.id.cb_payChannel)).setEnabled(true);
                }

                // viewEnable alone decides whether the balance line is shown, replacing the
                // default GONE set above.
                if (this.data.getWalletInfo().getViewEnable()) {
                    holder.setViewVisibly(R.id.tv_balance, View.VISIBLE);
                } else {
                    holder.setViewVisibly(R.id.tv_balance, View.GONE);
                }
            }

            if (data.getChannel().getType() == PayChannelConst.MONTHPAY.getType()) {
                // Only when monthly pay is enabled is the row made visible and restyled; otherwise
                // visibility, background, icon and check box state are not changed here.
                if (this.data.getMonthPayInfo().getPayEnable()) {
                    holder.setViewVisibly(R.id.cl_paychannel_root, View.VISIBLE);

                    // A frozen account greys the background, icon, label and balance line, shows
                    // the unusable text and disables the check box.
                    if (this.data.getMonthPayInfo().getFrozen()) {
                        holder.setBackgroundResource(R.id.cl_paychannel_root, R.color.color_FAFAFA);
                        holder.setImageResource(R.id.ivType,
                                R.drawable.dr5_icon_pay_type_month_pay_disable);
                        holder.setTextViewColor(R.id.tv_type_label, this.mContext,
                                R.color.color_C4C4C4);
                        holder.setTextViewColor(R.id.tv_balance, this.mContext, R.color.color_C4C4C4);
                        holder.setTextViewText(R.id.tv_balance,
                                this.mContext.getString(R.string.dr5_unusable));
                        ((CheckedTextView) holder.getView(R.id.cb_payChannel)).setEnabled(false);
                    } else {
                        // The amount is formatted only for an account that is not frozen, because
                        // the frozen branch shows no number.
                        String amount = new DecimalFormat("0.00")
                                .format(this.data.getMonthPayInfo().getAmount());

                        // Background, icon and label colour are reset to their normal values,
                        // undoing the frozen styling if this holder last showed a frozen row.
                        holder.setBackgroundResource(R.id.cl_paychannel_root, R.color.white);
                        holder.setImageResource(R.id.ivType, R.drawable.dr5_icon_pay_type_month_pay);
                        holder.setTextViewColor(R.id.tv_type_label, this.mContext,
                                R.color.color_333333);

                        // If the amount is not enough, the row shows a red message without a
                        // number and cannot be selected; otherwise it shows the usable amount in
                        // grey and is selectable.
                        if (!this.data.getMonthPayInfo().getAmountRich()) {
                            holder.setTextViewColor(R.id.tv_balance, this.mContext,
                                    R.color.color_FF0F0F);
                            holder.setTextViewText(R.id.tv_balance,
                                    this.mContext.getString(R.string.dr5_not_enough_balance2));
                            ((CheckedTextView) holder.getView(R.id.cb_payChannel)).setEnabled(false);

                        } else {
                            holder.setTextViewColor(R.id.tv_balance, this.mContext,
                                    R.color.color_91959D);
                            holder.setTextViewText(R.id.tv_balance,
                                    this.mContext.getString(R.string.dr5_usable_balance) + amount
                                            + this.mContext.getString(R.string.dr_RMB));
                            ((CheckedTextView) holder.getView(R.id.cb_payChannel)).setEnabled(true);

                        }
                    }
                }

                // As for the wallet, viewEnable decides whether the balance line is shown,
                // including for a frozen account.
                if (this.data.getMonthPayInfo().getViewEnable()) {
                    holder.setViewVisibly(R.id.tv_balance, View.VISIBLE);
                } else {
                    holder.setViewVisibly(R.id.tv_balance, View.GONE);
                }
            }
        }
    }

    private CommonCallBack mOnItemClickListener;

    public void setOnItemClickListener(CommonCallBack onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Each bind replaces the click handler on the row root, so the handler always uses the
     * holder's current position.
     */
    @Override
    public void setListener(BaseHolder holder, PayChannelItem data, int position) {
        ((View) holder.getView(R.id.cl_paychannel_root)).setOnClickListener(v -> {
            // A disabled check box, set in setContent, makes the tap do nothing.
            if (((CheckedTextView) holder.getView(R.id.cb_payChannel)).isEnabled()) {
                if (mOnItemClickListener != null) {
                    // The listener is told first and the selection is updated after it; with no
                    // listener set, the tap changes no selection.
                    mOnItemClickListener.onResult(0, position);
                    setCurrentItemChecked(position);
                    notifyDataSetChanged();
                }
            }
        });
    }
}
