/*
 * Describes one combined payment for several orders: the union total, paySecLeft, a state code,
 * the wallet and month-pay info typed by PayData, and one entry per order with its patient, brand,
 * products and amounts. Fields have getters only, so nothing here changes them once they are
 * filled. All are boxed types or lists that stay null when absent.
 */
package com.sydatra.f_settle_account.data;

import java.math.BigDecimal;
import java.util.List;

/**
 * 多个订单合并支付的信息（paymentUnion/payInfo 的返回，也用来在支付前查订单状态）
 */
public class BatchPayData {
    /**
     * BigDecimal keeps the combined total exact, so 0.1 plus 0.2 is held as 0.3, whereas the
     * per-order amounts below are Doubles and can carry binary rounding.
     */
    private BigDecimal unionTotalPay;
    private Long paySecLeft;
    // 0 可支付，1 已支付，5 已取消
    private Integer orderState;
    private PayData.WalletInfo walletInfo;
    private PayData.MonthPayInfo monthPayInfo;
    private List<OrderPaymentInfoUnionDTOS> orderPaymentInfoUnionDTOS;

    public BigDecimal getUnionTotalPay() { return unionTotalPay; }
    public Long getPaySecLeft() { return paySecLeft; }
    /**
     * Null when the response has no orderState, so compare with equals rather than unboxing to
     * int, since null matches none of the codes.
     */
    public Integer getOrderState() { return orderState; }
    public PayData.WalletInfo getWalletInfo() { return walletInfo; }
    public PayData.MonthPayInfo getMonthPayInfo() { return monthPayInfo; }
    public List<OrderPaymentInfoUnionDTOS> getOrderPaymentInfoUnionDTOS() { return orderPaymentInfoUnionDTOS; }

    /** 一个订单：就诊人、机构、项目与费用 */
    public static class OrderPaymentInfoUnionDTOS {
        private PatientInfo patientInfo;
        private PayData.BrandInfo brandInfo;
        private List<OrderProductInfo> orderProductInfos;
        private OrderInfo orderInfo;

        public PatientInfo getPatientInfo() { return patientInfo; }
        public PayData.BrandInfo getBrandInfo() { return brandInfo; }
        public List<OrderProductInfo> getOrderProductInfos() { return orderProductInfos; }
        public OrderInfo getOrderInfo() { return orderInfo; }
    }

    public static class PatientInfo {
        private String name;
        // 0 男 1 女
        private Integer sex;
        private String birthDate;

        public String getName() { return name; }
        public Integer getSex() { return sex; }
        public String getBirthDate() { return birthDate; }
    }

    public static class OrderProductInfo {
        private String productName;
        private Double suggestPrice;

        public String getProductName() { return productName; }
        public Double getSuggestPrice() { return suggestPrice; }
    }

    public static class OrderInfo {
        /**
         * These Doubles may be null, and unboxing a missing one into a double throws a
         * NullPointerException.
         */
        private Double thirdPartyPay;
        private Double deliverFee;
        private List<DiscountInfo> discountInfos;

        public Double getThirdPartyPay() { return thirdPartyPay; }
        public Double getDeliverFee() { return deliverFee; }
        public List<DiscountInfo> getDiscountInfos() { return discountInfos; }
    }

    public static class DiscountInfo {
        private String discountDesc;
        private Double discountPay;

        public String getDiscountDesc() { return discountDesc; }
        public Double getDiscountPay() { return discountPay; }
    }
}
