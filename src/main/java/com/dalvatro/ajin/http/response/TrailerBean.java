package com.dalvatro.ajin.http.response;

/** A tow-truck demand in a list: from where to where, when, its price and state text. */
public class TrailerBean {

    public String id;
    public String code;
    public String sendAddress;
    public String receiveAddress;
    public String sendTime;
    public String price;
    public String statusText;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getPrice() {
        return price;
    }

    public String getStatusText() {
        return statusText;
    }
}
