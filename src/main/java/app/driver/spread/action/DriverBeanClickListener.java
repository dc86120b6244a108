/*
 * Click listener that passes the order bean's driver phone to t0.b; bindDriverInfo sets it on the
 * tel icon. The phone is read at click time, not when the listener is built.
 */
package app.driver.spread.action;

import android.view.View;

import com.dalvatro.ajin.http.response.DriverXCBean;

import d.e.a.d.t0;

public class DriverBeanClickListener implements View.OnClickListener {
    public final DriverView view;
    public final DriverXCBean bean;

    public DriverBeanClickListener(DriverView view, DriverXCBean bean) {
        this.view = view;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        t0.b(bean.getDriverPhone());
    }
}
