/*
 * Runs a click action only when a value is already stored in ShipInfoStore; otherwise it turns the
 * view into a link to SetAddressActivity.
 */
package app.map;

import android.text.TextUtils;
import android.view.View;

import app.kv.pack.ShipInfoStore;

import app.map.base.BaseActivity;

public final class LoginGuard {

    public static void guardFirstClick(ClickGuard clickGuard, BaseActivity navigator, View view, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(ShipInfoStore.create().getPhone())) {
            // The action runs at once, not on a later tap, and receives a null view, so it must
            // not rely on its argument.
            onClickListener.onClick(null);
            return;
        }
        // The given listener is not attached here; taps only open SetAddressActivity until this
        // method runs again with a phone stored.
        view.setOnClickListener(new SetAddressTapListener(clickGuard, navigator));
    }

    public static void guardSecondClick(ClickGuard clickGuard, BaseActivity navigator, View view, View.OnClickListener onClickListener) {
        // Same as guardFirstClick, but it checks the stored formatted address and installs
        // SetAddressClickListener instead.
        if (!TextUtils.isEmpty(ShipInfoStore.create().getFormatAddress())) {
            onClickListener.onClick(null);
            return;
        }
        view.setOnClickListener(new SetAddressClickListener(clickGuard, navigator));
    }
}
