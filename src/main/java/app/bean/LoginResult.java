package app.bean;

/**
 * Holds a login's id and token; the fields are public and have no setters.
 */
public final class LoginResult {

    public String id;
    public String login_token;

    public String getId() {
        return id;
    }

    public String getLoginToken() {
        return login_token;
    }
}
