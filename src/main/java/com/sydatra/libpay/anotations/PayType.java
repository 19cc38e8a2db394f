package com.sydatra.libpay.anotations;

import com.sydatra.libpay.paymode.AliPay;
import com.sydatra.libpay.paymode.WxPay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pg.d_2;

import qc.a0_2;

@Retention(RetentionPolicy.SOURCE)
@a0_2(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\b\u0002\b\u0087\u0002\u0018\0 \u00022\u00020\u0001:\u0001\u0002B\0\u00a8\u0006\u0003", d2 = {"Lcom/sydatra/libpay/anotations/PayType;", "", "Companion", "libpay_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public @interface PayType {

    @d_2
    public static final Companion Companion = PayType.Companion.$$INSTANCE;
    @a0_2(d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000b", d2 = {"Lcom/sydatra/libpay/anotations/PayType$Companion;", "", "()V", "ALI", "Lcom/sydatra/libpay/paymode/AliPay;", "getALI", "()Lcom/sydatra/libpay/paymode/AliPay;", "WX", "Lcom/sydatra/libpay/paymode/WxPay;", "getWX", "()Lcom/sydatra/libpay/paymode/WxPay;", "libpay_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
    public static final class Companion {
        private Companion() {
            super();
        }
        @d_2
        private static final AliPay ALI = AliPay.INSTANCE;
        @d_2
        private static final WxPay WX = WxPay.INSTANCE;


        public static final Companion $$INSTANCE = new Companion();

        @d_2
        public final AliPay getALI() {
            return ALI;
        }

        @d_2
        public final WxPay getWX() {
            return WX;
        }
    }
}
