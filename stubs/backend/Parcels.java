package backend;

import java.security.SecureRandom;

/**
 * Parcels part of the replacement backend (快送): a sender's parcel order and the driver's steps
 * that only parcels have. A parcel is a {@link Trips.UserTrip} of order_type 2: it waits in the
 * order hall, a driver takes it with driver/receivingTrip, it is paid like a trip, and its order
 * moves as the state machine in {@link Trips} says. The price is 10 yuan + 2 per km in the same
 * city, 15 yuan + 1.2 per km between cities, plus the thanks fee. On booking the sender gets a
 * 4-digit take_code for the receiver; the driver ends the delivery only with that code.
 */
public final class Parcels {

    private final SecureRandom random = new SecureRandom();

    public Parcels(Backend backend) {
        Trips trips = backend.part(Trips.class);
        trips.on("goods/getGoodsOrderPrice", call ->
                Backend.map("price", Trips.money(price(Trips.km(call), !"2".equals(call.param("order_type"))))));
        trips.on("goods/addGoods", call -> {
            Accounts.User user = call.user();
            Trips.UserTrip parcel = new Trips.UserTrip(trips.newId(), user, 2);
            Trips.copy(call.params, Trips.ROUTE_FIELDS, parcel.fields);
            Trips.copy(call.params, Trips.PARCEL_FIELDS, parcel.fields);
            Trips.requireRoute(parcel.fields);
            for (String side : new String[]{"send", "receive"}) {
                if (parcel.field(side + "_user_name").isEmpty() || !parcel.field(side + "_user_phone").matches("1\\d{10}")) {
                    throw new Backend.Refused("请填写寄件人和收件人的姓名与手机号");
                }
            }
            if (parcel.field("goods_type").isEmpty()) {
                throw new Backend.Refused("请选择物品类型");
            }
            parcel.fare = price(Trips.parseKm(call.param("mileage")),
                    parcel.field("start_city").equals(parcel.field("end_city")));
            parcel.thankPrice = Trips.fee(call.param("thank_price"));
            parcel.takeCode = String.format("%04d", random.nextInt(10000));
            trips.add(parcel);
            return Backend.map("ut_id", parcel.id);
        });
        trips.on("goods/arriveStart", call -> {
            Trips.Order order = parcelOrder(trips, call, 1);
            order.driverState = 2;
            order.touch();
            return null;
        });
        trips.on("goods/takeGoods", call -> {
            Trips.Order order = parcelOrder(trips, call, 2);
            order.driverState = 3;
            order.userState = 2;
            order.touch();
            return null;
        });
        trips.on("goods/refuseTake", call -> {
            Trips.Order order = parcelOrder(trips, call, 2);
            trips.close(order.trip, 2, "司机拒绝取件：物品与描述不符");
            return null;
        });
        trips.on("goods/terminus", call -> {
            Trips.Order order = parcelOrder(trips, call, 3);
            if (!order.trip.takeCode.equals(call.param("take_code"))) {
                throw new Backend.Refused("收件码错误");
            }
            order.driverState = 4;
            trips.finish(order);
            return "已送达";
        });
    }

    static double price(double km, boolean sameCity) {
        return Trips.round(sameCity ? 10 + km * 2 : 15 + km * 1.2);
    }

    /** The caller's parcel order, which must be at this driver step. */
    private static Trips.Order parcelOrder(Trips trips, Backend.Call call, int driverState) throws Backend.Refused {
        Trips.Order order = trips.driverOrder(call);
        if (order.ride() || order.driverState != driverState) {
            throw new Backend.Refused("订单状态已变更");
        }
        return order;
    }
}
