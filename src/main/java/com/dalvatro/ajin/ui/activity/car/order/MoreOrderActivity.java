/*
 * Lists passenger orders in a vertical RecyclerView from the more_order_activity layout. initView
 * binds the list, and initData attaches a UserOrderAdapter and a LinearLayoutManager to it.
 * Nothing in this class puts items into the adapter, and its item-click handler has an empty body,
 * so taps have no effect.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;
import app.car.order.adapter.UserOrderAdapter;

public class MoreOrderActivity extends BaseActivity {

    public RecyclerView moreOrderList;

    public UserOrderAdapter orderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.more_order_activity;
    }

    @Override
    public void initView() {
        moreOrderList = (RecyclerView)findViewById(R.id.more_order_rl);
    }

    @Override
    public void initData() {
        orderAdapter = new UserOrderAdapter(getSelf());
        orderAdapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View view, int position) {

            }
        });
        moreOrderList.setLayoutManager(new LinearLayoutManager(getSelf()));
        moreOrderList.setAdapter(orderAdapter);
    }
}
