/*
 * Lists a used car through the add form, then follows it to My Cars and its detail screen. The
 * form is filled from two parallel arrays and submitted once without a price, to see it refused
 * with nothing stored, then again with the price. The stored car's fields are checked on the
 * backend, and the detail screen's title and price are read back.
 */
package com.dalvatro.ajin.freight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvatro.ajin.AppTest;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.car.AddCarActivity;
import com.dalvatro.ajin.ui.activity.car.CarDetailActivity;
import com.dalvatro.ajin.ui.activity.personal.MyCarActivity;

import org.junit.Test;

import backend.Freight;

public class UsedCarTest extends AppTest {

    @Test
    public void aListedCarShowsInMyCarsAndItsDetail() {
        signIn("13800000001");
        AddCarActivity form = launch(AddCarActivity.class);
        int[] fields = {R.id.add_car_1_ret_brand, R.id.add_car_2_ret_type, R.id.add_car_3_tv_onCardTime,
                R.id.add_car_4_ret_mileage, R.id.add_car_5_ret_displacement, R.id.add_car_6_ret_gearBox,
                R.id.add_car_7_ret_cylinder, R.id.add_car_18_ret_emissionStandards, R.id.add_car_19_ret_seatNumber,
                R.id.add_car_9_ret_cardAddress, R.id.add_car_10_ret_transferCount, R.id.add_car_11_ret_isRepayDebts,
                R.id.add_car_12_ret_color, R.id.add_car_13_ret_ownerPhone, R.id.add_car_15_ret_description,
                R.id.add_car_20_ret_carAddress};
        // values[i] goes into fields[i], so both arrays must keep the same order and length (16
        // each); a shorter values array would throw inside the loop.
        String[] values = {"大众", "朗逸", "2018年5月1", "60000", "1498", "自动", "4", "国六", "5", "广州", "1", "否", "白色",
                "13800000001", "车况良好", "广州天河"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        click(form, R.id.add_car_8_ret_longWidthHigh);
        // The size item asks for its three parts in turn, one input dialog each, and they are
        // stored joined by '*' as 4650*1780*1450.
        for (String size : new String[]{"4650", "1780", "1450"}) {
            ((TextView) inDialog(R.id.input_dialog_input)).setText(size);
            inDialog(R.id.input_dialog_confirm).performClick();
            idle(100);
        }
        click(form, R.id.add_car_17_submitButton);
        waitForToast("请输入售价(元)");
        // The refused submit must not have reached the backend.
        assertTrue(backend.part(Freight.class).cars.isEmpty());
        type(form, R.id.add_car_14_ret_price, "88000");
        click(form, R.id.add_car_17_submitButton);
        waitUntil(form::isFinishing);
        assertEquals(1, backend.part(Freight.class).cars.size());
        assertEquals("4650*1780*1450", backend.part(Freight.class).cars.values().iterator().next().fields.get("longWidthHigh"));

        MyCarActivity list = launch(MyCarActivity.class);
        waitUntil(() -> list.carAdapter.getItemCount() == 1);
        assertTrue(list.recyclerView.isShown());
        list.a(list.recyclerView, null, 0);
        CarDetailActivity detail = next(list, CarDetailActivity.class);
        waitUntil(() -> !text(detail, R.id.car_detail_3_tv_title).isEmpty());
        // Brand and type are joined by a space in the title.
        assertEquals("大众 朗逸", text(detail, R.id.car_detail_3_tv_title));
        assertEquals("88000元", text(detail, R.id.car_detail_2_tv_price));
    }
}
