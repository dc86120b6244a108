/*
 * Click listener that passes LoginSession's service number to t0.b, read on each click so a
 * changed number is picked up.
 */
package app.driver.spread.action;

import android.view.View;

import app.session.LoginSession;
import d.e.a.d.t0;

public class ServicePhoneClickListener implements View.OnClickListener {
    public final ServiceDialogView dialog;

    public ServicePhoneClickListener(ServiceDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        t0.b(LoginSession.getServiceTel());
    }
}
