/*
 * Collects a tow-truck demand form into string fields and one photo File through chainable setters
 * that return this. Each text setter turns a CharSequence into a String at the call, keeping null
 * as null, and nothing is validated or parsed. It uses the goods form request's field names and
 * conversion but has no goodCount, receiveName, receiveTel or insurance.
 */
package com.dalvatro.ajin.http.request;

import java.io.File;

import d.l.d.j.c_2;

/** Publishes a tow-truck demand from the form, with a photo; texts are taken as the inputs hold them. */
public class TuoCheOrderRequest implements c_2 {

    public String goodName;
    public String goodDescribe;
    /**
     * Price, volume and weight are kept as typed: "" from an empty input is stored as "" and is
     * not turned into null or zero.
     */
    public String price;
    public String volume;
    public String weight;
    /**
     * The send and receive times are free text, and their order is not checked, so a receive time
     * before the send time is stored as given.
     */
    public String sendTime;
    public String receiveTime;
    public String sendAddress;
    public String receiveAddress;
    public String remarks;
    /**
     * The coordinates stay strings, with no range check.
     */
    public String longitude;
    public String latitude;
    public String contactPeople;
    public String contactPhone;
    /**
     * The photo file, stored by image() as given; a null argument leaves the field null.
     */
    public File image;

    /**
     * Later edits to the input's text do not alter the stored value, because toString returns an
     * immutable String holding the text at this moment.
     */
    public TuoCheOrderRequest goodName(CharSequence goodName) {
        this.goodName = goodName == null ? null : goodName.toString();
        return this;
    }

    public TuoCheOrderRequest goodDescribe(CharSequence goodDescribe) {
        this.goodDescribe = goodDescribe == null ? null : goodDescribe.toString();
        return this;
    }

    public TuoCheOrderRequest price(CharSequence price) {
        this.price = price == null ? null : price.toString();
        return this;
    }

    public TuoCheOrderRequest volume(CharSequence volume) {
        this.volume = volume == null ? null : volume.toString();
        return this;
    }

    public TuoCheOrderRequest weight(CharSequence weight) {
        this.weight = weight == null ? null : weight.toString();
        return this;
    }

    public TuoCheOrderRequest sendTime(CharSequence sendTime) {
        this.sendTime = sendTime == null ? null : sendTime.toString();
        return this;
    }

    public TuoCheOrderRequest receiveTime(CharSequence receiveTime) {
        this.receiveTime = receiveTime == null ? null : receiveTime.toString();
        return this;
    }

    public TuoCheOrderRequest sendAddress(CharSequence sendAddress) {
        this.sendAddress = sendAddress == null ? null : sendAddress.toString();
        return this;
    }

    public TuoCheOrderRequest receiveAddress(CharSequence receiveAddress) {
        this.receiveAddress = receiveAddress == null ? null : receiveAddress.toString();
        return this;
    }

    public TuoCheOrderRequest remarks(CharSequence remarks) {
        this.remarks = remarks == null ? null : remarks.toString();
        return this;
    }

    public TuoCheOrderRequest longitude(CharSequence longitude) {
        this.longitude = longitude == null ? null : longitude.toString();
        return this;
    }

    public TuoCheOrderRequest latitude(CharSequence latitude) {
        this.latitude = latitude == null ? null : latitude.toString();
        return this;
    }

    public TuoCheOrderRequest contactPeople(CharSequence contactPeople) {
        this.contactPeople = contactPeople == null ? null : contactPeople.toString();
        return this;
    }

    public TuoCheOrderRequest contactPhone(CharSequence contactPhone) {
        this.contactPhone = contactPhone == null ? null : contactPhone.toString();
        return this;
    }

    public TuoCheOrderRequest image(File image) {
        this.image = image;
        return this;
    }

    /**
     * A constant path, unaffected by the fields.
     */
    @Override
    public String c() {
        return "freight/addTrailer";
    }
}
