/*
 * Follows a driver on the order listening screen. The screen starts the driver service, which the
 * test creates by hand from the captured intent, and the new orders then show as popups one after
 * another, each with a notification. Two goods demands come from an owner who is only registered,
 * the second with its own send address, so the popups can be told apart by their title. Taking the
 * second order opens its map screen and makes the backend demand taken; destroying the screen must
 * unregister its receiver.
 */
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

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.driver.DriverServise;
import com.dalvatro.ajin.ui.activity.driver.ListenOrderActivity;
import com.dalvatro.ajin.ui.activity.find.GoodDetailMapsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Freight;

public class ListenOrderTest extends FreightTest {

    @Test
    public void listeningDriverIsShownANewOrderAndItsNotificationOpensHome() throws Exception {
        String owner = register("13800000001");
        publish(owner, 0);
        Freight.Demand demand = publish(owner, 0, "sendAddress", "城北物流园2号");
        signIn("13900000002");

        Application app = RuntimeEnvironment.getApplication();
        ActivityController<ListenOrderActivity> listenScreen = Robolectric.buildActivity(ListenOrderActivity.class).setup();
        ListenOrderActivity listen = listenScreen.get();
        // Robolectric only records a started service, so its intent is read here and the service
        // is built and started from it below.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DriverServise.class.getName(), start.getComponent().getClassName());
        DriverServise service = Robolectric.buildService(DriverServise.class, start).create().startCommand(0, 1).get();

        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("城东物流园1号", ((TextView) popup.findViewById(R.id.jiedan_tv_1_title)).getText().toString());
        // Skipping the first order must bring up a new popup rather than reuse the old one, so the
        // wait looks for a different dialog.
        popup.findViewById(R.id.jiedan_bt_jxtd).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("城北物流园2号", ((TextView) second.findViewById(R.id.jiedan_tv_1_title)).getText().toString());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notices = shadowOf(manager).getAllNotifications();
        // There is at least one notification per shown order, and the newest one's content intent
        // must open the home screen.
        assertTrue(notices.size() >= 2);
        notices.get(notices.size() - 1).contentIntent.send();
        assertEquals(HomeActivity.class.getName(), nextIntent(listen).getComponent().getClassName());

        // Taking it opens the order on the map, whose sheet takes it.
        second.findViewById(R.id.jiedan_bt_submit).performClick();
        GoodDetailMapsActivity map = next(listen, GoodDetailMapsActivity.class);
        waitUntil(() -> map.priceView.length() > 0);
        assertEquals("城北物流园2号", map.sendDetailedAddressView.getText().toString());
        click(map, R.id.good_detail_maps_9_sub);
        waitForToast("接单成功");
        assertEquals(Freight.TAKEN, demand.status);
        // Closing the screen lets go of its notification receiver.
        listenScreen.pause().stop().destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(registered -> registered.getBroadcastReceiver() == listen.notificationReceiver));
        // The service was built by hand, so it is also ended by hand.
        service.onDestroy();
    }
}
