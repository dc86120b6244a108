/*
 * Drives the freight lists against the backend: the owner's goods list, which loads more,
 * refreshes and switches to tow rows, and a driver's order list, whose row button delivers a paid
 * demand. Demands are seeded through publish; the second test then edits the returned backend
 * demand in place before the screen loads it.
 */
package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.MyFindGoodsDetailActivity;
import com.dalvatro.ajin.ui.activity.find.MyTrailerDetailActivity_2;
import com.dalvatro.ajin.ui.activity.personal.MyGoodsActivity;
import com.dalvatro.ajin.ui.activity.personal.MyOrderActivity;

import org.junit.Test;

import backend.Freight;

public class FreightListTest extends FreightTest {

    @Test
    public void myGoodsPagesAndItsGoodsAndTowRowsOpenTheirDetails() {
        String owner = signIn("13800000001").id;
        for (int i = 0; i < 12; i++) {
            publish(owner, 0);
        }
        // One tow demand among twelve goods demands: the goods list counts only goods rows, so the
        // tow demand stays out of every count until the type is switched.
        publish(owner, 1);
        MyGoodsActivity screen = launch(MyGoodsActivity.class);
        waitUntil(() -> screen.goodsAdapter.getItemCount() == 10);

        // A negative dy drags up from the last row and loads the next page, so 10 of the 12 become
        // all 12; the positive pull that follows refreshes back to the first 10.
        pull(screen.recyclerView, screen.refreshLayout, -300);
        waitUntil(() -> screen.goodsAdapter.getItemCount() == 12);
        pull(screen.recyclerView, screen.refreshLayout, 300);
        waitUntil(() -> screen.goodsAdapter.getItemCount() == 10);
        tapRow(screen.recyclerView, 0);
        next(screen, MyFindGoodsDetailActivity.class);

        // Choosing the tow type shows its rows in the list's place.
        screen.onRightClick(screen.getTitleBar());
        ((ListView) inDialog(R.id.lv_choice_list)).performItemClick(null, 1, 1);
        waitUntil(() -> screen.goodsAdapter.getItemCount() == 1);
        tapRow(screen.recyclerView, 0);
        next(screen, MyTrailerDetailActivity_2.class);
    }

    @Test
    public void driverDeliversAPaidDemandFromMyOrders() {
        // The owner is only registered and the driver is signed in, so My Orders lists the demand
        // from the driver's side.
        Freight.Demand demand = publish(register("13800000001"), 0);
        demand.status = Freight.TAKEN;
        demand.driverId = signIn("13900000002").id;
        demand.paid = true;
        MyOrderActivity orders = launch(MyOrderActivity.class);
        waitUntil(() -> orders.orderAdapter.getItemCount() == 1);
        clickInRow(orders.recyclerView, 0, R.id.my_order_adapter_7_tv_button);
        waitUntil(() -> orders.orderAdapter.getInfo(orders.orderAdapter.getItem(0)).toString().endsWith("已送达"));
        assertEquals(Freight.DELIVERED, demand.status);
    }
}
