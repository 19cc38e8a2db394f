/*
 * Holds the int codes for the sex of an order's patient; no other value is defined.
 */
package com.sydatra.f_order.anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单患者性别
 * **/
@Retention(RetentionPolicy.SOURCE)
public @interface Sex {
    int MALE = 0;
    int FEMALE = 1;
}
