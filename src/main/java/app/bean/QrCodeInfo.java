/*
 * Holds one QR code URL string, read and written through a getter and setter.
 */
package app.bean;

public class QrCodeInfo {
    public String qe_code_url;

    public String getQeCodeUrl() {
        return qe_code_url;
    }

    public void setQeCodeUrl(String url) {
        this.qe_code_url = url;
    }
}
