/*
 * Callback with one hook for a string result and a separate hook for completion.
 */
package app.common;

public interface ResultCallback {
    void onResult(String result);
    void onComplete();
}
