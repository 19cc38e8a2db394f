/*
 * Ties each payment option to a type number, a typeName, an icon drawable and a label, all final
 * and set in the constructor; OTHER alone has a null typeName.
 */
package com.sydatra.f_settle_account.data;

import com.sydatra.f_settle_account.R;

/**
 * 支付方式：typeName 是支付下单接口的 payType（common/pay/annotations/PayTypes）
 */
public enum PayChannelConst {
    WECHAT(1, "wechat", R.drawable.dr5_icon_pay_type_wechat, "微信支付"),
    // 找人代付：分享小程序，由他人支付，不走支付下单
    OTHER(2, null, R.drawable.dr5_icon_pay_type_other, "找人代付"),
    ALIPAY(3, "aliPay", R.drawable.dr5_icon_pay_type_alipay, "支付宝支付"),
    WALLET(4, "wallet", R.drawable.dr5_icon_pay_type_wallet, "预付卡支付"),
    MONTHPAY(5, "monthPay", R.drawable.dr5_icon_pay_type_month_pay, "月结支付");

    private final int type;
    private final String typeName;
    private final int drawableId;
    private final String typeLabel;

    PayChannelConst(int type, String typeName, int drawableId, String typeLabel) {
        this.type = type;
        this.typeName = typeName;
        this.drawableId = drawableId;
        this.typeLabel = typeLabel;
    }

    /**
     * Type numbers run 1 to 5 in declaration order, so getType() equals ordinal() + 1 for every
     * constant; ALIPAY, for example, has ordinal 2 and type 3.
     */
    public int getType() { return type; }
    public String getTypeName() { return typeName; }
    public int getDrawableId() { return drawableId; }
    public String getTypeLabel() { return typeLabel; }
}
