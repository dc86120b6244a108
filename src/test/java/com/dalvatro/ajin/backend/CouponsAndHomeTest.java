package com.dalvatro.ajin.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.Accounts;
import backend.HomeContent;

/** Claiming coupons, the home tab's content, and uploads served back. */
public class CouponsAndHomeTest extends BackendCalls {

    @Test
    public void couponClaimedOnceAndListedByStatus() throws Exception {
        Accounts.User user = user("13800000031");
        assertEquals("可领取", ok(user, "coupon/getList").getAsJsonArray().get(0).getAsJsonObject().get("status_text").getAsString());
        ok(user, "coupon/couponReceive", "coupon_id", "1");
        assertEquals("已领取过该优惠券", refused(user, "coupon/couponReceive", "coupon_id", "1"));
        JsonArray unused = ok(user, "coupon/myCoupon", "status", "1").getAsJsonArray();
        assertEquals("5.00", unused.get(0).getAsJsonObject().get("value").getAsString());
        assertTrue(ok(user, "coupon/myCoupon", "status", "2").getAsJsonArray().isEmpty());
    }

    @Test
    public void homeContentAndUploads() throws Exception {
        Accounts.User user = user("13800000031");
        backend.part(HomeContent.class).notice("春节期间正常出行");
        assertEquals("春节期间正常出行", ok(null, "index/notice").getAsJsonObject().get("title").getAsString());
        assertTrue(ok(null, "index/banner").getAsJsonArray().get(0).getAsJsonObject().get("link_url").getAsString()
                .startsWith(backend.url() + "pages/"));
        assertEquals(2, ok(null, "index/extension").getAsJsonArray().size());

        String photo = RideFlowTest.image(10);
        String url = ok(user, "index/imgUpload", "file", photo).getAsString();
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(photo)), served.readAllBytes());
        }
        assertEquals("请先登录", post(null, "index/imgUpload", "file", photo).get("msg").getAsString());
    }
}
