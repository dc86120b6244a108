package com.dalvatro.ajin.http.response;

/** An open demand offered to a listening driver, as the order popup shows it; its getters keep the short names the popup calls. */
public class OrderInfo {

    public String code;
    public String title;
    public String sendAddress;
    public String receiveAddress;
    public String sendTime;
    public String goodName;
    public String distance;
    public String price;
    public String sendName;
    public String remarks;

    /** The demand's code: its code. */
    public String a() {
        return code;
    }

    /** The demand's title: its kind and title. */
    public String k() {
        return title;
    }

    /** The demand's sendAddress: where it starts. */
    public String b() {
        return sendAddress;
    }

    /** The demand's receiveAddress: where it goes. */
    public String c() {
        return receiveAddress;
    }

    /** The demand's sendTime: when it leaves. */
    public String d() {
        return sendTime;
    }

    /** The demand's goodName: what is carried. */
    public String e() {
        return goodName;
    }

    /** The demand's distance: how far it goes. */
    public String f() {
        return distance;
    }

    /** The demand's price: what it pays. */
    public String g() {
        return price;
    }

    /** The demand's sendName: who sends it. */
    public String h() {
        return sendName;
    }

    /** The demand's remarks: the sender's remarks. */
    public String i() {
        return remarks;
    }
}
