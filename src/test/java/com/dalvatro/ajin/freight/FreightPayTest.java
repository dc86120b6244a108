/*
 * Walks a goods demand from the list of demands to pay to the WeChat pay screen. A refused payment
 * leaves the demand unpaid, a paid answer closes the screen, and the backend's paid notice removes
 * the row on the next reload. Both demands are set to TAKEN on the backend objects directly, and
 * that is what brings them into the list to pay.
 */
package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertFalse;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.GoodsBean;
import com.dalvatro.ajin.http.response.TrailerBean;
import com.dalvatro.ajin.ui.activity.personal.OrderPayActivity;
import com.dalvatro.ajin.ui.activity.personal.OrderPaySubmitActivity;
import com.rxpay.wechat.core.WeChatPay;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Freight;

public class FreightPayTest extends FreightTest {

    @Test
    public void payingATakenDemandIsRefusedUntilThePayServiceAnswersPaid() throws Exception {
        String owner = signIn("13800000001").id;
        Freight.Demand demand = publish(owner, 0);
        demand.status = Freight.TAKEN;
        demand.driverId = register("13900000002");
        publish(owner, 1).status = Freight.TAKEN;

        ActivityController<OrderPayActivity> listScreen = Robolectric.buildActivity(OrderPayActivity.class).setup();
        OrderPayActivity list = listScreen.get();
        waitUntil(() -> list.payAdapter.getItemCount() == 2);
        // The two rows may come in either order, so the goods row is found by its bean type.
        int goodsRow = list.payAdapter.getItem(0) instanceof GoodsBean ? 0 : 1;
        clickInRow(list.recyclerView, goodsRow, R.id.my_good_pay_adapter_2_tv_toPay);
        OrderPaySubmitActivity pay = next(list, OrderPaySubmitActivity.class);
        waitUntil(() -> !text(pay, R.id.my_pay_goods_1_tv_code).isEmpty());
        click(pay, R.id.pay_method_wechat);
        click(pay, R.id.pay_method_submit);
        waitForToast("支付失败：支付已取消");
        assertFalse(demand.paid);

        // Paid: the result popup shows, and closing it closes the screen.
        WeChatPay.setPaid(true);
        click(pay, R.id.pay_method_submit);
        inDialog(R.id.pay_result_3_btn_submit).performClick();
        waitUntil(pay::isFinishing);

        // Back on the list, once WeChat's notice has come, only the tow demand is left to pay.
        backend.part(Freight.class).paid(demand.prepayId);
        // Pausing and resuming the list screen is what makes it load its rows again here.
        listScreen.pause().resume();
        waitUntil(() -> list.payAdapter.getItemCount() == 1 && list.payAdapter.getItem(0) instanceof TrailerBean);
    }

    @After
    public void payUnpaid() {
        // Resets the paid answer set through the static call, so a test that follows starts from
        // the refused case.
        WeChatPay.setPaid(false);
    }
}
