/*
 * Opens a CouponSelectPopup on click and turns the user's choice into payType and price changes on
 * the Client_3_1Activity that the PriceCalcCallback holds.
 */
package com.dalvatro.ajin.ui.activity.main;

import android.view.View;

import app.bean.Coupon;
import app.api.model.ApiListResponse;
import com.dalvatro.ajin.ui.activity.main.popup.CouponSelectPopup;

public class CouponClickListener implements View.OnClickListener {

    public final PriceCalcCallback callback;
    public final ApiListResponse<Coupon> response;

    public CouponClickListener(PriceCalcCallback callback, ApiListResponse<Coupon> response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // The popup receives the coupon count and the current coupon total as text. Declining
        // shows the given text, sets payType to 2 and restores the undiscounted pay price.
        // Confirming sets payType to 1 and reloads coupons, which recomputes the discounted price.
        CouponSelectPopup dialog = new CouponSelectPopup(Client_3_1Activity.getCouponHost(callback.activity), response.getData().size(), callback.activity.couponAmount.toString(), new CouponSelectPopup.CouponSelectListener() {
            @Override
            public void onCouponDeclined(String value) {
                Client_3_1Activity.getCouponView(callback.activity).setText(value);
                Client_3_1Activity.setPayType(callback.activity, 2);
                Client_3_1Activity.updatePrice(callback.activity, callback.activity.orderBean.getPayPrice());
            }

            @Override
            public void onCouponConfirmed() {
                Client_3_1Activity.setPayType(callback.activity, 1);
                Client_3_1Activity.refreshCoupons(callback.activity);
            }
        });
        dialog.show(v);
    }
}
