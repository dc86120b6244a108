/*
 * Host contract for the service dialog: ServiceDialogBinder reads getDialogView, and
 * CloseClickListener calls dismiss.
 */
package app.driver.spread.action;

import android.view.View;

public interface ServiceDialogView {
    void refresh();

    void dismiss();

    View getDialogView();
}
