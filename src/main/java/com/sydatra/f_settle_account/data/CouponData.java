/*
 * Splits an order's offers into events, usable coupon groups and unusable ones, plus a hint for
 * which to pick first. Every class implements Serializable, so the whole tree can be put in an
 * Intent or Bundle and is copied with its current flags. isSelect and isShow are the only writable
 * fields, so selection and visibility live on these objects.
 */
package com.sydatra.f_settle_account.data;

import java.io.Serializable;
import java.util.List;

/**
 * 订单可用/不可用的优惠券与活动（coupon/getOrderCouponGroupList 的返回）
 */
public class CouponData implements Serializable {
    private List<UsableEvent> usableEvent;
    // 可用优惠券，与不可用的同一结构
    private List<Unusable> usable;
    /**
     * Usable and unusable coupons share the Unusable type, so which list an entry sits in is what
     * tells them apart.
     */
    private List<Unusable> unusable;
    // 0 默认选第一张优惠券，1 默认选第一个活动
    private Integer autoChooseType;

    public List<UsableEvent> getUsableEvent() { return usableEvent; }
    public List<Unusable> getUsable() { return usable; }
    public List<Unusable> getUnusable() { return unusable; }
    /**
     * Null when the response omits it, so compare with equals rather than unboxing, since null
     * matches neither 0 nor 1.
     */
    public Integer getAutoChooseType() { return autoChooseType; }

    /** 门店活动（特价） */
    public static class UsableEvent implements Serializable {
        private Integer clinicEventId;
        private String name;
        private String beginTime;
        private String endTime;
        private List<EventProduct> eventProducts;
        /**
         * Primitive flags start false, so nothing is selected or shown until a setter runs, and a
         * serialized copy keeps whatever values they hold then.
         */
        private boolean isSelect;
        private boolean isShow;

        public Integer getClinicEventId() { return clinicEventId; }
        public String getName() { return name; }
        public String getBeginTime() { return beginTime; }
        public String getEndTime() { return endTime; }
        public List<EventProduct> getEventProducts() { return eventProducts; }
        public boolean isSelect() { return isSelect; }
        /**
         * Changes only this entry; keeping one selection across events and coupons is up to the
         * caller.
         */
        public void setSelect(boolean select) { isSelect = select; }
        public boolean isShow() { return isShow; }
        public void setShow(boolean show) { isShow = show; }
    }

    public static class EventProduct implements Serializable {
        private String productBaseName;
        private Float originPrice;
        private Float specialPrice;

        public String getProductBaseName() { return productBaseName; }
        public Float getOriginPrice() { return originPrice; }
        public Float getSpecialPrice() { return specialPrice; }
    }

    /** 一组同类优惠券 */
    public static class Unusable implements Serializable {
        private Integer clinicCouponId;
        /**
         * A group has both a single clinicCouponId and the full clinicCouponIds list, while
         * CreateOrderReq takes one Integer clinicCouponId.
         */
        private List<Integer> clinicCouponIds;
        private String name;
        /**
         * Boxed Floats that stay null when absent; unboxing a missing one throws a
         * NullPointerException.
         */
        private Float minPay;
        private Float maxCash;
        private String beginTime;
        private String endTime;
        // 不可用原因
        private String desc;
        private String note;
        private List<CouponProduct> couponProducts;
        private boolean isSelect;
        private boolean isShow;

        public Integer getClinicCouponId() { return clinicCouponId; }
        public List<Integer> getClinicCouponIds() { return clinicCouponIds; }
        public String getName() { return name; }
        public Float getMinPay() { return minPay; }
        public Float getMaxCash() { return maxCash; }
        public String getBeginTime() { return beginTime; }
        public String getEndTime() { return endTime; }
        public String getDesc() { return desc; }
        public String getNote() { return note; }
        public List<CouponProduct> getCouponProducts() { return couponProducts; }
        public boolean isSelect() { return isSelect; }
        public void setSelect(boolean select) { isSelect = select; }
        public boolean isShow() { return isShow; }
        public void setShow(boolean show) { isShow = show; }
    }

    public static class CouponProduct implements Serializable {
        private String brandName;
        private String productName;

        public String getBrandName() { return brandName; }
        public String getProductName() { return productName; }
    }
}
