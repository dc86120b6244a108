/*
 * Gives login-form code access to a LoginActivity. The agreement box is read from the activity's
 * own field, and the agreement check and login callback are passed to LoginKt with this object.
 * Each agreement link looks up its URL from LoginSession and opens it in BrowserActivity.
 */
package app.map;

import android.app.Activity;
import android.widget.CheckBox;

import com.dalvatro.ajin.ui.activity.BrowserActivity;
import com.dalvatro.ajin.ui.activity.LoginActivity;

import app.session.LoginSession;

import d.l.d.m.a_2;

/**
 * The login form of {@link LoginActivity}: its agreement box and links, and the login callbacks
 * that {@link LoginKt} builds for it.
 */
public final class LoginFragment {

    private final LoginActivity activity;

    public LoginFragment(LoginActivity activity) {
        this.activity = activity;
    }

    public LoginActivity getActivity() {
        return activity;
    }

    public CheckBox getAgreementView() {
        return activity.agreementView;
    }

    public boolean isAgreementChecked() {
        return LoginKt.isAgreementChecked(this);
    }

    public a_2 createLoginCallback() {
        return LoginKt.createLoginCallback(this);
    }

    /**
     * The open methods start from the activity they are given, not the stored one. Each reads its
     * URL from LoginSession at the moment it is called.
     */
    public void openUserAgreement(Activity activity) {
        BrowserActivity.start(activity, LoginSession.getUserProtocolUrl());
    }

    public void openCarpoolAgreement(Activity activity) {
        BrowserActivity.start(activity, LoginSession.getHeChengProtocolUrl());
    }

    public void openPrivacyAgreement(Activity activity) {
        BrowserActivity.start(activity, LoginSession.getPrivacyProtocolUrl());
    }
}
