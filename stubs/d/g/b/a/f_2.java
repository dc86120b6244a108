package d.g.b.a;

import android.app.Activity;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for the Rx pay helper (obfuscated as d.g.b.a.f_2) over Alipay and WeChat Pay. No pay
 * app or pay server exists here, so a payment is answered as cancelled: the error consumer gets
 * the failure. Only a test's own call of setPaid(true) makes payments succeed (onNext gets true).
 */
public final class f_2 {

    private static volatile boolean paid;

    /** A payment made from the activity. */
    public f_2(Activity activity) {
    }

    /** For tests only: whether the following payments succeed (false again by default). */
    public static void setPaid(boolean paid) {
        f_2.paid = paid;
    }

    /** Pays an Alipay order string. */
    public Payment a(String orderInfo) {
        return new Payment(orderInfo);
    }

    /** Pays with WeChat from its JSON pay parameters. */
    public Payment b(String payJson) {
        return new Payment(payJson);
    }

    /** One payment's outcome (an Observable of Boolean in the library). */
    public static final class Payment {

        private final String order;

        private Payment(String order) {
            this.order = order;
        }

        /** Hands the outcome to onNext or, for a failure, to onError (subscribe). */
        public void b(Consumer<Boolean> onNext, Consumer<Throwable> onError) {
            try {
                if (TextUtils.isEmpty(order)) {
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
