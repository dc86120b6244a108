/*
 * Implemented by the order screen host, which supplies four section views and its BaseActivity.
 * Each default bind method is a one-line hop into UserInfoBinder, so overriding one, such as
 * bindTrip, changes what refreshOrder does for that section. Both bindPassenger and bindOrder end
 * in refreshOrder.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.dalvatro.ajin.http.response.UserInfoBean;
import com.dalvatro.ajin.http.response.UserXCBean;

import app.map.base.BaseActivity;

/**
 * Host of the order screen; any get*View may return null, and UserInfoBinder.refreshOrder checks
 * each before binding. The bind steps default to UserInfoBinder.
 */
public interface UserOrderView {
    View getDriverView();

    BaseActivity getActivityContext();

    default void bindDriver(UserXCBean userXCBean, UserInfoBean userInfoBean) {
        UserInfoBinder.bindDriverInfo(this, userXCBean, userInfoBean);
    }

    /**
     * Entry point for a full refresh. The orderId given here is the one the cancel button will
     * send.
     */
    default void bindOrder(UserXCBean userXCBean, UserInfoBean userInfoBean, String orderId) {
        UserInfoBinder.refreshOrder(this, userXCBean, userInfoBean, orderId);
    }

    default void bindActions(UserXCBean userXCBean, String orderId) {
        UserInfoBinder.bindActionButtons(this, userXCBean, orderId);
    }

    default void bindPassenger(UserXCBean userXCBean, UserInfoBean userInfoBean) {
        UserInfoBinder.bindOrderInfo(this, userXCBean, userInfoBean);
    }

    default void bindTrip(UserXCBean userXCBean) {
        UserInfoBinder.bindTripInfo(this, userXCBean);
    }

    default void bindCloseInfo(UserXCBean userXCBean) {
        UserInfoBinder.bindMoreMenu(this, userXCBean);
    }

    View getActionView();

    View getTripView();

    View getMoreView();
}
