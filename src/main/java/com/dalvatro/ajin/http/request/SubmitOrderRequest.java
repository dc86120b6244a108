/*
 * Gathers a map-picked demand's sender, receiver, route and price as plain strings through setters
 * that each return this, plus an int kind read from stored settings when the object is created.
 * Unlike the form requests, these setters take String and store the argument unchanged, so null,
 * empty and any text pass straight through. Sender and receiver each have a name, phone, address,
 * province, city, towns and a latitude and longitude pair, and the sender also has a full address.
 * c() returns one constant path whatever the kind.
 */
package com.dalvatro.ajin.http.request;

import d.e.a.d.b1;
import d.l.d.j.c_2;

/** Publishes a goods or tow-truck demand picked on the map (the kind chosen before, stored under "type"). */
public class SubmitOrderRequest implements c_2 {

    /** 0 goods, 1 tow truck: read when the request is built, as AddGoodTypeActivity stored it. */
    public int type = b1.c().a("type", 0);

    /**
     * Every field below stays null until its setter is called, so an unset field keeps the value
     * null.
     */
    public String sendName;
    public String sendPhone;
    public String sendAddress;
    public String sendFullAddress;
    /**
     * Latitude and longitude are strings, stored as the caller formats them, with no conversion or
     * range check here.
     */
    public String sendLatitude;
    public String sendLongitude;
    public String sendProvince;
    public String sendCity;
    public String sendTowns;
    public String sendTime;
    public String receiveAddress;
    public String receiveName;
    public String receivePhone;
    public String receiveProvince;
    public String receiveCity;
    public String receiveTowns;
    public String receiveLatitude;
    public String receiveLongitude;
    /**
     * Price and distance are text as well: setPrice("35.5") stores "35.5" unchanged, with no
     * parsing or rounding.
     */
    public String price;
    public String distance;
    public String remarks;
    public String dockcarId;

    /**
     * Sets nothing beyond the field initialisers. A later change to the stored setting does not
     * reach an instance already built, and type changes only if the field is assigned.
     */
    public SubmitOrderRequest() {
    }

    /**
     * Each setter stores its argument as is and returns this, so calls chain in any order; calling
     * one twice keeps the last value.
     */
    public SubmitOrderRequest setSendName(String sendName) {
        this.sendName = sendName;
        return this;
    }

    public SubmitOrderRequest setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
        return this;
    }

    public SubmitOrderRequest setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
        return this;
    }

    public SubmitOrderRequest setSendFullAddress(String sendFullAddress) {
        this.sendFullAddress = sendFullAddress;
        return this;
    }

    /**
     * Latitude and longitude go through separate setters, and a swapped pair is stored without
     * complaint.
     */
    public SubmitOrderRequest setSendLatitude(String sendLatitude) {
        this.sendLatitude = sendLatitude;
        return this;
    }

    public SubmitOrderRequest setSendLongitude(String sendLongitude) {
        this.sendLongitude = sendLongitude;
        return this;
    }

    public SubmitOrderRequest setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
        return this;
    }

    public SubmitOrderRequest setSendCity(String sendCity) {
        this.sendCity = sendCity;
        return this;
    }

    public SubmitOrderRequest setSendTowns(String sendTowns) {
        this.sendTowns = sendTowns;
        return this;
    }

    public SubmitOrderRequest setSendTime(String sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public SubmitOrderRequest setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
        return this;
    }

    public SubmitOrderRequest setReceiveName(String receiveName) {
        this.receiveName = receiveName;
        return this;
    }

    public SubmitOrderRequest setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
        return this;
    }

    public SubmitOrderRequest setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
        return this;
    }

    public SubmitOrderRequest setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
        return this;
    }

    public SubmitOrderRequest setReceiveTowns(String receiveTowns) {
        this.receiveTowns = receiveTowns;
        return this;
    }

    public SubmitOrderRequest setReceiveLatitude(String receiveLatitude) {
        this.receiveLatitude = receiveLatitude;
        return this;
    }

    public SubmitOrderRequest setReceiveLongitude(String receiveLongitude) {
        this.receiveLongitude = receiveLongitude;
        return this;
    }

    public SubmitOrderRequest setPrice(String price) {
        this.price = price;
        return this;
    }

    public SubmitOrderRequest setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public SubmitOrderRequest setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    /**
     * dockcarId is stored as given; nothing here ties it to type or to the addresses.
     */
    public SubmitOrderRequest setDockcarId(String dockcarId) {
        this.dockcarId = dockcarId;
        return this;
    }

    /**
     * Goods and tow-truck demands share this path, and within this class they differ only by the
     * type field.
     */
    @Override
    public String c() {
        return "freight/submitOrder";
    }
}
