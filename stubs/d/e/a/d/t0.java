package d.e.a.d;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for AndroidUtilCode's PhoneUtils (obfuscated as d.e.a.d.t0).
 */
public final class t0 {

    private t0() {
    }

    /** Places a call to the number (call). */
    public static void a(String phoneNumber) {
        start(Intent.ACTION_CALL, phoneNumber);
    }

    /** Opens the dialer with the number filled in (dial). */
    public static void b(String phoneNumber) {
        start(Intent.ACTION_DIAL, phoneNumber);
    }

    private static void start(String action, String phoneNumber) {
        Intent intent = new Intent(action, Uri.parse("tel:" + phoneNumber));
        Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
