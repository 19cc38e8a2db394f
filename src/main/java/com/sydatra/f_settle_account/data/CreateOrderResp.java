/*
 * Holds the created order's sn and a backOrders flag, which reads false when absent.
 */
package com.sydatra.f_settle_account.data;

/**
 * 创建订单的返回：订单号
 */
public class CreateOrderResp {
    private String sn;
    private boolean backOrders;

    public String getSn() { return sn; }
    public boolean getBackOrders() { return backOrders; }
}
