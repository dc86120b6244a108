/*
 * Shows a payment amount above a PayMethodView in a bottom-anchored popup. The caller's callback
 * goes straight to the PayMethodView. showAmount sets the amount text before calling P(), so each
 * call updates the text first.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;
import com.dalvatro.ajin.widget.PayMethodView;

public class Paypopup extends AppAnimationBasePopup {

    public TextView amountText;
    public PayMethodView payMethodView;

    public Paypopup(Context context, PayMethodView.PayMethodCallback callback) {
        super(context);

        f(R.layout.pay_popup);
        t(Gravity.BOTTOM);

        payMethodView = findViewById(R.id.pay_method_view);
        amountText = findViewById(R.id.amount);

        payMethodView.setCallback(callback);
    }

    public void showAmount(String payAmount) {
        amountText.setText(payAmount);
        P();
    }
}
