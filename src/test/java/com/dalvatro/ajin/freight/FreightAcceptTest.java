/*
 * Tests a driver taking freight demands on the two detail screens: a goods demand, whose map page
 * must centre on the published latitude, and a tow demand, whose price, car type and seats come
 * from its published fields. Each test publishes as one user, signs in as another and then checks
 * that the demand's status and driver id changed in the backend.
 */
package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.FindGoodsDetailActivity;
import com.dalvatro.ajin.ui.activity.find.TrailerDetailActivity;
import com.dalvatro.ajin.ui.activity.map.GaodeMapActivity;
import com.hjq.widget.layout.SettingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Freight;

public class FreightAcceptTest extends FreightTest {

    @Test
    public void driverTakesAGoodsDemand() {
        Freight.Demand demand = publish(register("13800000001"), 0, "sendTime", "2030-5-1 9:30", "sendLatitude", "30.27");
        String driver = signIn("13900000002").id;
        FindGoodsDetailActivity detail = Robolectric.buildActivity(FindGoodsDetailActivity.class,
                new Intent().putExtra("id", demand.id)).setup().get();
        // The detail loads asynchronously; the map tap needs `goodsDetail` set first.
        waitUntil(() -> detail.goodsDetail != null);
        click(detail, R.id.find_goods_detail_3_sbr_map);
        GaodeMapActivity map = next(detail, GaodeMapActivity.class);
        // The camera target should match the published `sendLatitude` of 30.27, compared exactly
        // since both come from the same string.
        waitUntil(() -> map.aMap.getCameraPosition().target.latitude == 30.27);
        click(detail, R.id.find_goods_detail_13_sub_submit);
        inDialog(R.id.tv_message_confirm).performClick();
        waitForToast("接单成功");
        assertEquals(Freight.TAKEN, demand.status);
        assertEquals(driver, demand.driverId);
        waitUntil(() -> text(detail, R.id.find_goods_detail_13_sub_submit).equals("已接单"));
    }

    @Test
    public void driverTakesATowDemandShownWithItsCarTypeAndSeats() {
        Freight.Demand tow = publish(register("13800000001"), 1, "price", "500", "volume", "轿车", "weight", "5");
        String driver = signIn("13900000002").id;
        TrailerDetailActivity detail = Robolectric.buildActivity(TrailerDetailActivity.class,
                new Intent().putExtra("id", tow.id)).setup().get();
        waitUntil(() -> "500".contentEquals(((SettingBar) detail.findViewById(R.id.find_trailer_7_sbr_pice)).g()));
        assertEquals("轿车", ((SettingBar) detail.findViewById(R.id.find_trailer_4_sbr_carType)).g().toString());
        assertEquals("5", ((SettingBar) detail.findViewById(R.id.find_trailer_4_sbr_seat)).g().toString());
        click(detail, R.id.find_trailer_6_sub);
        inDialog(R.id.tv_message_confirm).performClick();
        // The tow screen reports success in a message dialog rather than a toast, so every shown
        // dialog is searched for the message text.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            TextView message = dialog.findViewById(R.id.tv_message_message);
            return message != null && "接单成功".contentEquals(message.getText());
        }));
        assertEquals(Freight.TAKEN, tow.status);
        assertEquals(driver, tow.driverId);
    }
}
