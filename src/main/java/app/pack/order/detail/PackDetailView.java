/*
 * Extends PackInfoView with a contact root view and methods that show the sender and the receiver.
 */
package app.pack.order.detail;

import android.view.View;

import com.dalvatro.ajin.http.response.UserXCBean;

public interface PackDetailView extends PackInfoView {
    View getContactRootView();

    void showSenderInfo(UserXCBean bean);


    void showReceiverInfo(UserXCBean bean);

}
