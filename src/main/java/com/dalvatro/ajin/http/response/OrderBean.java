package com.dalvatro.ajin.http.response;

/** A demand taken by the driver: type 0 carries the goods, type 1 the tow-truck demand. */
public class OrderBean {

    public String orderId;
    public int type;
    public GoodsBean goods;
    public TrailerBean trailer;

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public TrailerBean getTrailer() {
        return trailer;
    }
}
