/*
 * Adapter for a list mixing goods and tow-truck demands under one Object item type. It gives
 * FreightAdapter each row's title and detail text, and the caller chooses the row layout. Both
 * methods branch on instanceof GoodsBean and read every other item as a TrailerBean, so the list
 * may hold only those two types.
 */
package com.dalvatro.ajin.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dalvatro.ajin.http.response.GoodsBean;
import com.dalvatro.ajin.http.response.TrailerBean;

/**
 * Rows of goods demands and tow-truck demands mixed in one list: each shows its code and kind,
 * then route, time, price and state.
 */
public class DemandAdapter extends FreightAdapter<Object> {

    public DemandAdapter(@NonNull Context context, @LayoutRes int rowLayout) {
        super(context, rowLayout);
    }

    @Override
    public CharSequence getTitle(Object item) {
        if (item instanceof GoodsBean) {
            GoodsBean goods = (GoodsBean) item;
            // For example, code 12 with goods name 钢材 gives "货物单 12 钢材".
            return "货物单 " + goods.getCode() + " " + goods.getGoodName();
        }
        // Any item that is not a GoodsBean is cast here, so another type would fail the cast.
        return "拖车单 " + ((TrailerBean) item).getCode();
    }

    @Override
    public CharSequence getInfo(Object item) {
        if (item instanceof GoodsBean) {
            GoodsBean goods = (GoodsBean) item;
            // Both kinds build the same line: send address, an arrow, receive address, two spaces,
            // send time, ￥ with the price, then the status text.
            return goods.getSendAddress() + " → " + goods.getReceiveAddress() + "  " + goods.getSendTime()
                    + "  ￥" + goods.getPrice() + "  " + goods.getStatusText();
        }
        TrailerBean trailer = (TrailerBean) item;
        return trailer.getSendAddress() + " → " + trailer.getReceiveAddress() + "  " + trailer.getSendTime()
                + "  ￥" + trailer.getPrice() + "  " + trailer.getStatusText();
    }
}
