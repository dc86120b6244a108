/*
 * Holds one promotion entry: content, icon, title and trip type, all strings. trip_type has only a
 * getter, so it is filled by direct field access.
 */
package app.bean;

public class PromoItem {
    public String content;
    public String icon;
    public String title;
    public String trip_type;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTripType() {
        return trip_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
