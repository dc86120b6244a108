package com.dalvatro.ajin.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;

import backend.Accounts;
import backend.Payments;
import backend.Trips;

/** A parcel from booking to delivery with the receiver's code. */
public class ParcelFlowTest extends BackendCalls {

    @Test
    public void parcelDeliveredOnlyWithTheReceiversCode() throws Exception {
        Accounts.User sender = user("13800000011");
        Accounts.User driver = user("13800000012");
        assertEquals("30.00", ok(sender, "goods/getGoodsOrderPrice", "mileage", "10", "order_type", "1")
                .getAsJsonObject().get("price").getAsString());
        String utId = ok(sender, "goods/addGoods", join(route("贵阳市", "贵阳市", "2030-01-01 9:30"), new Object[]{
                "send_user_name", "张三", "send_user_phone", "13800000011", "receive_user_name", "李四",
                "receive_user_phone", "13900000000", "goods_type", "文件", "goods_weight", "2", "mileage", "10"}))
                .getAsJsonObject().get("ut_id").getAsString();
        String code = ok(sender, "index/userTripInfo", "ut_id", utId).getAsJsonObject().get("take_code").getAsString();
        assertEquals(4, code.length());
        assertEquals("", ok(driver, "index/userTripInfo", "ut_id", utId).getAsJsonObject().get("take_code").getAsString());

        // A parcel needs no face check; it waits for the sender's payment (driver side 0).
        String orderId = ok(driver, "driver/receivingTrip", "ut_id", utId, "cart_id", "7")
                .getAsJsonObject().get("trip_order_id").getAsString();
        assertEquals(0, ok(driver, "driver/getDriverTripInfo", "trip_orders_id", orderId).getAsJsonObject().get("status").getAsInt());
        ok(sender, "prepay/wxpay", "type", "1", "id", utId);
        backend.part(Payments.class).markPaid(utId);

        ok(driver, "goods/arriveStart", "trip_orders_id", orderId, "longitude", "106.7", "latitude", "26.57");
        ok(driver, "goods/takeGoods", "trip_orders_id", orderId);
        JsonObject sent = ok(sender, "user/getUserTripInfo", "trip_orders_id", orderId).getAsJsonObject();
        assertEquals("快件配送中", sent.get("status_txt").getAsString());
        String wrong = code.equals("0000") ? "1111" : "0000";
        assertEquals("收件码错误", refused(driver, "goods/terminus", "trip_orders_id", orderId, "take_code", wrong));
        ok(driver, "goods/terminus", "trip_orders_id", orderId, "take_code", code);
        assertEquals(3, backend.part(Trips.class).order(orderId).userState);
        assertEquals(30.0, driver.turnover, 0.001);
    }

    @Test
    public void refusedPickupClosesTheParcel() throws Exception {
        Accounts.User sender = user("13800000011");
        Accounts.User driver = user("13800000012");
        String utId = ok(sender, "goods/addGoods", join(route("贵阳市", "遵义市", "2030-01-01 9:30"), new Object[]{
                "send_user_name", "张三", "send_user_phone", "13800000011", "receive_user_name", "李四",
                "receive_user_phone", "13900000000", "goods_type", "文件", "mileage", "100", "thank_price", "5"}))
                .getAsJsonObject().get("ut_id").getAsString();
        assertEquals("140.00", ok(sender, "index/userTripInfo", "ut_id", utId).getAsJsonObject().get("pay_price").getAsString());
        String orderId = ok(driver, "driver/receivingTrip", "ut_id", utId).getAsJsonObject().get("trip_order_id").getAsString();
        assertEquals("订单状态已变更", refused(driver, "goods/arriveStart", "trip_orders_id", orderId));
        backend.part(Payments.class).markPaid(utId);
        ok(driver, "goods/arriveStart", "trip_orders_id", orderId);
        ok(driver, "goods/refuseTake", "trip_orders_id", orderId);
        JsonObject closed = ok(sender, "user/getUserTripInfo", "trip_orders_id", orderId).getAsJsonObject();
        assertEquals(4, closed.get("status").getAsInt());
        assertEquals(2, closed.get("cancel_type").getAsInt());
        assertEquals(2, closed.get("pay_state").getAsInt());
        assertEquals(4, ok(sender, "index/userTripInfo", "ut_id", utId).getAsJsonObject().get("order_state").getAsInt());
    }
}
