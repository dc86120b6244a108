/*
 * Holds handleOrder, a static entry point that takes an OrderCallback along with the order bean
 * and activity that onOrder also receives.
 */
package app.ui.handler.carorder;

import com.dalvatro.ajin.http.response.UserXCBean;

import app.map.base.BaseActivity;

public final class CarOrderHelper {
    public static void handleOrder(OrderCallback orderCallback, UserXCBean userXCBean, BaseActivity baseActivity) {
    }
}
