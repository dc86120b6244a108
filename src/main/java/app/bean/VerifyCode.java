/*
 * Holds one verification code string with a getter and setter.
 */
package app.bean;

public class VerifyCode {
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
