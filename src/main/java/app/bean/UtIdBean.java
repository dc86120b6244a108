/*
 * Holds one ut_id string with a getter and setter.
 */
package app.bean;

public class UtIdBean {
    public String ut_id;

    public String getUtId() {
        return ut_id;
    }

    public void setUtId(String ut_id) {
        this.ut_id = ut_id;
    }
}
