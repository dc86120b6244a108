package app.util;

import app.dateutil.DateUtil;

/**
 * Number parsing for values the server sends as strings (coordinates, amounts).
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** The number in the text; 0 for null or text that is no number (as DateUtil.parseDouble). */
    public static double parseDouble(String text) {
        return DateUtil.parseDouble(text);
    }
}
