/*
 * Holds one item with an id, name, value, remarks, image and added time, all as strings that stay
 * null until set. The value is kept as text, so any numeric use must parse it, and add_time gets
 * no date parsing here.
 */
package app.bean;

public class ItemInfo {

    public String id;
    public String name;
    public String value;
    public String remarks;
    public String img;
    public String add_time;

    public String getAddTime() {
        return add_time;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getValue() {
        return value;
    }

    public void setAddTime(String add_time) {
        this.add_time = add_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
