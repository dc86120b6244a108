/*
 * Click listener that calls dismiss on the ServiceDialogView it was built with;
 * ServiceDialogBinder attaches it to the close button.
 */
package app.driver.spread.action;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final ServiceDialogView dialog;

    public CloseClickListener(ServiceDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
