/*
 * Offers one order to a driver in a popup. The constructor binds the views, then copies fields of
 * the first order in the list into nine text views and keeps that order. Cancel forwards the click
 * to the caller's listener and then calls a(). Submit, when an order is held, stops DriverServise
 * and opens GoodDetailMapsActivity with the order's a() value.
 */
package com.dalvatro.ajin.popup;

import android.content.Context;
import android.content.Intent;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.GoodDetailMapsActivity;

import com.dalvatro.ajin.http.response.OrderInfo;
import com.dalvatro.ajin.ui.activity.driver.DriverServise;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class DriverJieDanPopup extends BasePopupWindow {

    /**
     * This is the caller's handler for the cancel button. It may be null, in which case cancel
     * only calls a().
     */
    public final View.OnClickListener clickListener;

    public DriverJieDanPopup(@NonNull Context context
            , List<OrderInfo> orders
            , View.OnClickListener listener
    ) {
        super(context);
        clickListener = listener;
        g(R.layout.jiedan_popup);
        // This call must come before the loop below, which writes into the text views that
        // bindViews assigns.
        bindViews();
        i(false);
        n(false);

        // Only the first order is shown
        if (orders != null) {
            // The body breaks after the first element, so an empty list leaves order null.
            // tvTitle0 takes k(), while the next eight views take b() through i() in order.
            for (OrderInfo map : orders) {
                order = map;
                tvTitle0.setText(order.k());
                tvTitle1.setText(order.b());
                tvTitle2.setText(order.c());
                tvTitle3.setText(order.d());
                tvTitle4.setText(order.e());
                tvTitle5.setText(order.f());
                tvTitle6.setText(order.g());
                tvTitle7.setText(order.h());
                tvTitle8.setText(order.i());
                break;
            }
        }
    }


    /**
     * Only the constructor sets this field, and it stays null when orders is null or empty, which
     * makes submit return without doing anything.
     */
    public OrderInfo order;
    public List<OrderInfo> orderList;
    public TextView tvTitle0;
    public TextView tvTitle1;
    public TextView tvTitle2;
    public TextView tvTitle3;
    public TextView tvTitle4;
    public TextView tvTitle5;
    public TextView tvTitle6;
    public TextView tvTitle7;
    public TextView tvTitle8;
    public TextView tvTitle9;
    public AppCompatButton cancelButton;
    public AppCompatButton submitButton;

    private void bindViews() {
        tvTitle0 = b(R.id.jiedan_tv_0_title);
        tvTitle1 = b(R.id.jiedan_tv_1_title);
        tvTitle2 = b(R.id.jiedan_tv_2_title);
        tvTitle3 = b(R.id.jiedan_tv_3_title);
        tvTitle4 = b(R.id.jiedan_tv_4_title);
        tvTitle5 = b(R.id.jiedan_tv_5_title);
        tvTitle6 = b(R.id.jiedan_tv_6_title);
        tvTitle7 = b(R.id.jiedan_tv_7_title);
        tvTitle8 = b(R.id.jiedan_tv_8_title);
        cancelButton = b(R.id.jiedan_bt_jxtd);
        submitButton = b(R.id.jiedan_bt_submit);


        // The caller's listener runs before a(), so the caller sees the click first.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                a();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order == null) {
                    return;
                }
                // The service is stopped before the map activity starts. Unlike cancel, submit
                // does not call a().
                d().stopService(new Intent(d(), DriverServise.class));
                GoodDetailMapsActivity.start(d(), order.a());
            }
        });

    }
}
