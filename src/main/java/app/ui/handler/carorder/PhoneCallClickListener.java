/*
 * Tel-icon handler bound by bindDriverInfo. On each click it reads getPassengerPhone from the bean
 * captured at binding and passes the full number to t0.b.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.dalvatro.ajin.http.response.UserXCBean;

import d.e.a.d.t0;

public class PhoneCallClickListener implements View.OnClickListener {
    public final UserXCBean bean;
    public final UserOrderView owner;

    public PhoneCallClickListener(UserOrderView userOrderView, UserXCBean userXCBean) {
        this.owner = userOrderView;
        this.bean = userXCBean;
    }

    @Override
    public void onClick(View view) {
        t0.b(this.bean.getPassengerPhone());
    }
}
