package d.f.a.s.q;

/**
 * Stand-in for Glide's GlideUrl (obfuscated as d.f.a.s.q.g_2): the model of a remote image.
 */
public final class g_2 {

    private final String url;

    public g_2(String url) {
        this.url = url;
    }

    /** The URL. */
    @Override
    public String toString() {
        return url;
    }
}
