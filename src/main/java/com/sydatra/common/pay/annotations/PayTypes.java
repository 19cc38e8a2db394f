/*
 * Defines the string identifiers for payment methods as annotation constants kept only in source,
 * under both the Java and Kotlin retention settings. A nested holder class repeats them behind one
 * shared instance.
 */
package com.sydatra.common.pay.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface PayTypes {
    @NotNull String ALI = "aliPay";
    @NotNull String WX = "wechat";
    @NotNull String WALLET = "wallet";
    @NotNull String MONTHPAY = "monthPay";

    @NotNull PayTypes.Companion companion = PayTypes.Companion.INSTANCE;

    /**
     * Each value repeats an annotation field one for one, and the two must be changed together.
     */
    public static final class Companion {
        @NotNull public static final String ALI = "aliPay";
        @NotNull public static final String WX = "wechat";
        @NotNull public static final String WALLET = "wallet";
        @NotNull public static final String MONTHPAY = "monthPay";

        public static final Companion INSTANCE = new Companion();

        /**
         * The private constructor leaves INSTANCE as the only holder.
         */
        private Companion() {
        }
    }
}
