/*
 * Asks for confirmation before cancelling a driver trip. A tap builds a dialog on the owner's
 * activity with confirm and cancel labels taken from string resources. Only confirmation passes a
 * DriverCancelTripRequest for the stored orderId to c_2, and the response handler given there has
 * an empty body. Cancelling the dialog sends nothing.
 */
package app.ui.handler.carorder;

import android.view.View;

import com.dalvatro.ajin.R;

import app.api.model.ApiResponse;
import app.api.request.DriverCancelTripRequest;
import app.ui.dialog.DialogBuilder;

import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class CancelOrderClickListener implements View.OnClickListener {
    public final String orderId;
    public final UserOrderView owner;

    public CancelOrderClickListener(UserOrderView userOrderView, String orderId) {
        this.owner = userOrderView;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View view) {
        ((DialogBuilder.Builder) new DialogBuilder.Builder(this.owner.getActivityContext()).setTitle("提示").setMessage("您正在取消订单！").setConfirmText(this.owner.getActivityContext().getString(R.string.common_confirm)).setCancelText(this.owner.getActivityContext().getString(R.string.common_cancel))).setCallback(new DialogBuilder.DialogCallback() {
            @Override
            public void onConfirm(f_2 dialog) {
                // The second request argument is null. orderId is the value bound by
                // UserInfoBinder.bindActionButtons, which is null when binding came through
                // bindOrderInfo.
                c_2.g(CancelOrderClickListener.this.owner.getActivityContext()).a(new DriverCancelTripRequest(CancelOrderClickListener.this.orderId, null))
                        .a(new a_2<ApiResponse<String>>(CancelOrderClickListener.this.owner.getActivityContext()) {
                    @Override
                    public void a(ApiResponse<String> response) {
                    }
                });
            }

            @Override
            public void onCancel(f_2 dialog) {
            }
        }).show();
    }
}
