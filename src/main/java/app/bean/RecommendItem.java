package app.bean;

/**
 * A recommendation row of the home tab (index/extension): its picture and the page a tap opens.
 */
public class RecommendItem {
    public String image;
    public String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
