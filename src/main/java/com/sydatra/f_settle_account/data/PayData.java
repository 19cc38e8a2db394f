/*
 * Holds the payment details for one order: seconds left to pay, the brand, order totals with
 * discounts, the ordered products, and the two accounts that may pay it, a prepaid wallet and a
 * monthly account. The nested types only hold BigDecimal amounts, boxed Boolean flags and lists.
 * Any of these values may be null, and no field is computed from another.
 */
package com.sydatra.f_settle_account.data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 单个订单的支付信息（orderPay/payInfo 的返回）
 */
public class PayData {
    // 剩余支付秒数
    private Long paySecLeft;
    private BrandInfo brandInfo;
    private OrderInfo orderInfo;
    private List<OrderProductInfo> orderProductInfos;
    private WalletInfo walletInfo;
    private MonthPayInfo monthPayInfo;

    /**
     * Boxed Long, so it is null when the value is absent; unboxing it into a long without a check
     * throws NullPointerException.
     */
    public Long getPaySecLeft() { return paySecLeft; }
    public BrandInfo getBrandInfo() { return brandInfo; }
    public OrderInfo getOrderInfo() { return orderInfo; }
    public List<OrderProductInfo> getOrderProductInfos() { return orderProductInfos; }
    public WalletInfo getWalletInfo() { return walletInfo; }
    /**
     * walletInfo and monthPayInfo are the only sections with setters, so either can be replaced
     * after construction while the brand, order and product sections stay as first set.
     */
    public void setWalletInfo(WalletInfo walletInfo) { this.walletInfo = walletInfo; }
    public MonthPayInfo getMonthPayInfo() { return monthPayInfo; }
    public void setMonthPayInfo(MonthPayInfo monthPayInfo) { this.monthPayInfo = monthPayInfo; }

    public static class BrandInfo {
        private String brandName;

        public String getBrandName() { return brandName; }
    }

    public static class OrderInfo {
        private Integer orderId;
        /**
         * Amounts are kept as given: nothing here adds deliverFee or subtracts the discounts, so
         * thirdPartyPay is never recomputed from them.
         */
        private BigDecimal thirdPartyPay;
        private BigDecimal deliverFee;
        private List<DiscountInfo> discountInfos;

        public Integer getOrderId() { return orderId; }
        public BigDecimal getThirdPartyPay() { return thirdPartyPay; }
        public BigDecimal getDeliverFee() { return deliverFee; }
        public List<DiscountInfo> getDiscountInfos() { return discountInfos; }
    }

    public static class DiscountInfo {
        private String discountDesc;
        private BigDecimal discountPay;

        public String getDiscountDesc() { return discountDesc; }
        public BigDecimal getDiscountPay() { return discountPay; }
    }

    public static class OrderProductInfo {
        private String productName;
        private BigDecimal suggestPrice;

        public String getProductName() { return productName; }
        public BigDecimal getSuggestPrice() { return suggestPrice; }
    }

    /** 预付卡（钱包）：余额、是否够付、是否可用、是否显示余额 */
    public static class WalletInfo {
        private BigDecimal amount;
        /**
         * amountRich is stored beside amount rather than derived from it, so calling setAmount
         * alone leaves amountRich unchanged and both must be updated together.
         */
        private Boolean amountRich;
        private Boolean enable;
        /**
         * enable and viewEnable are independent fields, and nothing here ties one to the other.
         */
        private Boolean viewEnable;

        public BigDecimal getAmount() { return amount; }
        public void setAmount(BigDecimal amount) { this.amount = amount; }
        public Boolean getAmountRich() { return amountRich; }
        public void setAmountRich(Boolean amountRich) { this.amountRich = amountRich; }
        public Boolean getEnable() { return enable; }
        public void setEnable(Boolean enable) { this.enable = enable; }
        public Boolean getViewEnable() { return viewEnable; }
        public void setViewEnable(Boolean viewEnable) { this.viewEnable = viewEnable; }
    }

    /** 月结账户：可用额度、是否够付、是否开通、是否冻结、是否显示额度 */
    public static class MonthPayInfo {
        private BigDecimal amount;
        private Boolean amountRich;
        /**
         * Besides payEnable there is a separate frozen flag. Nothing in this class combines them,
         * so each must be read on its own.
         */
        private Boolean payEnable;
        private Boolean frozen;
        private Boolean viewEnable;

        public BigDecimal getAmount() { return amount; }
        public void setAmount(BigDecimal amount) { this.amount = amount; }
        public Boolean getAmountRich() { return amountRich; }
        public void setAmountRich(Boolean amountRich) { this.amountRich = amountRich; }
        public Boolean getPayEnable() { return payEnable; }
        public void setPayEnable(Boolean payEnable) { this.payEnable = payEnable; }
        public Boolean getFrozen() { return frozen; }
        public void setFrozen(Boolean frozen) { this.frozen = frozen; }
        public Boolean getViewEnable() { return viewEnable; }
        public void setViewEnable(Boolean viewEnable) { this.viewEnable = viewEnable; }
    }
}
