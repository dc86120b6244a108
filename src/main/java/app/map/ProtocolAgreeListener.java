/*
 * Handler for the agree view: it calls saveProtocolState(activity, true) first, then onAccepted
 * and initAfterProtocol, so the flag is stored before the host's follow-up code runs.
 */
package app.map;

import android.app.Activity;
import android.view.View;

import common.base.ui.DialogAction;

public class ProtocolAgreeListener implements DialogAction.OnClickListener {

    private final ProtocolHost presenter;
    private final Activity activity;

    public ProtocolAgreeListener(ProtocolHost presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogAction dialog, View view) {
        presenter.saveProtocolState(activity, true);
        presenter.onAccepted();
        presenter.initAfterProtocol();
    }
}
