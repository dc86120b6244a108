/*
 * Publishes a goods demand through the map screens, then checks the audit list and the stored
 * demand. pick sets which address the map fills by tapping that address view, then taps the map so
 * the point under the marker becomes that address. Each form step is first submitted with one
 * field missing, to check the toast that refuses it, and only then completed.
 */
package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.AddGoodTypeActivity;
import com.dalvatro.ajin.ui.activity.map.AMapActivity;
import com.dalvatro.ajin.ui.activity.map.SubmitAMapActivity;
import com.dalvatro.ajin.ui.activity.personal.OrderAuditActivity;

import org.junit.Test;

import backend.Freight;

public class FreightPublishTest extends FreightTest {

    /** Picks the point under the pinned marker as the address of the current mode. */
    private void pick(AMapActivity map, int addressView) {
        click(map, addressView);
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a plain tap at (500, 1000) on the map
        // view rather than a drag.
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 1000, 0));
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 500, 1000, 0));
        waitUntil(() -> !text(map, addressView).isEmpty());
    }

    @Test
    public void goodsDemandPublishedOnTheMapIsListedUnderAudit() {
        String owner = signIn("13800000001").id;
        AddGoodTypeActivity chooser = launch(AddGoodTypeActivity.class);
        assertEquals("发布货物需求", ((TextView) chooser.goodsBar.getChildAt(0)).getText().toString());
        click(chooser, R.id.add_good_type_2_sbr_huowu);
        AMapActivity map = next(chooser, AMapActivity.class);
        // pick relies on the marker, so the map must have placed it first.
        waitUntil(() -> map.currentMarker != null);
        pick(map, R.id.gaode_map_gps_1_tv_sendAddress);
        pick(map, R.id.gaode_map_gps_4_tv_receiveAddress);
        type(map, R.id.gaode_map_gps_2_tv_sendName, "张三");
        type(map, R.id.gaode_map_gps_3_tv_sendPhone, "13800000001");
        type(map, R.id.gaode_map_gps_5_tv_receiveName, "李四");
        click(map, R.id.gaode_map_gps_0_sub_step);
        waitForToast("请输入收货人电话");
        type(map, R.id.gaode_map_gps_6_tv_receivePhone, "13900000002");
        click(map, R.id.gaode_map_gps_0_sub_step);

        SubmitAMapActivity submit = next(map, SubmitAMapActivity.class);
        click(submit, R.id.gaode_map_gps_10_sub);
        waitForToast("请选择发货日期");
        type(submit, R.id.gaode_map_gps_8_tv_day, "2030-5-1");
        type(submit, R.id.gaode_map_gps_9_tv_sendTime, "9:30");
        type(submit, R.id.gaode_map_gps_12_pice, "300");
        click(submit, R.id.gaode_map_gps_10_sub);

        waitForToast("提交成功");
        // A tow demand under audit too: the list shows both kinds.
        publish(owner, 1);
        // The tow demand is added before the audit screen opens, so its first load already holds
        // both rows.
        OrderAuditActivity audit = next(submit, OrderAuditActivity.class);
        waitUntil(() -> audit.auditAdapter.getItemCount() == 2);
        assertTrue(audit.recyclerView.isShown());
        // A pull-down reloads both kinds.
        pull(audit.recyclerView, audit.refreshLayout, 300);
        // Waiting for the count to drop first shows that the pull really cleared and reloaded the
        // list rather than keeping the old rows.
        waitUntil(() -> audit.auditAdapter.getItemCount() < 2);
        waitUntil(() -> audit.auditAdapter.getItemCount() == 2);
        // Only the demand sent by the screens is expected here; the assertions check that it is
        // the owner's goods demand (type 0), still open, with the typed price.
        Freight.Demand demand = backend.part(Freight.class).demands.values().iterator().next();
        assertEquals(owner, demand.ownerId);
        assertEquals(0, demand.type);
        assertEquals(Freight.OPEN, demand.status);
        assertEquals("300", demand.fields.get("price"));
    }
}
