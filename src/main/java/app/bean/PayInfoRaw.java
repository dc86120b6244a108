/*
 * Holds payment info as a single raw string, with a getter and setter.
 */
package app.bean;

public class PayInfoRaw {
    public String pay_info;

    public String getPayInfo() {
        return pay_info;
    }

    public void setPayInfo(String payInfo) {
        this.pay_info = payInfo;
    }
}
