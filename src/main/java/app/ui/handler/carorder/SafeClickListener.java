/*
 * More-menu handler that opens SafeActivity through the owner's BaseActivity.openActivity.
 * OrderSafeClickListener does the same for the action row.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.dalvatro.ajin.ui.activity.car.order.SafeActivity;

public class SafeClickListener implements View.OnClickListener {
    public final UserOrderView owner;

    public SafeClickListener(UserOrderView userOrderView) {
        this.owner = userOrderView;
    }

    @Override
    public void onClick(View view) {
        this.owner.getActivityContext().openActivity(SafeActivity.class);
    }
}
