package com.dalvatro.ajin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import backend.Accounts;
import backend.Faces;
import backend.Payments;
import backend.Trips;

/** Drivers' published trips: matching, the hall's regions, auto-accept, cancelling. */
public class DriverTripsTest extends BackendCalls {

    @Test
    public void publishedTripMatchesPassengersAndAutoAccepts() throws Exception {
        Accounts.User passenger = user("13800000021");
        Accounts.User driver = user("13800000022");
        String dtId = ok(driver, "driver/addTrip", join(route("贵阳市", "贵阳市", "2030-01-01 08:00"),
                new Object[]{"seat_num", "3", "cart_id", "7", "is_relatives", "1"})).getAsString();
        Object[] trip = join(route("贵阳市", "贵阳市", "2030-01-01 08:20:00"), new Object[]{"trip_type", "1", "mileage", "10"});
        String first = ok(passenger, "user/addTrip", join(trip, new Object[]{"people_num", "2"})).getAsJsonObject().get("ut_id").getAsString();

        JsonObject driverCard = ok(passenger, "index/driverTripList", "ut_id", first).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(dtId, driverCard.get("dt_id").getAsString());
        assertEquals("100", driverCard.get("similar").getAsString());
        ok(passenger, "user/invitationDriver", "ut_id", first, "dt_id", dtId);
        assertEquals(first, ok(driver, "index/userTripList", "dt_id", dtId).getAsJsonArray().get(0).getAsJsonObject().get("ut_id").getAsString());
        assertTrue(ok(passenger, "index/userTripList", "city", "贵阳市").getAsJsonArray().isEmpty());
        JsonObject region = ok(driver, "index/provinceTrip", "user_type", "driver").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("贵州省", region.get("province").getAsString());
        assertEquals("1", region.get("num").getAsString());
        assertEquals("花果园", ok(driver, "index/businessArea", "city", "贵阳市").getAsJsonArray().get(0)
                .getAsJsonObject().get("towns").getAsString());

        // Taking the first fills 2 of 3 seats; auto-accept then takes a one-seat trip within 30 minutes.
        backend.part(Faces.class).pass(driver, first);
        ok(driver, "driver/receivingTrip", "ut_id", first, "dt_id", dtId);
        ok(driver, "driver/automaticSet", "seat_num", "1", "start_time", "30", "similar", "80");
        String second = ok(passenger, "user/addTrip", join(trip, new Object[]{"people_num", "1"})).getAsJsonObject().get("ut_id").getAsString();
        assertEquals(driver, backend.part(Trips.class).userTrip(second).order.driver);
        assertEquals(2, ok(driver, "driver/automaticGet").getAsJsonObject().get("automatic").getAsInt());
        String third = ok(user("13800000023"), "user/addTrip", join(trip, new Object[]{"people_num", "1"})).getAsJsonObject().get("ut_id").getAsString();
        assertNull(backend.part(Trips.class).userTrip(third).order);

        JsonArray working = ok(driver, "driver/getDriverTrip").getAsJsonArray();
        assertEquals(3, working.size());
        assertEquals("该行程有进行中的订单，请先取消订单", refused(driver, "driver/cancelTrip", "dt_id", dtId));
        String orderId = backend.part(Trips.class).userTrip(second).order.id;
        ok(driver, "driver/cancelTrip", "trip_order_id", orderId);
        assertEquals(4, ok(passenger, "user/getUserTripInfo", "trip_orders_id", orderId).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void tripRulesRefuseWrongSteps() throws Exception {
        Accounts.User passenger = user("13800000021");
        Accounts.User driver = user("13800000022");
        String utId = ok(passenger, "user/addTrip", join(route("贵阳市", "遵义市", "2030-01-01 08:00:00"),
                new Object[]{"trip_type", "2", "people_num", "1", "mileage", "150"})).getAsJsonObject().get("ut_id").getAsString();
        assertEquals("282.00", ok(passenger, "index/userTripInfo", "ut_id", utId).getAsJsonObject().get("pay_price").getAsString());
        backend.part(Faces.class).pass(passenger, utId);
        assertEquals("不能接自己的行程", refused(passenger, "driver/receivingTrip", "ut_id", utId));
        backend.part(Faces.class).pass(driver, utId);
        String orderId = ok(driver, "driver/receivingTrip", "ut_id", utId).getAsJsonObject().get("trip_order_id").getAsString();
        assertEquals("该行程已被接单", refused(driver, "driver/receivingTrip", "ut_id", utId));
        assertEquals("请先支付车费", refused(passenger, "user/confirmUp", "trip_orders_id", orderId));
        backend.part(Payments.class).markPaid(utId);
        assertEquals("订单已支付", refused(passenger, "user/addThankPrice", "ut_id", utId, "thank_price", "5"));
        assertEquals("车主尚未出发", refused(passenger, "user/confirmUp", "trip_orders_id", orderId));
        ok(passenger, "user/cancelTrip", "ut_id", utId);
        assertEquals(2, backend.part(Trips.class).userTrip(utId).payState);
        assertEquals("已取消", ok(driver, "driver/getDriverTripInfo", "trip_orders_id", orderId).getAsJsonObject()
                .get("status_txt").getAsString());
        assertEquals("行程已取消", refused(passenger, "user/cancelTrip", "ut_id", utId));
    }
}
