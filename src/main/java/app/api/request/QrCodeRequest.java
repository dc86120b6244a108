/*
 * Holds the session user id taken at construction and returns one fixed path.
 */
package app.api.request;

import app.session.LoginSession;
import d.l.d.j.c_2;

public class QrCodeRequest implements c_2 {

    public String user_id = LoginSession.getId();

    @Override
    public String c() {
        return "index/getQrCode";
    }
}
