package com.dalvatro.ajin.http.response;

/** What a taken demand costs its owner: price, insurance, service fee and its rate, and the total. */
public class OrderPayDetailBean {

    public String code;
    public String goodName;
    public String price;
    public String insurancePrice;
    public String sxfFee;
    public String totalAmount;
    public String rate;

    public String getCode() {
        return code;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getPrice() {
        return price;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public String getSxfFee() {
        return sxfFee;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getRate() {
        return rate;
    }
}
