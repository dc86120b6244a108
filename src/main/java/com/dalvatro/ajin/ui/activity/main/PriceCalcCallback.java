/*
 * Handles the coupon list response for Client_3_1Activity: it sets couponAmount to the sum of
 * every coupon value and shows the pay price minus that sum.
 */
package com.dalvatro.ajin.ui.activity.main;

import app.bean.Coupon;
import app.api.model.ApiListResponse;
import d.l.d.m.a_2;
import d.l.d.m.e_2;

import java.math.BigDecimal;

public class PriceCalcCallback extends a_2<ApiListResponse<Coupon>> {

    public final Client_3_1Activity activity;

    public PriceCalcCallback(Client_3_1Activity host, e_2 errorHandler) {
        super(errorHandler);
        this.activity = host;
    }

    @Override
    public void a(ApiListResponse<Coupon> data) {
        // The BigDecimal constructor throws if the pay price string is not a decimal number. For
        // example, a pay price of "40" with coupons of 5 and 3 gives a couponAmount of 8 and shows
        // "32"; an empty list shows "40".
        BigDecimal value = new BigDecimal(activity.orderBean.getPayPrice());

        activity.couponAmount = new BigDecimal("0");
        for (Coupon coupon : data.getData()) {
            activity.couponAmount = activity.couponAmount.add(coupon.getValueAsBigDecimal());
        }

        BigDecimal totalPrice = value.subtract(activity.couponAmount);
        Client_3_1Activity.updatePrice(activity, totalPrice.toString());
    }
}
