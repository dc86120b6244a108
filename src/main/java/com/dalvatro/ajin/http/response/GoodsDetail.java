/*
 * Holds a goods demand's full record as public fields, each with a getter that returns the field
 * unchanged. All fields except payStatus are strings, quantities and times included, so their
 * formats are kept as received and nothing here parses or checks them.
 */
package com.dalvatro.ajin.http.response;

/** A goods demand in full, as its detail screen shows it. */
public class GoodsDetail {

    public String id;
    public String code;
    /**
     * The consignor and the contact person are separate name and phone pairs, each with its own
     * getter.
     */
    public String consignor;
    public String consignorPhone;
    public String contactPeople;
    public String contactPhone;
    public String sendAddress;
    public String receiveAddress;
    public String goodName;
    /**
     * Volume, weight and count are strings, so a value such as "2.5" comes back exactly as
     * received.
     */
    public String volume;
    public String weight;
    public String goodCount;
    public String sendTime;
    public String receiveTime;
    public String price;
    public String remarks;
    public String insurance;
    /**
     * deliveryType and vehicleType are plain strings, and their possible values are not defined in
     * this class.
     */
    public String deliveryType;
    public String vehicleType;
    /**
     * unitId is a string id returned unchanged.
     */
    public String unitId;
    /**
     * payStatus is the only int field; a reply without it leaves 0.
     */
    public int payStatus;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getConsignor() {
        return consignor;
    }

    public String getConsignorPhone() {
        return consignorPhone;
    }

    public String getContactPeople() {
        return contactPeople;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    public String getGoodCount() {
        return goodCount;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getPrice() {
        return price;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getUnitId() {
        return unitId;
    }

    public int getPayStatus() {
        return payStatus;
    }
}
