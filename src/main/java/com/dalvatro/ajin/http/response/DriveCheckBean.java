/*
 * Holds a driver verification record as public fields with getters that return them unchanged. It
 * is Serializable, so the whole record can be written through Java serialization.
 */
package com.dalvatro.ajin.http.response;

import java.io.Serializable;

/** A freight driver's verification sent back after a refusal: what was entered, the photos and the reason. */
public class DriveCheckBean implements Serializable {

    public String userName;
    public String idCard;
    /**
     * role is an int whose values are not named in this class; a reply without it leaves 0.
     */
    public int role;
    /**
     * The photo fields are strings returned unchanged, with no check that any is set.
     */
    public String positivePhoto;
    public String negativePhoto;
    public String driverPositivePhoto;
    public String driverNegativePhoto;
    public String carHeadPhoto;
    public String carTailPhoto;
    public String reason;
    public String goodInsuranceImg;
    public String commercialInsuranceImg;

    public String getUserName() {
        return userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getRole() {
        return role;
    }

    public String getPositivePhoto() {
        return positivePhoto;
    }

    public String getNegativePhoto() {
        return negativePhoto;
    }

    public String getDriverPositivePhoto() {
        return driverPositivePhoto;
    }

    public String getDriverNegativePhoto() {
        return driverNegativePhoto;
    }

    public String getCarHeadPhoto() {
        return carHeadPhoto;
    }

    public String getCarTailPhoto() {
        return carTailPhoto;
    }

    public String getReason() {
        return reason;
    }

    public String getGoodInsuranceImg() {
        return goodInsuranceImg;
    }

    /**
     * The getter name is shorter than its field, but it returns commercialInsuranceImg.
     */
    public String getCommercialInsuranceI() {
        return commercialInsuranceImg;
    }
}
