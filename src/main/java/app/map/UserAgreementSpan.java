/*
 * Clickable span for the user-agreement title; a tap calls openFirstPage on the ProtocolHost with
 * the activity stored at construction.
 */
package app.map;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class UserAgreementSpan extends ClickableSpan {

    private final ProtocolHost presenter;
    private final Activity activity;

    public UserAgreementSpan(ProtocolHost presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        presenter.openFirstPage(activity);
    }
}
