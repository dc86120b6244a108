/*
 * More-menu handler that opens PhoneResetActivity through the owner's BaseActivity. The action row
 * uses OrderPhoneResetClickListener, which does the same.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.dalvatro.ajin.ui.activity.PhoneResetActivity;

public class PhoneResetClickListener implements View.OnClickListener {
    public final UserOrderView owner;

    public PhoneResetClickListener(UserOrderView userOrderView) {
        this.owner = userOrderView;
    }

    @Override
    public void onClick(View view) {
        this.owner.getActivityContext().openActivity(PhoneResetActivity.class);
    }
}
