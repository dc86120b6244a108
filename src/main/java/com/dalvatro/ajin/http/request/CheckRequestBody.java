/*
 * Collects a driver's verification data through chained setters, each storing one field and
 * returning this so calls can run one after another. c returns the fixed string
 * freight/driveCheck.
 */
package com.dalvatro.ajin.http.request;

import d.l.d.j.c_2;

/** A freight driver's verification: name, ID number, role (0 truck, 1 tow truck) and the URLs of the uploaded photos. */
public class CheckRequestBody implements c_2 {

    /**
     * The name and ID number come from text inputs and are copied as Strings when they are set, so
     * later edits to the inputs do not change them.
     */
    public String userName;
    public String idCard;
    public String role;
    /**
     * Each photo field holds the string its setter was given; nothing here checks that it is
     * present or a URL.
     */
    public String positivePhoto;
    public String negativePhoto;
    public String driverPositivePhoto;
    public String driverNegativePhoto;
    public String carHeadPhoto;
    public String carTailPhoto;
    public String commercialInsuranceImg;
    public String goodInsuranceImg;

    /**
     * The no-argument constructor leaves every field null until a setter fills it.
     */
    public CheckRequestBody() {
    }

    /** Takes the input's text as it is now. */
    public CheckRequestBody setUserName(CharSequence userName) {
        this.userName = String.valueOf(userName);
        return this;
    }

    /** Takes the input's text as it is now. */
    public CheckRequestBody setIdCard(CharSequence idCard) {
        this.idCard = String.valueOf(idCard);
        return this;
    }

    /**
     * role is stored as given; no check limits it to the values the class comment names.
     */
    public CheckRequestBody setRole(String role) {
        this.role = role;
        return this;
    }

    public CheckRequestBody setPositivePhoto(String positivePhoto) {
        this.positivePhoto = positivePhoto;
        return this;
    }

    public CheckRequestBody setNegativePhoto(String negativePhoto) {
        this.negativePhoto = negativePhoto;
        return this;
    }

    public CheckRequestBody setDriverPositivePhoto(String driverPositivePhoto) {
        this.driverPositivePhoto = driverPositivePhoto;
        return this;
    }

    public CheckRequestBody setDriverNegativePhoto(String driverNegativePhoto) {
        this.driverNegativePhoto = driverNegativePhoto;
        return this;
    }

    public CheckRequestBody setCarHeadPhoto(String carHeadPhoto) {
        this.carHeadPhoto = carHeadPhoto;
        return this;
    }

    public CheckRequestBody setCarTailPhoto(String carTailPhoto) {
        this.carTailPhoto = carTailPhoto;
        return this;
    }

    public CheckRequestBody setCommercialInsuranceImg(String commercialInsuranceImg) {
        this.commercialInsuranceImg = commercialInsuranceImg;
        return this;
    }

    public CheckRequestBody setGoodInsuranceImg(String goodInsuranceImg) {
        this.goodInsuranceImg = goodInsuranceImg;
        return this;
    }

    @Override
    public String c() {
        return "freight/driveCheck";
    }
}
