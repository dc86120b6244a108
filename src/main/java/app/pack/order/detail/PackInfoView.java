/*
 * Gives PackInfoBinder the root view to search, and declares a method for showing pack info.
 */
package app.pack.order.detail;

import android.view.View;

import com.dalvatro.ajin.http.response.UserXCBean;

public interface PackInfoView {

    public View getRootView();

    void showPackInfo(UserXCBean bean);

}
