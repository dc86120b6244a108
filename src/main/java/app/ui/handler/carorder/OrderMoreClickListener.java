/*
 * Bound to the action row's last button by bindActionButtons. Like MoreClickListener, it only
 * passes the same fixed label to ToastUtils.c.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

public class OrderMoreClickListener implements View.OnClickListener {
    public final UserOrderView owner;

    public OrderMoreClickListener(UserOrderView userOrderView) {
        this.owner = userOrderView;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.c("更多");
    }
}
