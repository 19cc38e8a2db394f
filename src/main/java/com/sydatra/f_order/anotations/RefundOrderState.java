/*
 * Holds the int codes for a refund request's state, kept only in source.
 */
package com.sydatra.f_order.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 退款订单状态
 * */
@Retention(RetentionPolicy.SOURCE)
public @interface RefundOrderState {
    int REFUND_WAIT_DEAL = 0;   //待处理
    int REFUND_SUCCESS = 1;     //退款成功
    int REFUND_FAIL = 2;        //退款失败
    int REFUND_REFUSE = 3;      //退款拒绝

    /**
     * REFUND_ING here is 4, while OrderState.REFUND_ING is 80, so the two must not be mixed.
     */
    int REFUND_ING = 4;         //退款中
    int REFUND_CANCEL = 5;      //退款取消
}
