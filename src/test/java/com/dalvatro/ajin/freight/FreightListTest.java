package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.MyFindGoodsDetailActivity;
import com.dalvatro.ajin.ui.activity.find.MyTrailerDetailActivity_2;
import com.dalvatro.ajin.ui.activity.find.TrailerDetailActivity;
import com.dalvatro.ajin.ui.activity.personal.MyGoodsActivity;
import com.dalvatro.ajin.ui.activity.personal.MyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Accounts;
import backend.Freight;

public class FreightListTest extends AppTest {

    private Freight.Demand publish(String ownerId, int type) {
        Map<String, String> fields = new HashMap<>();
        fields.put("goodName", "家具");
        fields.put("sendAddress", "城东物流园1号");
        fields.put("receiveAddress", "城西物流园8号");
        fields.put("price", "300");
        return backend.part(Freight.class).add(ownerId, type, fields);
    }

    /** Scrolls the list to the end it is pulled from and drags its refresh layout by dy pixels. */
    private void pull(MyGoodsActivity screen, int dy) {
        screen.recyclerView.scrollToPosition(dy > 0 ? 0 : screen.goodsAdapter.getItemCount() - 1);
        idle(100);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            screen.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100,
                    action == MotionEvent.ACTION_DOWN ? 400 : 400 + dy, 0));
        }
    }

    @Test
    public void myGoodsPagesAndItsGoodsAndTowRowsOpenTheirDetails() {
        String owner = signIn("13800000001").id;
        for (int i = 0; i < 12; i++) {
            publish(owner, 0);
        }
        publish(owner, 1);
        MyGoodsActivity screen = launch(MyGoodsActivity.class);
        waitUntil(() -> screen.goodsAdapter.getItemCount() == 10);

        pull(screen, -300);
        waitUntil(() -> screen.goodsAdapter.getItemCount() == 12);
        pull(screen, 300);
        waitUntil(() -> screen.goodsAdapter.getItemCount() == 10);
        tapRow(screen.recyclerView, 0);
        next(screen, MyFindGoodsDetailActivity.class);

        // Choosing the tow type shows its rows in the list's place.
        screen.onRightClick(screen.getTitleBar());
        Dialog choice = ShadowDialog.getLatestDialog();
        ((ListView) choice.findViewById(R.id.lv_choice_list)).performItemClick(null, 1, 1);
        waitUntil(() -> screen.goodsAdapter.getItemCount() == 1);
        tapRow(screen.recyclerView, 0);
        next(screen, MyTrailerDetailActivity_2.class);
    }

    @Test
    public void driverDeliversAPaidDemandFromMyOrders() {
        Freight.Demand demand = publish(backend.part(Accounts.class).register("13800000001", "123456").id, 0);
        demand.status = Freight.TAKEN;
        demand.driverId = signIn("13900000002").id;
        demand.paid = true;
        MyOrderActivity orders = launch(MyOrderActivity.class);
        waitUntil(() -> orders.orderAdapter.getItemCount() == 1);
        orders.recyclerView.measure(0, 0);
        orders.recyclerView.layout(0, 0, 1000, 2000);
        orders.recyclerView.getChildAt(0).findViewById(R.id.my_order_adapter_7_tv_button).performClick();
        waitUntil(() -> orders.orderAdapter.getInfo(orders.orderAdapter.getItem(0)).toString().endsWith("已送达"));
        assertEquals(Freight.DELIVERED, demand.status);
    }

    @Test
    public void driverTakesATowDemand() {
        Freight.Demand tow = publish(backend.part(Accounts.class).register("13800000001", "123456").id, 1);
        String driver = signIn("13900000002").id;
        TrailerDetailActivity detail = Robolectric.buildActivity(TrailerDetailActivity.class,
                new Intent().putExtra("id", tow.id)).setup().get();
        TextView send = detail.findViewById(R.id.find_goods_1_tv_send);
        waitUntil(() -> send.length() > 0);
        click(detail, R.id.find_trailer_6_sub);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> {
            TextView message = dialog.findViewById(R.id.tv_message_message);
            return message != null && "接单成功".contentEquals(message.getText());
        }));
        assertEquals(Freight.TAKEN, tow.status);
        assertEquals(driver, tow.driverId);
    }
}
