/*
 * A centered popup reporting a payment result. The boolean passed in picks a success or failure
 * icon, the button calls a(), and two overrides supply the show animation and a vertical slide.
 */
package com.dalvatro.ajin.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvatro.ajin.R;

import l.d.d.c_2;
import l.d.d.i_2;

import razerdp.basepopup.BasePopupWindow;

public class PayStatusPopup extends BasePopupWindow {


    public ImageView iconView;
    public TextView textView;

    public PayStatusPopup(Context context, boolean status) {
        super(context);
        g(R.layout.pay_result);
        u(Gravity.CENTER);

        iconView = b(R.id.pay_result_1_iv_icon);
        textView = b(R.id.pay_result_2_tv_text);


        // The button is not kept in a field; its handler only calls a().
        b(R.id.pay_result_3_btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a();
            }
        });

        // A true status selects ic_pay_success and a false one selects ic_pay_fail; the text view
        // is set in both branches.
        if (status) {
            iconView.setImageResource(R.drawable.ic_pay_success);
            textView.setText("");
        } else {
            iconView.setImageResource(R.drawable.ic_pay_fail);
            textView.setText("");
        }

    }

    @Override
    public Animation K() {
        return c_2.a().a(i_2.B).a();
    }

    @Override
    public Animation c(int gravity, int direction) {
        // This slides vertically from an offset of direction pixels to zero over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, direction, 0);
        animation.setDuration(500);
        return animation;
    }


}
