package d.e.a.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for AndroidUtilCode's NetworkUtils (obfuscated as d.e.a.d.o0).
 */
public final class o0 {

    private o0() {
    }

    /** Whether a network is connected (isConnected). */
    public static boolean a() {
        ConnectivityManager manager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
