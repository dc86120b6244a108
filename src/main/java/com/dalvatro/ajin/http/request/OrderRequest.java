/*
 * Collects a goods demand form into public string fields and one photo File, through chainable
 * setters that each return this. Every text setter takes a CharSequence, turns it into a String
 * once and keeps null as null, so the request holds the text as it stood at the call. No setter
 * checks, trims or parses its value. c() gives the same path whatever the fields hold.
 */
package com.dalvatro.ajin.http.request;

import java.io.File;

import d.l.d.j.c_2;

/** Publishes a goods demand from the form, with the goods' photo; texts are taken as the inputs hold them. */
public class OrderRequest implements c_2 {

    public String goodName;
    public String goodDescribe;
    /**
     * Price, volume, weight and count stay strings: "12.5" and "abc" are both stored exactly as
     * typed, since nothing here parses them.
     */
    public String price;
    public String volume;
    public String weight;
    public String goodCount;
    public String sendTime;
    public String sendAddress;
    public String receiveTime;
    public String receiveName;
    public String receiveAddress;
    public String receiveTel;
    public String insurance;
    public String remarks;
    /**
     * The coordinates are kept as text in the same way, and nothing here checks their range.
     */
    public String longitude;
    public String latitude;
    public String contactPeople;
    public String contactPhone;
    /**
     * The photo as a File reference; image() stores it as given, null included.
     */
    public File image;

    /**
     * An empty input gives "" rather than null, and only a null argument leaves the field null:
     * goodName(null) sets null, goodName("") sets "". The String made by toString keeps the text
     * as it was at this call, so later edits to the input do not reach the request.
     */
    public OrderRequest goodName(CharSequence goodName) {
        this.goodName = goodName == null ? null : goodName.toString();
        return this;
    }

    public OrderRequest goodDescribe(CharSequence goodDescribe) {
        this.goodDescribe = goodDescribe == null ? null : goodDescribe.toString();
        return this;
    }

    public OrderRequest price(CharSequence price) {
        this.price = price == null ? null : price.toString();
        return this;
    }

    public OrderRequest volume(CharSequence volume) {
        this.volume = volume == null ? null : volume.toString();
        return this;
    }

    public OrderRequest weight(CharSequence weight) {
        this.weight = weight == null ? null : weight.toString();
        return this;
    }

    public OrderRequest goodCount(CharSequence goodCount) {
        this.goodCount = goodCount == null ? null : goodCount.toString();
        return this;
    }

    public OrderRequest sendTime(CharSequence sendTime) {
        this.sendTime = sendTime == null ? null : sendTime.toString();
        return this;
    }

    public OrderRequest sendAddress(CharSequence sendAddress) {
        this.sendAddress = sendAddress == null ? null : sendAddress.toString();
        return this;
    }

    public OrderRequest receiveTime(CharSequence receiveTime) {
        this.receiveTime = receiveTime == null ? null : receiveTime.toString();
        return this;
    }

    public OrderRequest receiveName(CharSequence receiveName) {
        this.receiveName = receiveName == null ? null : receiveName.toString();
        return this;
    }

    public OrderRequest receiveAddress(CharSequence receiveAddress) {
        this.receiveAddress = receiveAddress == null ? null : receiveAddress.toString();
        return this;
    }

    public OrderRequest receiveTel(CharSequence receiveTel) {
        this.receiveTel = receiveTel == null ? null : receiveTel.toString();
        return this;
    }

    public OrderRequest insurance(CharSequence insurance) {
        this.insurance = insurance == null ? null : insurance.toString();
        return this;
    }

    public OrderRequest remarks(CharSequence remarks) {
        this.remarks = remarks == null ? null : remarks.toString();
        return this;
    }

    /**
     * Longitude and latitude have separate setters, so setting one and not the other leaves the
     * other null.
     */
    public OrderRequest longitude(CharSequence longitude) {
        this.longitude = longitude == null ? null : longitude.toString();
        return this;
    }

    public OrderRequest latitude(CharSequence latitude) {
        this.latitude = latitude == null ? null : latitude.toString();
        return this;
    }

    public OrderRequest contactPeople(CharSequence contactPeople) {
        this.contactPeople = contactPeople == null ? null : contactPeople.toString();
        return this;
    }

    public OrderRequest contactPhone(CharSequence contactPhone) {
        this.contactPhone = contactPhone == null ? null : contactPhone.toString();
        return this;
    }

    public OrderRequest image(File image) {
        this.image = image;
        return this;
    }

    /**
     * The path depends on no field, so every instance targets the same endpoint.
     */
    @Override
    public String c() {
        return "freight/addGoods";
    }
}
