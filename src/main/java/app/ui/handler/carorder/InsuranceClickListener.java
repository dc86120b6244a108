/*
 * Click handler for the insurance entry of the more menu. It passes a fixed label to ToastUtils.c
 * and does not read owner or the clicked view.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

public class InsuranceClickListener implements View.OnClickListener {
    public final UserOrderView owner;

    public InsuranceClickListener(UserOrderView userOrderView) {
        this.owner = userOrderView;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.c("保险页面");
    }
}
