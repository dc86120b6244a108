package com.dalvatro.ajin.http.response;

/**
 * The server's reply to a WeChat pay request, read from the whole reply text:
 * {"code":200,"msg":"...","data":{"prepayId":"..."}}.
 */
public class PayInfoBean {

    public Prepay data;

    /** The prepay id WeChat Pay is started with, or null when the server gave none. */
    public String getPrepayId() {
        return data == null ? null : data.prepayId;
    }

    /** The prepay order made for the payment. */
    public static class Prepay {
        public String prepayId;
    }
}
