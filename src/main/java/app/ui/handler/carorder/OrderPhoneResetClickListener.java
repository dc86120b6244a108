/*
 * Action-row handler that opens PhoneResetActivity through the owner's activity. It behaves the
 * same as PhoneResetClickListener, which the more menu uses instead.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.dalvatro.ajin.ui.activity.PhoneResetActivity;

public class OrderPhoneResetClickListener implements View.OnClickListener {
    public final UserOrderView owner;

    public OrderPhoneResetClickListener(UserOrderView userOrderView) {
        this.owner = userOrderView;
    }

    @Override
    public void onClick(View view) {
        this.owner.getActivityContext().openActivity(PhoneResetActivity.class);
    }
}
