/*
 * Serializable holder of one shipment's two ends, each with address, contact name and phone,
 * longitude and latitude, and province, city and towns, plus a dock car id. Fields are public and
 * also have getters and setters. The name and phone setters take a CharSequence and store
 * String.valueOf of it, so text can be passed straight from an input view. Anything added here has
 * to stay serializable for the whole object to travel as an extra.
 */
package com.dalvatro.ajin.ui.activity.map;

import java.io.Serializable;

/**
 * The sender and receiver picked on the map in AMapActivity, handed to SubmitAMapActivity as the
 * "bean" extra: addresses with their coordinates and regions, names and phones, and the dock car.
 */
public class SendHuoBean implements Serializable {

    /**
     * Sender fields are set one at a time; any not set stays null, or 0.0 for the coordinates.
     */
    public String sendAddress;
    public String sendName;
    public String sendPhone;
    /**
     * Coordinates are plain doubles, so a point never set cannot be told apart from 0.0.
     */
    public double sendLongitude;
    public double sendLatitude;
    public String sendProvince;
    public String sendCity;
    public String sendTowns;

    /**
     * Receiver fields mirror the sender fields one for one.
     */
    public String receiveAddress;
    public String receiveName;
    public String receivePhone;
    public double receiveLongitude;
    public double receiveLatitude;
    public String receiveProvince;
    public String receiveCity;
    public String receiveTowns;

    /**
     * Kept as a string; nothing in this class checks its value.
     */
    public String dockcarId;

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendName() {
        return sendName;
    }

    /** Takes the input's text as it is now. */
    public void setSendName(CharSequence sendName) {
        // String.valueOf on a null CharSequence stores the four-letter string "null", not a null
        // field.
        this.sendName = String.valueOf(sendName);
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(CharSequence sendPhone) {
        // Same conversion as setSendName: a String snapshot, with null becoming "null".
        this.sendPhone = String.valueOf(sendPhone);
    }

    public double getSendLongitude() {
        return sendLongitude;
    }

    public void setSendLongitude(double sendLongitude) {
        this.sendLongitude = sendLongitude;
    }

    public double getSendLatitude() {
        return sendLatitude;
    }

    public void setSendLatitude(double sendLatitude) {
        this.sendLatitude = sendLatitude;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendTowns() {
        return sendTowns;
    }

    public void setSendTowns(String sendTowns) {
        this.sendTowns = sendTowns;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(CharSequence receiveName) {
        // Same conversion as the sender's setters.
        this.receiveName = String.valueOf(receiveName);
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(CharSequence receivePhone) {
        // Same conversion as the sender's setters, so null becomes "null".
        this.receivePhone = String.valueOf(receivePhone);
    }

    public double getReceiveLongitude() {
        return receiveLongitude;
    }

    public void setReceiveLongitude(double receiveLongitude) {
        this.receiveLongitude = receiveLongitude;
    }

    public double getReceiveLatitude() {
        return receiveLatitude;
    }

    public void setReceiveLatitude(double receiveLatitude) {
        this.receiveLatitude = receiveLatitude;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveTowns() {
        return receiveTowns;
    }

    public void setReceiveTowns(String receiveTowns) {
        this.receiveTowns = receiveTowns;
    }

    public String getDockcarId() {
        return dockcarId;
    }

    public void setDockcarId(String dockcarId) {
        this.dockcarId = dockcarId;
    }
}
