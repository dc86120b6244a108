package com.dalvatro.ajin.popup;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import b.b.i0;

import com.blankj.utilcode.util.SpanUtils;
import com.dalvatro.ajin.R;

import d.e.a.d.t0;
import app.client.core.util.EventTracker;

import razerdp.basepopup.BasePopupWindow;

public class UserInfoPopup extends BasePopupWindow {

    public TextView infoView;

    public UserInfoPopup(Context context, EventTracker tracker) {
        super(context);
        g(R.layout.user_info_popup);


        TextView tvName;
        TextView tvPhone;


        tvName = b(R.id.user_info_name);
        tvPhone = b(R.id.user_info_phone);

        u(Gravity.CENTER);
        
        tvName.setText(EventTracker.s() + "");

        SpanUtils.a(tvPhone)
                .a((CharSequence) "")
                .a((CharSequence) EventTracker.j())
                .a(new ClickableSpan() {
                    @Override
                    public void onClick(@i0 View view) {
                        t0.b(EventTracker.j());
                    }
                })
                .b();
    }

}
