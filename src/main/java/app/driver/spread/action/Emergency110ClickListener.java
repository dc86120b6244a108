/*
 * Click listener for the service dialog's 110 button: it passes the fixed string 110 to t0.b, the
 * same call the other phone listeners make.
 */
package app.driver.spread.action;

import android.view.View;

import d.e.a.d.t0;

public class Emergency110ClickListener implements View.OnClickListener {
    public final ServiceDialogView dialog;

    public Emergency110ClickListener(ServiceDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        t0.b("110");
    }
}
