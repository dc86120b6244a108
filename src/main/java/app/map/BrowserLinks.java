/*
 * Each method opens BrowserActivity at a URL read from LoginSession when the method is called: the
 * user protocol URL, the privacy protocol URL and the HeCheng protocol URL. The methods share
 * their names with the three BrowserPages methods.
 */
package app.map;

import android.content.Context;

import com.dalvatro.ajin.ui.activity.BrowserActivity;

import app.session.LoginSession;

public final class BrowserLinks {
    public static void openFirstPage(BrowserPages browserPages, Context context) {
        BrowserActivity.start(context, LoginSession.getUserProtocolUrl());
    }

    public static void openSecondPage(BrowserPages browserPages, Context context) {
        BrowserActivity.start(context, LoginSession.getPrivacyProtocolUrl());
    }

    public static void openThirdPage(BrowserPages browserPages, Context context) {
        BrowserActivity.start(context, LoginSession.getHeChengProtocolUrl());
    }
}
