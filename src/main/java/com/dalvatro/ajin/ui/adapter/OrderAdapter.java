package com.dalvatro.ajin.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.OrderBean;

/** List of the demands a driver has taken, each row with its action button. */
public class OrderAdapter extends FreightAdapter<OrderBean> {

    /** Which side the list is shown to (1: the driver). */
    public final int side;

    private final DemandAdapter demands;

    public OrderAdapter(@NonNull Context context, int side) {
        super(context, R.layout.freight_order_item);
        this.side = side;
        demands = new DemandAdapter(context, R.layout.freight_item);
    }

    private Object demand(OrderBean item) {
        return item.getType() == 0 ? item.getGoods() : item.getTrailer();
    }

    @Override
    public CharSequence getTitle(OrderBean item) {
        return demands.getTitle(demand(item));
    }

    @Override
    public CharSequence getInfo(OrderBean item) {
        return demands.getInfo(demand(item));
    }
}
