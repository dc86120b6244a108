/*
 * Carries every field of one tow-truck demand for its detail screen: both addresses, sender and
 * receiver contacts, vehicle type, seats, remarks, price and the acceptance text, plus three
 * integer states. Every getter hands back its public field unchanged, with nothing converted or
 * checked.
 */
package com.dalvatro.ajin.http.response;

/** A tow-truck demand in full, as its detail screen shows it. */
public class TrailerDetailBean {

    public String id;
    public String code;
    public String sendAddress;
    public String receiveAddress;
    public String name;
    public String phone;
    public String mobile;
    public String receiptName;
    public String receiptPhone;
    public String carType;
    public String seat;
    public String remarks;
    public String price;
    public String acceptInfo;
    /**
     * The three states are primitive ints, so each reads 0 until set; this class assigns no
     * meaning to any value.
     */
    public int orderStatus;
    public int takeStatus;
    public int orderType;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public String getCarType() {
        return carType;
    }

    public String getSeat() {
        return seat;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPrice() {
        return price;
    }

    public String getAcceptInfo() {
        return acceptInfo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getTakeStatus() {
        return takeStatus;
    }

    public int getOrderType() {
        return orderType;
    }
}
