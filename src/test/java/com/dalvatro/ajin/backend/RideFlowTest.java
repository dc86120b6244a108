package com.dalvatro.ajin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Accounts;
import backend.Coupons;
import backend.Payments;
import backend.Trips;

/** A ride from booking to the driver's pay, both sides on the same trip. */
public class RideFlowTest extends BackendCalls {

    @Test
    public void rideFromBookingToPayout() throws Exception {
        Accounts.User passenger = user("13800000001");
        Accounts.User driver = user("13800000002");
        backend.part(Coupons.class).grant(passenger, "立减券", 3);

        JsonArray prices = ok(passenger, "user/getTripPrice", "mileage", "10", "order_type", "1").getAsJsonArray();
        assertEquals("约22.00元/人", prices.get(0).getAsJsonObject().get("content").getAsString());
        String utId = ok(passenger, "user/addTrip", join(route("贵阳市", "贵阳市", "2030-01-01 08:00:00"),
                new Object[]{"trip_type", "0", "people_num", "2", "mileage", "10", "thank_price", "5"}))
                .getAsJsonObject().get("ut_id").getAsString();

        // The driver finds it in the hall, passes the face check and takes it.
        JsonObject listed = ok(driver, "index/userTripList", "city", "贵阳市").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(utId, listed.get("ut_id").getAsString());
        assertEquals("49.00", listed.get("pay_price").getAsString());
        assertEquals("请先完成人脸认证", refused(driver, "driver/receivingTrip", "ut_id", utId, "cart_id", "7"));
        String checkId = ok(driver, "driver/receivingTripFace", "ut_id", utId).getAsJsonObject().get("id").getAsString();
        String photo = ok(driver, "index/imgUploadFace", "file", image(240)).getAsString();
        assertEquals(0, ok(driver, "index/apiFace2", "img", photo, "id", checkId).getAsJsonObject().get("code").getAsInt());
        String orderId = ok(driver, "driver/receivingTrip", "ut_id", utId, "cart_id", "7",
                "earliest_time", "2030-01-01 08:10:00").getAsJsonObject().get("trip_order_id").getAsString();
        assertEquals("乘客尚未支付", refused(driver, "driver/setOut", "trip_orders_id", orderId));

        // Prepaying with the coupon answers pay info but pays nothing until the platform says so.
        ok(passenger, "prepay/alipay", "type", "1", "id", utId, "use_coupon", "1");
        assertEquals(46.0, backend.part(Payments.class).amount(utId), 0.001);
        assertEquals(0, backend.part(Trips.class).userTrip(utId).payState);
        backend.part(Payments.class).markPaid(utId);
        assertEquals(0, ok(passenger, "coupon/myCoupon", "status", "1").getAsJsonArray().size());

        ok(driver, "driver/setOut", "trip_orders_id", orderId);
        ok(driver, "driver/arriveStart", "trip_orders_id", orderId);
        ok(passenger, "user/confirmUp", "trip_orders_id", orderId);
        ok(driver, "driver/terminus", "trip_orders_id", orderId);
        JsonObject seen = ok(passenger, "user/getUserTripInfo", "trip_orders_id", orderId).getAsJsonObject();
        assertEquals(2, seen.get("status").getAsInt());
        assertEquals("已到达目的地，请确认", seen.get("status_txt").getAsString());
        ok(passenger, "user/confirmLower", "trip_orders_id", orderId);
        assertEquals(49.0, driver.turnover, 0.001);
        assertEquals(4, ok(driver, "driver/getDriverTripInfo", "trip_orders_id", orderId).getAsJsonObject().get("status").getAsInt());
        assertTrue(ok(passenger, "user/getUserTrip").getAsJsonArray().isEmpty());

        ok(passenger, "user/tripComment", "trip_order_id", orderId, "score", "8", "comment_id", "7;9", "explain", "好");
        JsonObject comment = ok(passenger, "user/getUserTripInfo", "trip_orders_id", orderId)
                .getAsJsonObject().getAsJsonObject("comment");
        assertEquals("车内整洁;准时到达", comment.get("comment_content").getAsString());
        assertEquals("已评价过该订单", refused(passenger, "user/tripComment", "trip_order_id", orderId, "score", "6"));
        assertEquals(8, ok(driver, "index/commentLog").getAsJsonArray().get(0).getAsJsonObject().get("score").getAsInt());
        JsonArray mine = ok(driver, "user/userTripOrderList", "type", "1").getAsJsonArray();
        assertEquals("司机", mine.get(0).getAsJsonObject().get("trip_type").getAsString());
        assertFalse(mine.get(0).getAsJsonObject().get("trip_order_id").getAsString().isEmpty());
    }

    @Test
    public void faceCheckRefusesNoImageAndSmallImage() throws Exception {
        Accounts.User passenger = user("13800000001");
        Accounts.User driver = user("13800000002");
        String utId = backend.part(Trips.class).addUserTrip(passenger, form(route("贵阳市", "贵阳市", "2030-01-01 08:00:00"),
                "trip_type", "2", "people_num", "1", "mileage", "3")).id;
        String checkId = ok(driver, "driver/receivingTripFace", "ut_id", utId).getAsJsonObject().get("id").getAsString();
        File text = File.createTempFile("face", ".png");
        Files.writeString(text.toPath(), "not an image");
        for (Object[] photo : new Object[][]{{text.getPath(), 222202}, {image(80), 223114}}) {
            String url = ok(driver, "index/imgUploadFace", "file", photo[0]).getAsString();
            assertEquals(photo[1], ok(driver, "index/apiFace2", "img", url, "id", checkId).getAsJsonObject().get("code").getAsInt());
        }
        assertEquals(0, ok(driver, "driver/faceResult", "id", checkId).getAsJsonObject().get("status").getAsInt());
    }

    static Map<String, String> form(Object[] route, String... more) {
        Map<String, String> form = new LinkedHashMap<>();
        for (int i = 0; i < route.length; i += 2) {
            form.put((String) route[i], (String) route[i + 1]);
        }
        for (int i = 0; i < more.length; i += 2) {
            form.put(more[i], more[i + 1]);
        }
        return form;
    }

    static String image(int side) throws Exception {
        File file = File.createTempFile("face", ".png");
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }
}
