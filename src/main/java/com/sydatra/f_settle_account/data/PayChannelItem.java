/*
 * Pairs a fixed payment channel with a checked flag that can change, so a pay page can move the
 * selection between channels without replacing any item.
 */
package com.sydatra.f_settle_account.data;

/**
 * 支付页的一个支付方式及是否选中
 */
public class PayChannelItem {
    private final PayChannelConst channel;
    private boolean checked;

    public PayChannelItem(PayChannelConst channel, boolean checked) {
        this.channel = channel;
        this.checked = checked;
    }

    public PayChannelConst getChannel() { return channel; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
