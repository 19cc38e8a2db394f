package com.sydatra.libpay.constant;

import pg.d_2;

import qc.a0_2;

@a0_2(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\bf\u0018\0 \u00022\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003", d2 = {"Lcom/sydatra/libpay/constant/PayResultCode;", "", "Companion", "libpay_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public abstract interface PayResultCode {
    @d_2
    public static final String ALI_PAY_SUCCESS = "9000";
    @d_2
    public static final com.sydatra.libpay.constant.PayResultCode.Companion Companion = com.sydatra.libpay.constant.PayResultCode.Companion.$$INSTANCE;
    
    @a0_2(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/sydatra/libpay/constant/PayResultCode$Companion;", "", "()V", "ALI_PAY_SUCCESS", "", "libpay_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {
        private Companion() {
            super();
        }
        @d_2
        public static final String ALI_PAY_SUCCESS = "9000";
        public static final com.sydatra.libpay.constant.PayResultCode.Companion $$INSTANCE = new com.sydatra.libpay.constant.PayResultCode.Companion();
    }
}
