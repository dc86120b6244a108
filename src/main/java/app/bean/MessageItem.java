/*
 * Holds one message's title and added time as strings, each with a getter and setter, both null
 * until set.
 */
package app.bean;

public class MessageItem {
    public String add_time;
    public String title;

    public String getAddTime() {
        return add_time;
    }

    public String getTitle() {
        return title;
    }

    public void setAddTime(String add_time) {
        this.add_time = add_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
