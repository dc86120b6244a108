package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Payments part of the replacement backend: prepay/alipay and prepay/wxpay answer the pay
 * parameters the app hands to the pay app (an Alipay order string, WeChat's prepay fields) for an
 * order some part has put up for payment. Answering them does not pay the order: the money only
 * arrives with the pay platform's notification, which here is {@link #markPaid(String)} (a test
 * calls it, as the platform would after the pay app succeeded). With use_coupon "1" every unused
 * coupon of the payer is taken off the price (as Client_3_1 shows it, at least 0.01 yuan left) and
 * those coupons are used up when the payment arrives. Ids of payable orders are unique across parts.
 */
public final class Payments {

    /** Something a user can pay for, kept by the part that sells it. */
    public interface Order {
        Accounts.User payer();

        /** The price in yuan now; refused when it can't be paid (closed, already paid). */
        double price() throws Backend.Refused;

        /** The money arrived. */
        void paid();
    }

    /** What the last prepay of an order asked for. */
    private static final class Pending {
        double amount;
        final List<String> coupons = new ArrayList<>();
    }

    private final Backend backend;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Pending> pending = new LinkedHashMap<>();

    public Payments(Backend backend) {
        this.backend = backend;
        backend.route("prepay/alipay", call -> {
            synchronized (backend) {
                String id = call.require("id");
                Pending pay = prepay(call, id);
                String content = "{\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + Trips.money(pay.amount)
                        + "\",\"subject\":\"订单" + id + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                Map<String, String> fields = new TreeMap<>();
                fields.put("app_id", "2021000000000000");
                fields.put("method", "alipay.trade.app.pay");
                fields.put("charset", "utf-8");
                fields.put("notify_url", call.baseUrl() + "pay/notify");
                fields.put("biz_content", content);
                StringBuilder order = new StringBuilder();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    order.append(field.getKey()).append('=').append(field.getValue()).append('&');
                }
                order.append("sign=").append(md5(order.toString()));
                return Backend.map("pay_info", order.toString());
            }
        });
        backend.route("prepay/wxpay", call -> {
            synchronized (backend) {
                String id = call.require("id");
                Pending pay = prepay(call, id);
                Map<String, String> fields = new TreeMap<>();
                fields.put("appid", "wx0000000000000000");
                fields.put("partnerid", "1600000000");
                fields.put("prepayid", "wx" + id + "_" + Math.round(pay.amount * 100));
                fields.put("package", "Sign=WXPay");
                fields.put("noncestr", Long.toHexString(System.nanoTime()));
                fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, String> field : fields.entrySet()) {
                    text.append(field.getKey()).append('=').append(field.getValue()).append('&');
                }
                Map<String, Object> info = new LinkedHashMap<>(fields);
                info.put("sign", md5(text.toString()));
                return Backend.map("pay_info", info);
            }
        });
    }

    /** Puts an order up for payment under its id. */
    public void expect(String id, Order order) {
        synchronized (backend) {
            if (orders.containsKey(id)) {
                throw new IllegalStateException("payable id in use: " + id);
            }
            orders.put(id, order);
        }
    }

    /**
     * The pay platform's notification that the order's money arrived (a test calls it): the order
     * is paid, with the amount and coupons of its last prepay (its full price without one).
     */
    public void markPaid(String id) throws Backend.Refused {
        synchronized (backend) {
            Order order = orders.get(id);
            if (order == null) {
                throw new Backend.Refused("订单不存在");
            }
            order.price();
            Pending pay = pending.remove(id);
            if (pay != null) {
                backend.part(Coupons.class).use(order.payer(), pay.coupons);
            }
            order.paid();
        }
    }

    /** The amount the last prepay of this order asked for (null before one). */
    public Double amount(String id) {
        synchronized (backend) {
            Pending pay = pending.get(id);
            return pay == null ? null : pay.amount;
        }
    }

    private Pending prepay(Backend.Call call, String id) throws Backend.Refused {
        Order order = orders.get(id);
        if (order == null) {
            throw new Backend.Refused("订单不存在");
        }
        if (order.payer() != call.user()) {
            throw new Backend.Refused("无权支付该订单");
        }
        Pending pay = new Pending();
        pay.amount = order.price();
        if ("1".equals(call.param("use_coupon"))) {
            for (Coupons.Coupon coupon : backend.part(Coupons.class).unused(order.payer())) {
                pay.amount -= coupon.value;
                pay.coupons.add(coupon.id);
            }
            pay.amount = Math.max(0.01, Trips.round(pay.amount));
        }
        pending.put(id, pay);
        return pay;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest((text + "key=" + Backend.SIGN_KEY).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.US, "%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
