package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home content part of the replacement backend: the home tab's banners (index/banner), the latest
 * notice for its marquee (index/notice) and the recommendation list (index/extension). Links point
 * at the server's pages; the images are the server's page addresses too (it holds no image files
 * of its own), so the app shows its placeholders for them.
 */
public final class HomeContent {

    private final Backend backend;
    /** Page names of the banners and of the recommendations, shown in this order. */
    private final List<String> banners = new ArrayList<>(Arrays.asList("banner-carpool", "banner-parcel"));
    private final List<String> extensions = new ArrayList<>(Arrays.asList("extension-agent", "extension-invite"));
    /** Notices, oldest first: title and time. */
    private final List<String[]> notices = new ArrayList<>();

    public HomeContent(Backend backend) {
        this.backend = backend;
        notices.add(new String[]{"欢迎使用顺风车，出行请系好安全带", Trips.now()});
        backend.route("index/banner", call -> {
            synchronized (backend) {
                List<Object> list = new ArrayList<>();
                for (String page : banners) {
                    // BannerItem reads getImageUrl / getLinkUrl: image_url, link_url.
                    list.add(Backend.map("image_url", call.baseUrl() + "pages/" + page + ".png",
                            "link_url", call.baseUrl() + "pages/" + page));
                }
                return list;
            }
        });
        backend.route("index/notice", call -> {
            synchronized (backend) {
                String[] notice = notices.get(notices.size() - 1);
                return Backend.map("title", notice[0], "add_time", notice[1]);
            }
        });
        backend.route("index/extension", call -> {
            synchronized (backend) {
                List<Object> list = new ArrayList<>();
                for (String page : extensions) {
                    // RecommendItem reads getImage / getUrl: image, url.
                    list.add(Backend.map("image", call.baseUrl() + "pages/" + page + ".png",
                            "url", call.baseUrl() + "pages/" + page));
                }
                return list;
            }
        });
    }

    /** Posts a notice; the marquee shows the latest (for tests, as an operator would). */
    public void notice(String title) {
        synchronized (backend) {
            notices.add(new String[]{title, Trips.now()});
        }
    }
}
