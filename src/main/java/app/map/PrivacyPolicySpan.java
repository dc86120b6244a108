/*
 * Clickable span for the privacy-policy title; a tap calls openSecondPage on the ProtocolHost with
 * the activity stored at construction, while UserAgreementSpan calls openFirstPage.
 */
package app.map;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class PrivacyPolicySpan extends ClickableSpan {

    private final ProtocolHost presenter;
    private final Activity activity;

    public PrivacyPolicySpan(ProtocolHost presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        presenter.openSecondPage(activity);
    }
}
