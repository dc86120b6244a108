/*
 * Declares three page-opening actions, each given the Context to start from.
 */
package app.map;

import android.content.Context;

public interface BrowserPages {
    void openFirstPage(Context context);

    void openSecondPage(Context context);

    void openThirdPage(Context context);
}
