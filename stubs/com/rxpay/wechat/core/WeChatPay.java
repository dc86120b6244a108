package com.rxpay.wechat.core;

import android.app.Activity;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for the Rx WeChat Pay client. No WeChat app or pay server exists here, so a payment is
 * answered as cancelled: the error consumer gets the failure. Only a test's own call of
 * setPaid(true) makes payments succeed (onNext gets true).
 */
public final class WeChatPay {

    private static volatile boolean paid;

    /** A payment made from the activity. */
    public WeChatPay(Activity activity) {
    }

    /** For tests only: whether the following payments succeed (false again by default). */
    public static void setPaid(boolean paid) {
        WeChatPay.paid = paid;
    }

    /** Pays from the server's JSON pay parameters. */
    public Payment pay(String payJson) {
        return new Payment(payJson);
    }

    /** One payment's outcome (an Observable of Boolean in the library). */
    public static final class Payment {

        private final String payJson;

        private Payment(String payJson) {
            this.payJson = payJson;
        }

        /** Hands the outcome to onNext or, for a failure, to onError. */
        public void subscribe(Consumer<Boolean> onNext, Consumer<Throwable> onError) {
            try {
                if (TextUtils.isEmpty(payJson)) {
                    onError.accept(new IllegalArgumentException("支付参数为空"));
                } else if (paid) {
                    onNext.accept(true);
                } else {
                    onError.accept(new Exception("支付已取消"));
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
