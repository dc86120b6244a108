package d.e.a.d;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for AndroidUtilCode's TimeUtils (obfuscated as d.e.a.d.l1).
 */
public final class l1 {

    private l1() {
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or -1 when it does not parse (string2Millis). */
    public static long l(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
