/*
 * Holds one used-car listing's summary as public fields with getters that return them unchanged.
 * Every value, price and mileage included, is text kept without parsing.
 */
package com.dalvatro.ajin.http.response;

/** A used car for sale in a list. */
public class CarBean {

    public String id;
    public String brand;
    public String type;
    public String price;
    public String onCardTime;
    public String mileage;

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getOnCardTime() {
        return onCardTime;
    }

    public String getMileage() {
        return mileage;
    }
}
