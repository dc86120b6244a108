package com.dalvatro.ajin.http.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

/**
 * Sends a piece of feedback from the signed-in user.
 */
public final class FeedbackApi implements c_2 {

    public String user_id = LoginSession.getId();
    public String content;

    public FeedbackApi(String content) {
        this.content = content;
    }

    @Override
    public String c() {
        return "user/feedback";
    }
}
