/*
 * Shows loading, empty and error states on the host's StatusLayout. The preset helpers do not
 * touch the layout themselves but call host.showStatus or host.showLoadingAnimation, so the host's
 * implementations decide the final look. showStatus resolves the resource ids and passes the
 * result to host.showStatusDrawable.
 */
package app.map;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.widget.StatusLayout;

/**
 * 状态View的显示
 */
public final class StatusLayoutHelper {

    public static void showStatusIcon(StatusLayoutHost host, int id) {
        StatusLayout statusLayout = host.getStatusLayout();
        statusLayout.show();
        statusLayout.setAnimResource(id);
        // Clearing the hint and tap listener keeps an earlier error's text and retry action from
        // staying on the animation.
        statusLayout.setHint("");
        statusLayout.setOnClickListener(null);
    }

    public static void showEmpty(StatusLayoutHost host) {
        host.showStatus(R.drawable.status_empty_ic, R.string.status_layout_no_data, null);
    }

    public static void showLoading(StatusLayoutHost host) {
        host.showLoadingAnimation(R.raw.loading);
    }

    public static void hideStatus(StatusLayoutHost host) {
        StatusLayout statusLayout = host.getStatusLayout();
        // A missing or already hidden layout is left alone, so repeated calls do nothing more.
        if (statusLayout != null && statusLayout.isShow()) {
            statusLayout.hide();
        }
    }

    public static void showRequestError(StatusLayoutHost host, View.OnClickListener listener) {
        // Starts as connected, so without a ConnectivityManager the request-error icon and text
        // are chosen.
        boolean network = true;
        StatusLayout statusLayout = host.getStatusLayout();
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(statusLayout.getContext(), ConnectivityManager.class);
        if (connectivityManager != null) {
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            // No active network counts as offline: with no connection this is false, and the
            // network icon and status_layout_error_network text are used.
            network = activeInfo != null && activeInfo.isConnected();
        }
        host.showStatus(network ? R.drawable.status_error_ic : R.drawable.status_nerwork_ic,
                network ? R.string.status_layout_error_request : R.string.status_layout_error_network,
                listener);
    }

    public static void showStatus(StatusLayoutHost host, int iconId, int textId, View.OnClickListener listener) {
        StatusLayout statusLayout = host.getStatusLayout();
        Context context = statusLayout.getContext();
        // Resources are resolved with the layout's own context.
        host.showStatusDrawable(ContextCompat.getDrawable(context, iconId), context.getString(textId), listener);
    }

    public static void showStatusDrawable(StatusLayoutHost host, Drawable icon, CharSequence text, View.OnClickListener listener) {
        StatusLayout statusLayout = host.getStatusLayout();
        statusLayout.show();
        statusLayout.setIcon(icon);
        statusLayout.setHint(text);
        statusLayout.setOnClickListener(listener);
    }

}
