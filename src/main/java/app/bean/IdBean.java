/*
 * Wraps a single string id with a getter and a setter.
 */
package app.bean;

public class IdBean {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
