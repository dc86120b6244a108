/*
 * Action-row handler that opens SafeActivity through the owner's activity. The more menu binds
 * SafeClickListener, which behaves the same.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.dalvatro.ajin.ui.activity.car.order.SafeActivity;

public class OrderSafeClickListener implements View.OnClickListener {
    public final UserOrderView owner;

    public OrderSafeClickListener(UserOrderView userOrderView) {
        this.owner = userOrderView;
    }

    @Override
    public void onClick(View view) {
        this.owner.getActivityContext().openActivity(SafeActivity.class);
    }
}
