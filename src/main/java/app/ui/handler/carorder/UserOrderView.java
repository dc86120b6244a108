package app.ui.handler.carorder;

import android.view.View;

import com.dalvatro.ajin.http.response.UserInfoBean;
import com.dalvatro.ajin.http.response.UserXCBean;

import app.map.base.BaseActivity;

/**
 * Host of the order screen; any get*View may return null, and UserInfoBinder.refreshOrder checks
 * each before binding.
 */
public interface UserOrderView {
    View getDriverView();

    BaseActivity getActivityContext();

    void bindDriver(UserXCBean userXCBean, UserInfoBean userInfoBean);

    void bindOrder(UserXCBean userXCBean, UserInfoBean userInfoBean, String orderId);

    void bindActions(UserXCBean userXCBean, String orderId);

    void bindPassenger(UserXCBean userXCBean, UserInfoBean userInfoBean);

    void bindTrip(UserXCBean userXCBean);

    void bindCloseInfo(UserXCBean userXCBean);

    View getActionView();

    View getTripView();

    View getMoreView();
}
