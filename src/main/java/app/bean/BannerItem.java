package app.bean;

/**
 * A home banner (index/banner): its picture and the page a tap opens.
 */
public class BannerItem {
    public String image_url;
    public String link_url;

    public String getImageUrl() {
        return image_url;
    }

    public String getLinkUrl() {
        return link_url;
    }
}
