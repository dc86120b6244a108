/*
 * Asks whether to apply coupons. The constructor inflates the layout and appends the coupon count
 * and total to the yes-button text. Each button click goes to one CouponSelectListener method, and
 * then a() is called.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RLinearLayout;
import com.dalvatro.ajin.R;

import razerdp.basepopup.BasePopupWindow;

public class CouponSelectPopup  extends BasePopupWindow{

    public TextView noButton;
    public TextView yesButton;

    /**
     * Holds the same listener the click handlers use. Those handlers call the constructor
     * parameter directly and never check it for null.
     */
    public final CouponSelectListener couponListener;

    public CouponSelectPopup(Context context, int realNum, String realMoney, CouponSelectListener listener) {
        super(context);

        couponListener = listener;

        f(R.layout.coupon_item_popup);
        d(0);
        noButton = findViewById(R.id.cpupon_item_1_no);
        yesButton = findViewById(R.id.cpupon_item_1_yes);
        RLinearLayout exitBtn = findViewById(R.id.close_order);

        // The count and total are added after the yes-button's text. For example, realNum 2 and
        // realMoney "15.5" give that text followed by "(共2张总优惠15.5元)".
        yesButton.setText(yesButton.getText()+"(共"+realNum+"张总优惠"+realMoney+"元)");

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining always passes the fixed text "不享受优惠", not any user input. The callback
                // runs before a().
                listener.onCouponDeclined("不享受优惠");
                a();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCouponConfirmed();
                a();
            }
        });

    }
    public interface CouponSelectListener {
        void onCouponConfirmed();

        void onCouponDeclined(String content);
    }

}
