/*
 * Hint popup with a title, a content view and two buttons: the close view calls a, and the submit
 * view passes the phone string given to the constructor to t0.b. The constructor passes
 * xc_hint_popup to f and calls i(false) and n(false) before looking up the views.
 */
package com.dalvatro.ajin.ui.activity.car.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

import d.e.a.d.t0;

/**
 *    desc   : 提示弹窗
 */
public class XC_hint_Popup extends AppAnimationBasePopup {

    /**
     * Title and content are looked up but given no text here, so they show whatever the layout
     * holds unless a caller sets them through these public fields.
     */
    public TextView titleView , contentView;
    public RTextView closeView , submitView;

    public XC_hint_Popup(Context context, String phone) {
        super(context);
        f(R.layout.xc_hint_popup);
        i(false);
        n(false);

        titleView=findViewById(R.id.xc_hint_1_tv_title);
        contentView=findViewById(R.id.xc_hint_2_tv_content);
        closeView=findViewById(R.id.xc_hint_3_tv_close);
        submitView=findViewById(R.id.xc_hint_4_tv_submit);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a();
            }
        });
        // The phone string is captured from the constructor argument, so the same value is used on
        // every tap.
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                t0.b(phone);
            }
        });
    }
}
