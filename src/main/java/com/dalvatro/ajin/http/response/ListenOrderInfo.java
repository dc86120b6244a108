package com.dalvatro.ajin.http.response;

import java.util.List;

/** New open demands offered to a listening driver. */
public class ListenOrderInfo {

    public List<OrderInfo> orderData;

    public List<OrderInfo> getOrderData() {
        return orderData;
    }
}
