package app.bean;

/**
 * A review tag (index/commentData): id and name from the server; selected and locked are the
 * rating popup's own state.
 */
public class CommentTag {
    public String id;
    public String name;
    public boolean selected;
    public boolean locked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void toggleSelected() {
        selected = !selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
