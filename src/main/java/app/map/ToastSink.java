/*
 * Contract for showing text, a string resource, or any object as a message.
 */
package app.map;

import androidx.annotation.StringRes;

public interface ToastSink {
    void showMessage(CharSequence charSequence);

    void showMessageRes(@StringRes int i);

    void showObject(Object obj);
}
