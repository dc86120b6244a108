/*
 * Wraps a nested object of payment parameters: app id, partner id, prepay id, package, nonce,
 * timestamp and sign, all strings.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class PayResponse {
    public WxPayInfo pay_info;

    public WxPayInfo getPayInfo() {
        return pay_info;
    }

    public void setPayInfo(WxPayInfo pay_info) {
        this.pay_info = pay_info;
    }

    public static class WxPayInfo {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson's SerializedName maps
         * the JSON key "package" to it in both directions; renaming the field keeps the mapping,
         * but removing the annotation breaks it.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        /**
         * timestamp is kept as text; no conversion to a number happens here.
         */
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
