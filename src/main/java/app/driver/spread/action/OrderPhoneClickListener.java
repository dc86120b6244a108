/*
 * Click listener that passes the profile's license plate, read at click time, to t0.b; bindProfile
 * sets it on the tel icon before replacing it.
 */
package app.driver.spread.action;

import android.view.View;

import app.bean.DriverInfo;
import d.e.a.d.t0;

public class OrderPhoneClickListener implements View.OnClickListener {
    public final DriverView view;

    public final DriverInfo profile;

    public OrderPhoneClickListener(DriverView view, DriverInfo profile) {
        this.view = view;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        t0.b(profile.getLicensePlate());
    }
}
