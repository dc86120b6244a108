/*
 * Click listener that LoginGuard.guardSecondClick installs when no formatted address is stored;
 * each tap asks the BaseActivity to open SetAddressActivity.
 */
package app.map;

import android.view.View;

import com.dalvatro.ajin.ui.activity.SetAddressActivity;

import app.map.base.BaseActivity;

public class SetAddressClickListener implements View.OnClickListener {
    public final ClickGuard host;
    public final BaseActivity navigator;

    public SetAddressClickListener(ClickGuard host, BaseActivity navigator) {
        this.host = host;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View view) {
        navigator.openActivity(SetAddressActivity.class);
    }
}
