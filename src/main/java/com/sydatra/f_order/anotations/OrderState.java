/*
 * Holds the int codes for an order's state as constants on an annotation. The annotation is kept
 * only in source and dropped by the compiler, and the constants are inlined where they are used.
 */
package com.sydatra.f_order.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单状态定义
 * **/
@Retention(RetentionPolicy.SOURCE)
public @interface OrderState {
    /**
     * Codes step by tens per stage, and sub-states take the next units, so 40 and 41 share one
     * band.
     */
    int WAIT_PAY = 0;                  //待支付
    int WAIT_RECEIVE_ORDER = 10;       //待接单
    int WAIT_RECEIVE_SAMPLE = 20;      //待接样
    int WAIT_SEND = 30;                //待寄送   系统待配送
    /**
     * 31 has no label and falls in the same band as WAIT_SEND.
     */
    int WAIT_RELEVANCE_REPORT = 31;
    int HAS_SEND = 40;                 //待配送
    int WAIT_LAB_CONFIRM = 41;         //待确认已送达
    int WAIT_REPORT = 50;              //待出报告
    int PART_REPORT = 51;             //待查看部分报告
    int HAS_REPORT = 52;              //已出报告
    int FINISH = 60;                   //已完成
    int CANCEL = 70;                   //已取消
    int REFUND_ING = 80;               //退款中
    int HAS_REFUND = 81;               //已退款
}
