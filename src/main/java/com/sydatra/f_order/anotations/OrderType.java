/*
 * Holds the int codes for an order's type, kept only in source.
 */
package com.sydatra.f_order.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单类型定义
 * **/

@Retention(RetentionPolicy.SOURCE)
public @interface OrderType {
    int NORMAL = 0; //临床订单
    int REPEAT = 2; //重复订单
    /**
     * ADD, with 1, is declared after REPEAT.
     */
    int ADD = 1; //加测订单
    int POCT = 3; //即时检测订单
}
