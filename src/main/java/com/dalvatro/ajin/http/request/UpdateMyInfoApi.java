package com.dalvatro.ajin.http.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

/**
 * Saves the signed-in user's nickname, sex (0 boy, 1 girl, 2 secret) and avatar address; the
 * server answers with the updated user.
 */
public final class UpdateMyInfoApi implements c_2 {

    public String user_id = LoginSession.getId();
    public String nickname;
    public int sex;
    public String avatar;

    public UpdateMyInfoApi setNickName(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public UpdateMyInfoApi setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public UpdateMyInfoApi setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    @Override
    public String c() {
        return "user/updateInfo";
    }
}
