package app.map;

import android.view.View;

import com.dalvatro.ajin.ui.activity.SetAddressActivity;

import core.ui.base.ActivityNavigator;

/**
 * Installed by guardFirstClick when no phone number is stored; opens SetAddressActivity.
 */
public class SetAddressTapListener implements View.OnClickListener {
    public final ClickGuard host;
    public final ActivityNavigator navigator;

    public SetAddressTapListener(ClickGuard host, ActivityNavigator navigator) {
        this.host = host;
        this.navigator = navigator;
    }

    @Override
    public void onClick(View view) {
        navigator.startActivity(SetAddressActivity.class);
    }
}
