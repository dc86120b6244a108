package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.driver.DriverServise;
import com.dalvatro.ajin.ui.activity.driver.ListenOrderActivity;
import com.dalvatro.ajin.ui.activity.find.GoodDetailMapsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Accounts;
import backend.Freight;

public class ListenOrderTest extends AppTest {

    @Test
    public void listeningDriverIsShownANewOrderAndItsNotificationOpensHome() throws Exception {
        Map<String, String> fields = new HashMap<>();
        fields.put("sendAddress", "城东物流园1号");
        fields.put("receiveAddress", "城西物流园8号");
        fields.put("price", "300");
        String owner = backend.part(Accounts.class).register("13800000001", "123456").id;
        backend.part(Freight.class).add(owner, 0, fields);
        fields.put("sendAddress", "城北物流园2号");
        Freight.Demand demand = backend.part(Freight.class).add(owner, 0, fields);
        signIn("13900000002");

        Application app = RuntimeEnvironment.getApplication();
        ListenOrderActivity listen = launch(ListenOrderActivity.class);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DriverServise.class.getName(), start.getComponent().getClassName());
        DriverServise service = Robolectric.buildService(DriverServise.class, start).create().startCommand(0, 1).get();

        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("城东物流园1号", ((TextView) popup.findViewById(R.id.jiedan_tv_1_title)).getText().toString());
        popup.findViewById(R.id.jiedan_bt_jxtd).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("城北物流园2号", ((TextView) second.findViewById(R.id.jiedan_tv_1_title)).getText().toString());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().size() >= 2);
        Notification latest = shadowOf(manager).getAllNotifications().get(shadowOf(manager).getAllNotifications().size() - 1);
        latest.contentIntent.send();
        idle(100);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Taking it opens the order on the map, whose sheet takes it.
        second.findViewById(R.id.jiedan_bt_submit).performClick();
        GoodDetailMapsActivity map = Robolectric.buildActivity(GoodDetailMapsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> map.priceView.length() > 0);
        assertEquals("城北物流园2号", map.sendDetailedAddressView.getText().toString());
        click(map, R.id.good_detail_maps_9_sub);
        waitForToast("接单成功");
        assertEquals(Freight.TAKEN, demand.status);
        listen.finish();
        service.onDestroy();
    }
}
