package com.dalvatro.ajin.http.request;

/**
 * The used-car query filter the query popup fills: each setter keeps one field as the input
 * holds it (the popup calls them by their short names).
 */
public class CarQueryData {

    public String brand;
    public String type;
    public String mileageStart;
    public String mileageEnd;
    public String priceStart;
    public String priceEnd;
    public String onCardTime;
    public String displacement;
    public String gearBox;
    public String cylinder;
    public String emissionStandards;
    public String longWidthHigh;
    public String seatNumber;
    public String cardAddress;
    public String carAddress;
    public String transferCount;
    public String color;
    public String repayDebts;

    /** Sets the brand. */
    public void a(CharSequence text) {
        brand = text == null ? null : text.toString();
    }

    /** Sets the model. */
    public void t(CharSequence text) {
        type = text == null ? null : text.toString();
    }

    /** Sets the least mileage. */
    public void m(CharSequence text) {
        mileageStart = text == null ? null : text.toString();
    }

    /** Sets the most mileage. */
    public void j(CharSequence text) {
        mileageEnd = text == null ? null : text.toString();
    }

    /** Sets the lowest price. */
    public void n(CharSequence text) {
        priceStart = text == null ? null : text.toString();
    }

    /** Sets the highest price. */
    public void k(CharSequence text) {
        priceEnd = text == null ? null : text.toString();
    }

    /** Sets the registration date. */
    public void o(CharSequence text) {
        onCardTime = text == null ? null : text.toString();
    }

    /** Sets the displacement. */
    public void e(CharSequence text) {
        displacement = text == null ? null : text.toString();
    }

    /** Sets the gearbox. */
    public void g(CharSequence text) {
        gearBox = text == null ? null : text.toString();
    }

    /** Sets the cylinders. */
    public void d(CharSequence text) {
        cylinder = text == null ? null : text.toString();
    }

    /** Sets the emission standard. */
    public void f(CharSequence text) {
        emissionStandards = text == null ? null : text.toString();
    }

    /** Sets the dimensions. */
    public void i(CharSequence text) {
        longWidthHigh = text == null ? null : text.toString();
    }

    /** Sets the seats. */
    public void p(CharSequence text) {
        seatNumber = text == null ? null : text.toString();
    }

    /** Sets where it is registered. */
    public void b(CharSequence text) {
        cardAddress = text == null ? null : text.toString();
    }

    /** Sets where it stands. */
    public void l(CharSequence text) {
        carAddress = text == null ? null : text.toString();
    }

    /** Sets the transfers. */
    public void s(CharSequence text) {
        transferCount = text == null ? null : text.toString();
    }

    /** Sets the colour. */
    public void c(CharSequence text) {
        color = text == null ? null : text.toString();
    }

    /** Sets whether a loan is still being paid. */
    public void h(CharSequence text) {
        repayDebts = text == null ? null : text.toString();
    }
}
