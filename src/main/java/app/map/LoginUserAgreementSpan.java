/*
 * Clickable text span whose tap calls openUserAgreement on its LoginFragment with that fragment's
 * activity; the tapped view is not used.
 */
package app.map;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class LoginUserAgreementSpan extends ClickableSpan {
    public final LoginFragment fragment;

    public LoginUserAgreementSpan(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(@NonNull View view) {
        this.fragment.openUserAgreement(fragment.getActivity());
    }
}
