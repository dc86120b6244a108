/*
 * Holds every field of the goods or tow-truck demand form as plain values, so that DraftStore can
 * turn one instance into JSON with Gson and back. Gson reads and writes the public fields directly
 * under their own names, while the getters and setters give other code bean-style access to the
 * same fields. Each form entry is kept as text, the way it was typed, and only type is a number.
 */
package com.dalvatro.ajin.ui.helper;

/** The goods / tow-truck demand form as last left (type 0 goods, 1 tow truck). */
public class GoodsDraft {

    /**
     * Numbers such as price, volume, weight and count stay strings, so a half-typed or empty entry
     * survives a save and restore unchanged; nothing here parses or checks them.
     */
    public String goodName;
    public String goodDescribe;
    public String price;
    public String volume;
    public String weight;
    public String goodCount;
    public String sendTime;
    public String sendAddress;
    /**
     * The sender's coordinates are text too, e.g. "23.1" and "113.3", unlike the doubles in
     * AddressParser.Location, so those doubles must be turned into text before they are stored
     * here.
     */
    public String sendLatitude;
    public String sendLongitude;
    public String receiveTime;
    public String receiveName;
    public String receiveAddress;
    public String receiveTel;
    public String insurance;
    public String remarks;
    public String imagePath;
    public String contactPhone;
    public String imageUrl;
    public String contactPeople;
    /**
     * When a saved JSON lacks this key, Gson leaves the int at its default 0, so such a draft
     * reads back as a goods demand rather than a tow truck.
     */
    public int type;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodDescribe() {
        return goodDescribe;
    }

    public void setGoodDescribe(String goodDescribe) {
        this.goodDescribe = goodDescribe;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(String goodCount) {
        this.goodCount = goodCount;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getSendLatitude() {
        return sendLatitude;
    }

    public void setSendLatitude(String sendLatitude) {
        this.sendLatitude = sendLatitude;
    }

    public String getSendLongitude() {
        return sendLongitude;
    }

    public void setSendLongitude(String sendLongitude) {
        this.sendLongitude = sendLongitude;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContactPeople() {
        return contactPeople;
    }

    public void setContactPeople(String contactPeople) {
        this.contactPeople = contactPeople;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted here, though the class comment gives a meaning only to 0 and 1.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Gives a one-line summary of type, name and route. For example, type 1, no name, and
     * addresses "A" and "B" give "1 null A → B", since string concatenation writes a null field as
     * "null".
     */
    @Override
    public String toString() {
        return type + " " + goodName + " " + sendAddress + " → " + receiveAddress;
    }
}
