package app.api.bean;

/**
 * Result of a face check (index/apiFace2): code 0 is a match; any other code is the reason it
 * failed (e.g. 222202 no face found, 223114 blurred face), with message as its text.
 */
public class FaceAuthResult {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
