/*
 * Holds a used car's full record as public fields, each with a getter that returns the field
 * unchanged. All values except the image list are strings, numbers and sizes included, so any
 * units or formats are kept as received.
 */
package com.dalvatro.ajin.http.response;

import java.util.List;

/** A used car for sale in full, as its detail screen shows it. */
public class CarDetail {

    /**
     * If the reply has no image list, this stays null rather than becoming an empty list.
     */
    public List<String> images;
    public String id;
    public String brand;
    public String type;
    public String price;
    public String onCardTime;
    public String mileage;
    public String displacement;
    public String gearBox;
    public String cylinder;
    public String emissionStandards;
    /**
     * Length, width and height come together in one string, and nothing here splits it.
     */
    public String longWidthHigh;
    /**
     * cardAddress and carAddress are separate fields with close names, and each getter returns
     * only its own field.
     */
    public String cardAddress;
    public String seatNumber;
    public String transferCount;
    public String repayDebts;
    public String color;
    public String carAddress;
    /**
     * The owner's phone is kept as text, and getOwnerPhone returns it without formatting.
     */
    public String ownerPhone;
    public String description;

    public List<String> getImages() {
        return images;
    }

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

    public String getDisplacement() {
        return displacement;
    }

    public String getGearBox() {
        return gearBox;
    }

    public String getCylinder() {
        return cylinder;
    }

    public String getEmissionStandards() {
        return emissionStandards;
    }

    public String getLongWidthHigh() {
        return longWidthHigh;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public String getTransferCount() {
        return transferCount;
    }

    public String getRepayDebts() {
        return repayDebts;
    }

    public String getColor() {
        return color;
    }

    public String getCarAddress() {
        return carAddress;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getDescription() {
        return description;
    }
}
