/*
 * Callback receiving an order bean and its activity; CarOrderHelper.handleOrder accepts this type.
 */
package app.ui.handler.carorder;

import com.dalvatro.ajin.http.response.UserXCBean;

import app.map.base.BaseActivity;

public interface OrderCallback {
    void onOrder(UserXCBean userXCBean, BaseActivity baseActivity);
}
