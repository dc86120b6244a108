/*
 * Wires the four buttons of a service dialog to their listeners: close, service line, 110 and
 * recording. Each listener gets the same ServiceDialogView, which lets the close button dismiss
 * it.
 */
package app.driver.spread.action;

import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;

public final class ServiceDialogBinder {
    public static void bindServiceButtons(ServiceDialogView serviceDialogView) {
        // A dialog whose view is not yet available gets no listeners; call again once
        // getDialogView returns non-null.
        if (serviceDialogView.getDialogView() == null) {
            return;
        }
        // The casts require these ids to be RTextViews in the layout; any other view type throws
        // ClassCastException.
        TextView tvClose = (RTextView) serviceDialogView.getDialogView().findViewById(R.id.user_close);
        TextView tvServes = (RTextView) serviceDialogView.getDialogView().findViewById(R.id.user_tel_serves);
        TextView tel_110 = (RTextView) serviceDialogView.getDialogView().findViewById(R.id.user_tel_110);
        TextView tel_luying = (RTextView) serviceDialogView.getDialogView().findViewById(R.id.user_tel_luying);
        tvClose.setOnClickListener(new CloseClickListener(serviceDialogView));
        tvServes.setOnClickListener(new ServicePhoneClickListener(serviceDialogView));
        tel_110.setOnClickListener(new Emergency110ClickListener(serviceDialogView));
        tel_luying.setOnClickListener(new RecordClickListener(serviceDialogView));
    }
}
