/*
 * Defines integer codes for payment order states as constants on an annotation kept only in
 * source, and repeats them on a nested holder class reachable through one shared instance.
 */
package com.sydatra.common.pay.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

@Retention(RetentionPolicy.SOURCE)
public @interface PayStates {
    /**
     * Codes are grouped by hundreds: 0 for waiting, 100 for success, 400 for done, the 500 range
     * for cancellations and the 600 range for refunds.
     */
    int WAIT_PAY = 0;
    int SUCCESS = 100;
    int DONE = 400;
    int SYSTEM_CANCLE = 500;
    int USER_CANCLE = 501;
    int PAY_AFTER_CANCEL = 502;
    int ON_REFUND = 600;
    int HAD_REFUND = 601;

    @NotNull PayStates.Companion companion = PayStates.Companion.INSTANCE;

    /**
     * These values are separate literals, not links to the annotation's fields, so any change must
     * be made in both places.
     */
    public static final class Companion {
        public static final int WAIT_PAY = 0;
        public static final int SUCCESS = 100;
        public static final int DONE = 400;
        public static final int SYSTEM_CANCLE = 500;
        public static final int USER_CANCLE = 501;
        public static final int PAY_AFTER_CANCEL = 502;
        public static final int ON_REFUND = 600;
        public static final int HAD_REFUND = 601;

        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
