/*
 * Holds one used-car listing as text fields with plain getters and setters, plus the photos kept
 * as one comma-joined string that getImages and setImages convert to and from a list. normalize
 * trims every text and turns nulls into empty text. validate then reports whether all eighteen
 * listing texts are non-empty, and complete stamps the seller from LoginSession. Run normalize
 * before validate: an input of only spaces passes validate untrimmed but fails once normalize has
 * turned it into empty text.
 */
package com.dalvatro.ajin.http.request;

import java.util.ArrayList;
import java.util.List;

import app.session.LoginSession;
import d.l.d.j.c_2;

/**
 * A used car listed for sale, as the add-car form fills it; also kept as the form's draft.
 */
public class CarInfo implements c_2 {

    /**
     * All values stay as entered text, numbers and dates included; nothing here parses mileage,
     * price or dates.
     */
    public String brand;
    public String type;
    public String onCardTime;
    public String mileage;
    public String displacement;
    public String gearBox;
    public String cylinder;
    public String emissionStandards;
    public String longWidthHigh;
    public String cardAddress;
    public String seatNumber;
    public String transferCount;
    public String repayDebts;
    public String color;
    public String ownerPhone;
    public String price;
    public String description;
    public String carAddress;
    /** The photos, comma-separated as the server takes them. */
    public String images = "";
    /** The seller: the signed-in user, set by {@link #complete()}. */
    public String userId;

    /**
     * The accessors read and write the fields directly; no trimming or null handling happens until
     * normalize.
     */
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOnCardTime() {
        return onCardTime;
    }

    public void setOnCardTime(String onCardTime) {
        this.onCardTime = onCardTime;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getGearBox() {
        return gearBox;
    }

    public void setGearBox(String gearBox) {
        this.gearBox = gearBox;
    }

    public String getCylinder() {
        return cylinder;
    }

    public void setCylinder(String cylinder) {
        this.cylinder = cylinder;
    }

    public String getEmissionStandards() {
        return emissionStandards;
    }

    public void setEmissionStandards(String emissionStandards) {
        this.emissionStandards = emissionStandards;
    }

    public String getLongWidthHigh() {
        return longWidthHigh;
    }

    public void setLongWidthHigh(String longWidthHigh) {
        this.longWidthHigh = longWidthHigh;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getTransferCount() {
        return transferCount;
    }

    public void setTransferCount(String transferCount) {
        this.transferCount = transferCount;
    }

    public String getRepayDebts() {
        return repayDebts;
    }

    public void setRepayDebts(String repayDebts) {
        this.repayDebts = repayDebts;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCarAddress() {
        return carAddress;
    }

    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
    }

    /**
     * Builds a fresh list on each call. "a.jpg,,b.jpg" gives [a.jpg, b.jpg], while an empty string
     * (which splits to one empty piece) and null both give an empty list. Changing the returned
     * list does not touch images; pass it back through setImages.
     */
    public List<String> getImages() {
        List<String> list = new ArrayList<>();
        for (String image : images == null ? new String[0] : images.split(",")) {
            if (!image.isEmpty()) {
                list.add(image);
            }
        }
        return list;
    }

    /**
     * Joins with commas, so an empty list stores an empty string, and a name that contains a comma
     * reads back through getImages as two entries.
     */
    public void setImages(List<String> images) {
        this.images = String.join(",", images);
    }

    /** Trims the texts; a missing text becomes empty. */
    public void normalize() {
        // For example, " BMW " becomes "BMW", and null becomes empty text.
        brand = brand == null ? "" : brand.trim();
        type = type == null ? "" : type.trim();
        onCardTime = onCardTime == null ? "" : onCardTime.trim();
        mileage = mileage == null ? "" : mileage.trim();
        displacement = displacement == null ? "" : displacement.trim();
        gearBox = gearBox == null ? "" : gearBox.trim();
        cylinder = cylinder == null ? "" : cylinder.trim();
        emissionStandards = emissionStandards == null ? "" : emissionStandards.trim();
        longWidthHigh = longWidthHigh == null ? "" : longWidthHigh.trim();
        cardAddress = cardAddress == null ? "" : cardAddress.trim();
        seatNumber = seatNumber == null ? "" : seatNumber.trim();
        transferCount = transferCount == null ? "" : transferCount.trim();
        repayDebts = repayDebts == null ? "" : repayDebts.trim();
        color = color == null ? "" : color.trim();
        ownerPhone = ownerPhone == null ? "" : ownerPhone.trim();
        price = price == null ? "" : price.trim();
        description = description == null ? "" : description.trim();
        carAddress = carAddress == null ? "" : carAddress.trim();
        // The photos are the only field left untrimmed; they are only kept from being null.
        if (images == null) {
            images = "";
        }
    }

    /** Whether every text the listing needs is filled in. */
    public boolean validate() {
        // images and userId are not checked, so a listing with no photos and no seller yet still
        // passes. The first null or empty text returns false.
        for (String text : new String[]{brand, type, onCardTime, mileage, displacement, gearBox, cylinder, emissionStandards, longWidthHigh, cardAddress, seatNumber, transferCount, repayDebts, color, ownerPhone, price, description, carAddress}) {
            if (text == null || text.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Names the seller: the signed-in user. */
    public void complete() {
        // Reads the signed-in id at the moment of the call, so calling it again after a sign-in
        // change overwrites the seller.
        userId = LoginSession.getId();
    }

    @Override
    public String toString() {
        // Unset fields print as null here; for example, "null null 12" when only price is set.
        return brand + " " + type + " " + price;
    }

    /**
     * Every instance returns the same fixed string.
     */
    @Override
    public String c() {
        return "freight/addCar";
    }
}
