package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.dalvatro.ajin.AppTest;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Accounts;
import backend.Freight;

public class FreightPayTest extends AppTest {

    @Test
    public void payingATakenDemandIsRefusedUntilThePayServiceAnswersPaid() throws Exception {
        String owner = signIn("13800000001").id;
        Map<String, String> fields = new HashMap<>();
        fields.put("goodName", "家具");
        fields.put("price", "300");
        Freight.Demand demand = backend.part(Freight.class).add(owner, 0, fields);
        demand.status = Freight.TAKEN;
        demand.driverId = backend.part(Accounts.class).register("13900000002", "123456").id;
        backend.part(Freight.class).add(owner, 1, fields).status = Freight.TAKEN;

        ActivityController<OrderPayActivity> listScreen = Robolectric.buildActivity(OrderPayActivity.class).setup();
        OrderPayActivity list = listScreen.get();
        waitUntil(() -> list.payAdapter.getItemCount() == 2);
        int goodsRow = list.payAdapter.getItem(0) instanceof GoodsBean ? 0 : 1;
        // The list lays out its rows on the next frame; do it now to reach the row's button.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1000, 2000);
        list.recyclerView.getChildAt(goodsRow).findViewById(R.id.my_good_pay_adapter_2_tv_toPay).performClick();
        OrderPaySubmitActivity pay = next(list, OrderPaySubmitActivity.class);
        waitUntil(() -> ((TextView) pay.findViewById(R.id.my_pay_goods_1_tv_code)).length() > 0);
        click(pay, R.id.pay_method_wechat);
        click(pay, R.id.pay_method_submit);
        waitForToast("支付失败：支付已取消");
        assertFalse(demand.paid);

        // Paid: the result popup shows, and closing it closes the screen.
        WeChatPay.setPaid(true);
        click(pay, R.id.pay_method_submit);
        View[] close = new View[1];
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && (close[0] = ShadowDialog.getLatestDialog().findViewById(R.id.pay_result_3_btn_submit)) != null);
        close[0].performClick();
        waitUntil(pay::isFinishing);

        // Back on the list, once WeChat's notice has come, only the tow demand is left to pay.
        backend.part(Freight.class).paid(demand.prepayId);
        listScreen.pause().resume();
        waitUntil(() -> list.payAdapter.getItemCount() == 1 && list.payAdapter.getItem(0) instanceof TrailerBean);
    }

    @After
    public void payUnpaid() {
        WeChatPay.setPaid(false);
    }
}
