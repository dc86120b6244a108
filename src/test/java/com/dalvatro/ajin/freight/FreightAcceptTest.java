package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.FindGoodsDetailActivity;
import com.dalvatro.ajin.ui.activity.map.GaodeMapActivity;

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
    public void aTakenDemandCannotBeTakenTwiceNorByItsOwner() {
        Freight.Demand demand = publish(signIn("13800000001").id);
        takeIt(open(demand));
        waitForToast("不能接自己发布的货单");
        demand.status = Freight.TAKEN;
        demand.driverId = backend.part(Accounts.class).register("13900000002", "123456").id;
        signIn("13900000003");
        FindGoodsDetailActivity late = open(demand);
        assertEquals("已接单", ((TextView) late.findViewById(R.id.find_goods_detail_13_sub_submit)).getText().toString());
    }
}
