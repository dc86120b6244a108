/*
 * Fills the shared contact block of a PackDetailView with either the sender or the receiver from
 * one UserXCBean. Both methods look up the same three child views and set a name and a value
 * derived from a phone number. They then attach a click listener that holds the view and the bean.
 * Nothing happens when the view has no contact root.
 */
package app.pack.order.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserXCBean;

import app.session.LoginSession;

public final class ContactInfoBinder {

    /**
     * Shows the sending party. Unlike in bindPackInfo, exceptions thrown here reach the caller.
     */
    public final static void bindSenderInfo(PackDetailView view, UserXCBean bean) {
        // With no contact root the bean is never read, so a null bean does not throw on this path.
        if (null == view.getContactRootView()) {
            return;
        }
        TextView driverPhoneNum = view.getContactRootView().findViewById(R.id.user_2_tv_phone);
        TextView driverCar = view.getContactRootView().findViewById(R.id.user_3_tv_peoplNum);
        ImageView driverTelPhone = view.getContactRootView().findViewById(R.id.user_4_iv_tel);
        driverPhoneNum.setText(bean.getSendUserName());
        // The label shows the result of getPlateTail on the sender's phone, not the raw number.
        driverCar.setText(LoginSession.getPlateTail(bean.getSendUserPhone()));
        driverTelPhone.setOnClickListener(new SenderCallListener(view, bean));
    }


    /**
     * Mirrors bindSenderInfo but shows the receiving party's name and phone.
     */
    public static void bindReceiverInfo(PackDetailView view, UserXCBean bean) {
        if (null == view.getContactRootView()) {
            return;
        }
        TextView driverPhoneNum = view.getContactRootView().findViewById(R.id.user_2_tv_phone);
        TextView driverCar = view.getContactRootView().findViewById(R.id.user_3_tv_peoplNum);
        ImageView driverTelPhone = view.getContactRootView().findViewById(R.id.user_4_iv_tel);
        driverPhoneNum.setText(bean.getReceiveUserName());
        driverCar.setText(LoginSession.getPlateTail(bean.getReceiveUserPhone()));
        // Each bind replaces the previous listener, so the icon acts for whichever party was bound
        // last.
        driverTelPhone.setOnClickListener(new ReceiverCallListener(view, bean));

    }

}
