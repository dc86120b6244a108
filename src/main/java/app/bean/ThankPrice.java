/*
 * Holds a thank price as a string, with a getter and setter.
 */
package app.bean;

public class ThankPrice {
    public String thank_price;

    public String getThankPrice() {
        return thank_price;
    }

    public void setThankPrice(String thankPrice) {
        this.thank_price = thankPrice;
    }
}
