package k.a.a.c;

/**
 * Stand-in for commons-lang's StringUtils (obfuscated as k.a.a.c.y), null-safe as there.
 */
public final class y {

    private y() {
    }

    /** Length of the text, 0 for null (length). */
    public static int A(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    /** The text from index start on; a negative start counts from the end (substring). */
    public static String c(String text, int start) {
        if (text == null) {
            return null;
        }
        if (start < 0) {
            start = Math.max(text.length() + start, 0);
        }
        return start > text.length() ? "" : text.substring(start);
    }

    /** The text padded on the left with pad up to size characters (leftPad). */
    public static String c(String text, int size, String pad) {
        if (text == null) {
            return null;
        }
        if (pad == null || pad.isEmpty()) {
            pad = " ";
        }
        StringBuilder padded = new StringBuilder();
        while (padded.length() < size - text.length()) {
            padded.append(pad);
        }
        padded.setLength(Math.max(size - text.length(), 0));
        return padded.append(text).toString();
    }
}
