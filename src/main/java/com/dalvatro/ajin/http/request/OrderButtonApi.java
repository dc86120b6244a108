package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** The action of an order's button: the driver marks the taken order delivered. */
public class OrderButtonApi implements c_2 {

    public String orderId;

    public OrderButtonApi(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String c() {
        return "freight/orderButton";
    }
}
