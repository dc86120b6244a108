/*
 * Start screen that gates the app on accepting the user agreement and privacy policy, handing the
 * dialog and its stored state to PrivacyDialogHelper while implementing ProtocolHost so the helper
 * can call back. initData shows the dialog at once. On acceptance the screen goes to HomeActivity
 * with MainFragment when a session exists, otherwise to LoginActivity. On rejection it only
 * finishes. Third-party SDK setup sits in initAfterProtocol, apart from the screen's own setup.
 */
package com.dalvatro.ajin.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppApplication;

import app.driver.spread.MainFragment;
import app.map.BrowserLinks;
import app.map.PrivacyDialogHelper;
import app.map.ProtocolHost;
import app.map.base.BaseActivity;
import app.session.LoginSession;

/**
 * 启动页：首次启动先同意用户协议和隐私协议，然后进入首页（已登录）或登录页
 */
public final class SplashActivity extends BaseActivity implements ProtocolHost {

    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        PrivacyDialogHelper.showProtocolDialog(this, this);
    }

    @Override
    public boolean isProtocolShown() {
        return PrivacyDialogHelper.isProtocolAccepted(this);
    }

    @Override
    public void showProtocolPage(Activity activity) {
        PrivacyDialogHelper.showProtocolDialog(this, activity);
    }

    @Override
    public void saveProtocolState(Activity activity, boolean val) {
        PrivacyDialogHelper.setProtocolAccepted(this, activity, val);
    }

    @Override
    public String getProtocolKey() {
        return PrivacyDialogHelper.getProtocolStatusKey(this);
    }

    @Override
    public void onRejected() {
        // Rejecting closes the splash and starts no other screen.
        finish();
    }

    @Override
    public void onAccepted() {
        if (LoginSession.isLoggedIn()) {
            HomeActivity.start(this, MainFragment.class);
        } else {
            openActivity(LoginActivity.class);
        }
        // Finishes in both branches, so Back from the next screen does not land on the splash
        // again.
        finish();
    }

    @Override
    public void initAfterProtocol() {
        AppApplication.initThirdPartySdks(getApplication());
    }

    @Override
    public void openFirstPage(Context context) {
        // Each page opener passes this host along with the context it was given.
        BrowserLinks.openFirstPage(this, context);
    }

    @Override
    public void openSecondPage(Context context) {
        BrowserLinks.openSecondPage(this, context);
    }

    @Override
    public void openThirdPage(Context context) {
        BrowserLinks.openThirdPage(this, context);
    }
}
