/*
 * Carries which order list types should refresh. The constructor seeds an internal list with its
 * orderType argument, and the chained add methods append more codes. containOrderType tests
 * membership in that list, while orderType is a separate field that setOrderType changes without
 * touching the list.
 */
package com.sydatra.common.event;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 功能描述：订单列表刷新通知类<br/>
 */
public final class OrderListRefreshEvent {
    /**
     * May hold duplicates and null entries; contains compares by Integer equals.
     */
    private final List<Integer> mOrderTypeList;
    @Nullable private Integer orderType;

    @NotNull
    public final OrderListRefreshEvent addAllOrderType() {
        // Appends five fixed codes after whatever is already present and returns this so calls can
        // chain.
        mOrderTypeList.add(0);
        mOrderTypeList.add(-1);
        mOrderTypeList.add(2);
        mOrderTypeList.add(3);
        mOrderTypeList.add(1);
        return this;
    }

    @NotNull
    public final OrderListRefreshEvent addRefreshOrderType(int orderType) {
        mOrderTypeList.add(orderType);
        return this;
    }

    public final boolean containOrderType(int orderType) {
        // The int is boxed before contains, so a null entry in the list never matches.
        return mOrderTypeList.contains(Integer.valueOf(orderType));
    }

    @Nullable
    public final Integer getOrderType() {
        return this.orderType;
    }

    public final void setOrderType(@Nullable Integer orderType) {
        this.orderType = orderType;
    }

    public OrderListRefreshEvent(@Nullable Integer orderType) {
        this.orderType = orderType;
        mOrderTypeList = new ArrayList();
        // The argument is added even when null, so the no-argument constructor yields a list
        // holding one null entry.
        mOrderTypeList.add(this.orderType);
    }

    // Default-argument constructor: bit 0 of the mask means orderType was omitted
    public OrderListRefreshEvent(Integer orderType, int mask, DefaultConstructorMarker marker) {
        // With bit 0 set the argument is ignored; e.g. (5, 1, null) builds the same event as new
        // OrderListRefreshEvent(null).
        this((mask & 1) != 0 ? null : orderType);
    }

    public OrderListRefreshEvent() {
        this((Integer)null, 1, (DefaultConstructorMarker)null);
    }
}
