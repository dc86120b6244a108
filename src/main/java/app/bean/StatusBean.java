/*
 * Holds a single int status, 0 until set, with a getter and setter.
 */
package app.bean;

public class StatusBean {
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
