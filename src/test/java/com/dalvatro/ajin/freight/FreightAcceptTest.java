package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.FindGoodsDetailActivity;
import com.dalvatro.ajin.ui.activity.find.TrailerDetailActivity;
import com.dalvatro.ajin.ui.activity.map.GaodeMapActivity;
import com.hjq.widget.layout.SettingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Accounts;
import backend.Freight;

public class FreightAcceptTest extends AppTest {

    private Freight.Demand publish(String ownerId) {
        Map<String, String> fields = new HashMap<>();
        fields.put("sendAddress", "城东物流园1号");
        fields.put("receiveAddress", "城西物流园8号");
        fields.put("sendTime", "2030-5-1 9:30");
        fields.put("price", "300");
        fields.put("sendLatitude", "30.27");
        return backend.part(Freight.class).add(ownerId, 0, fields);
    }

    private FindGoodsDetailActivity open(Freight.Demand demand) {
        Intent intent = new Intent().putExtra("id", demand.id);
        FindGoodsDetailActivity detail = Robolectric.buildActivity(FindGoodsDetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.goodsDetail != null);
        return detail;
    }

    private void takeIt(FindGoodsDetailActivity detail) {
        click(detail, R.id.find_goods_detail_13_sub_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_message_confirm).performClick();
    }

    @Test
    public void driverTakesAGoodsDemand() {
        Freight.Demand demand = publish(backend.part(Accounts.class).register("13800000001", "123456").id);
        String driver = signIn("13900000002").id;
        FindGoodsDetailActivity detail = open(demand);
        click(detail, R.id.find_goods_detail_3_sbr_map);
        GaodeMapActivity map = next(detail, GaodeMapActivity.class);
        waitUntil(() -> map.aMap.getCameraPosition().target.latitude == 30.27);
        takeIt(detail);
        waitForToast("接单成功");
        assertEquals(Freight.TAKEN, demand.status);
        assertEquals(driver, demand.driverId);
        waitUntil(() -> "已接单".contentEquals(((TextView) detail.findViewById(R.id.find_goods_detail_13_sub_submit)).getText()));
    }

    @Test
    public void towDetailShowsCarTypeAndSeats() {
        Map<String, String> form = new HashMap<>();
        form.put("sendAddress", "城东物流园1号");
        form.put("price", "500");
        form.put("volume", "轿车");
        form.put("weight", "5");
        Freight.Demand tow = backend.part(Freight.class).add(signIn("13800000001").id, 1, form);
        TrailerDetailActivity detail = Robolectric.buildActivity(TrailerDetailActivity.class,
                new Intent().putExtra("id", tow.id)).setup().get();
        waitUntil(() -> "500".contentEquals(((SettingBar) detail.findViewById(R.id.find_trailer_7_sbr_pice)).g()));
        assertEquals("轿车", ((SettingBar) detail.findViewById(R.id.find_trailer_4_sbr_carType)).g().toString());
        assertEquals("5", ((SettingBar) detail.findViewById(R.id.find_trailer_4_sbr_seat)).g().toString());
    }
}
