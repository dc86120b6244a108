package d.f.a.w;

/**
 * Stand-in for Glide's RequestOptions (obfuscated as d.f.a.w.i_2): placeholder and error drawables.
 */
public final class i_2 {

    private int placeholderId;
    private int errorId;

    /** Shows this drawable while loading (placeholder). */
    public i_2 e(int drawableId) {
        placeholderId = drawableId;
        return this;
    }

    /** Shows this drawable when the load fails (error). */
    public i_2 b(int drawableId) {
        errorId = drawableId;
        return this;
    }

    /** The placeholder drawable id, 0 for none (read by the request builder). */
    public int getPlaceholderId() {
        return placeholderId;
    }

    /** The error drawable id, 0 for none (read by the request builder). */
    public int getErrorId() {
        return errorId;
    }
}
