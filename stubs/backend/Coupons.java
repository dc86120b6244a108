package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Coupons part of the replacement backend: the coupons on offer (coupon/getList), claiming one
 * (coupon/couponReceive, once per user and offer), and a user's coupons by status (coupon/myCoupon:
 * 1 unused, 2 used, 3 expired; no status: all). A claimed coupon is valid from its claim for the
 * offer's days; Payments takes unused ones off a price and uses them up when the money arrives.
 */
public final class Coupons {

    /** A user's coupon. */
    public static final class Coupon {
        public final String id;
        final String offerId;
        final Accounts.User user;
        final String name;
        public final double value;
        final long start;
        final long end;
        boolean used;

        Coupon(String id, String offerId, Accounts.User user, String name, double value, long start, long end) {
            this.id = id;
            this.offerId = offerId;
            this.user = user;
            this.name = name;
            this.value = value;
            this.start = start;
            this.end = end;
        }

        /** 1 unused, 2 used, 3 expired. */
        public int status() {
            return used ? 2 : System.currentTimeMillis() > end ? 3 : 1;
        }
    }

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Coupons on offer: id, name, value in yuan, days valid. */
    private static final Object[][] OFFERS = {{"1", "新人专享券", 5.0, 30}, {"2", "顺风车立减券", 3.0, 15}};

    private final Backend backend;
    private final List<Coupon> coupons = new ArrayList<>();
    private int nextId = 1;

    public Coupons(Backend backend) {
        this.backend = backend;
        backend.route("coupon/myCoupon", call -> {
            synchronized (backend) {
                Accounts.User user = call.user();
                int status = call.intParam("status", 0);
                List<Object> list = new ArrayList<>();
                for (Coupon coupon : coupons) {
                    if (coupon.user == user && (status == 0 || coupon.status() == status)) {
                        list.add(json(coupon));
                    }
                }
                return list;
            }
        });
        backend.route("coupon/getList", call -> {
            synchronized (backend) {
                Accounts.User user = call.user();
                List<Object> list = new ArrayList<>();
                for (Object[] offer : OFFERS) {
                    boolean taken = claimed(user, (String) offer[0]);
                    list.add(Backend.map("coupon_id", offer[0], "name", offer[1], "value", Trips.money((Double) offer[2]),
                            "status", taken ? 2 : 1, "status_text", taken ? "已领取" : "可领取",
                            "remarks", "领取后" + offer[3] + "天内有效"));
                }
                return list;
            }
        });
        backend.route("coupon/couponReceive", call -> {
            synchronized (backend) {
                Accounts.User user = call.user();
                String offerId = call.require("coupon_id");
                for (Object[] offer : OFFERS) {
                    if (offer[0].equals(offerId)) {
                        if (claimed(user, offerId)) {
                            throw new Backend.Refused("已领取过该优惠券");
                        }
                        return json(add(user, offerId, (String) offer[1], (Double) offer[2], (Integer) offer[3]));
                    }
                }
                throw new Backend.Refused("优惠券不存在");
            }
        });
    }

    /** Gives a user a coupon valid for 30 days (for tests, as an operator would). */
    public Coupon grant(Accounts.User user, String name, double value) {
        synchronized (backend) {
            return add(user, "", name, value, 30);
        }
    }

    /** The user's unused coupons. */
    List<Coupon> unused(Accounts.User user) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (coupon.user == user && coupon.status() == 1) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** Uses up these coupons of the user. */
    void use(Accounts.User user, List<String> ids) {
        for (Coupon coupon : coupons) {
            if (coupon.user == user && ids.contains(coupon.id)) {
                coupon.used = true;
            }
        }
    }

    private boolean claimed(Accounts.User user, String offerId) {
        for (Coupon coupon : coupons) {
            if (coupon.user == user && coupon.offerId.equals(offerId)) {
                return true;
            }
        }
        return false;
    }

    private Coupon add(Accounts.User user, String offerId, String name, double value, int days) {
        long now = System.currentTimeMillis();
        Coupon coupon = new Coupon(String.valueOf(nextId++), offerId, user, name, value, now, now + days * DAY);
        coupons.add(coupon);
        return coupon;
    }

    private static Map<String, Object> json(Coupon coupon) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", coupon.id);
        map.put("coupon_id", coupon.offerId);
        map.put("user_id", coupon.user.id);
        map.put("name", coupon.name);
        map.put("value", Trips.money(coupon.value));
        map.put("add_time", format.format(new Date(coupon.start)));
        map.put("start_time", format.format(new Date(coupon.start)));
        map.put("end_time", format.format(new Date(coupon.end)));
        map.put("status", coupon.status());
        map.put("status_text", new String[]{"", "未使用", "已使用", "已过期"}[coupon.status()]);
        return map;
    }
}
