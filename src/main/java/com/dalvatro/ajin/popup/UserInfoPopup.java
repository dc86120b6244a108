/*
 * A centered popup showing the logged-in user's name and phone, both read from static LoginSession
 * getters. The phone text is built through a SpanUtils chain that attaches a ClickableSpan.
 */
package com.dalvatro.ajin.popup;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.dalvatro.ajin.R;

import d.e.a.d.t0;
import app.session.LoginSession;

import razerdp.basepopup.BasePopupWindow;

public class UserInfoPopup extends BasePopupWindow {

    public TextView infoView;

    public UserInfoPopup(Context context, LoginSession tracker) {
        super(context);
        g(R.layout.user_info_popup);


        TextView tvName;
        TextView tvPhone;


        tvName = b(R.id.user_info_name);
        tvPhone = b(R.id.user_info_phone);

        u(Gravity.CENTER);
        
        tvName.setText(LoginSession.getName() + "");

        SpanUtils.a(tvPhone)
                .a((CharSequence) "")
                .a((CharSequence) LoginSession.getPhone())
                .a(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // The phone is read again at tap time, so a value changed in LoginSession
                        // after construction is the one passed to t0.b.
                        t0.b(LoginSession.getPhone());
                    }
                })
                .b();
    }

}
