package app.dateutil;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clock-time texts of the time pickers: the current time, or a given time read by a pattern and
 * written again as "HH:mm".
 */
public final class DateParser {

    private DateParser() {
    }

    /** The current time in the pattern. */
    public static String parseDefault(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** The time text, read by the pattern, as "HH:mm". */
    public static String parseWith(String text, String pattern) throws ParseException {
        Date time = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
    }

    /** The time text as given, or the current time ("HH:mm:ss") when it is empty. */
    public static String parse(String text) {
        return TextUtils.isEmpty(text) ? parseDefault("HH:mm:ss") : text;
    }
}
