package d.f.a;

/**
 * Stand-in for Glide's RequestManager (obfuscated; the app never names it): starts requests.
 */
public final class RequestManager {

    private final c_2 glide;

    RequestManager(c_2 glide) {
        this.glide = glide;
    }

    /** A request for the model: URL, file path, file:// or content:// URI, File, Uri or drawable id (load). */
    public RequestBuilder a(Object model) {
        return new RequestBuilder(glide, model);
    }

    /** A request for the model (real name, used by Glide.with(..).load(..)). */
    public RequestBuilder load(Object model) {
        return a(model);
    }
}
