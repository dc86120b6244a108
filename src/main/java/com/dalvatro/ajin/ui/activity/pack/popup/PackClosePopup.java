/*
 * Fills a popup with a trip's earliest time and its start and end addresses, all read from a
 * UserXCBean. Everything happens in the constructor. Views are bound first, and then each address
 * is passed through DateUtil.substringAfter with its town. The sender's or receiver's name and
 * phone are appended to that result in a SpanUtils chain.
 */
package com.dalvatro.ajin.ui.activity.pack.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;
import com.dalvatro.ajin.http.response.UserXCBean;

import app.dateutil.DateUtil;

public class PackClosePopup extends AppAnimationBasePopup {

    public TextView timeView, startTimeView, startAddressView, endAddressView;

    public PackClosePopup(Context activity, UserXCBean userXCBean) {
        super(activity);
        f(R.layout.pack_close_popup);

        timeView = findViewById(R.id.pack_close_1_tv_time);
        startTimeView = findViewById(R.id.pack_close_2_tv_starttime);
        startAddressView = findViewById(R.id.pack_close_3_tv_startAddress);
        endAddressView = findViewById(R.id.pack_close_4_tv_endAddress);

        // timeView shows the earliest-time string exactly as the bean returns it. startTimeView
        // below shows the same value through DateUtil.relativeDayWithTime.
        timeView.setText(userXCBean.getEarliestTime());
        // This plain label is set before the SpanUtils chain on the same view, and that chain also
        // starts with this label.
        startTimeView.setText("我的订单");
        SpanUtils.a(startTimeView)
                .a("我的订单")
                .a(DateUtil.relativeDayWithTime(userXCBean.getEarliestTime()))
                .a(12, true)
                .g(ContextCompat.getColor(d(), R.color.black30))
                .b();

        //起点地址
        String startAddress = DateUtil.substringAfter(userXCBean.getFullStartAddress(), userXCBean.getStartTowns());
        // The start line is whatever DateUtil.substringAfter returns for the full start address
        // and the start towns. The sender name and phone are joined by one space, so a null value
        // appears as the text null.
        SpanUtils.a(startAddressView)
                .a(startAddress)
                .a(userXCBean.getSendUserName() + " " + userXCBean.getSendUserPhone())
                .a(12, true)
                .g(ContextCompat.getColor(d(), R.color.black30))
                .b();

        //终点地址
        String endAddress = DateUtil.substringAfter(userXCBean.getFullEndAddress(), userXCBean.getEndTowns());
        // Mirrors the start block, using the end address, the end towns and the receiver's name
        // and phone. It passes the same black30 colour resource for the appended contact text.
        SpanUtils.a(endAddressView)
                .a(endAddress)
                .a(userXCBean.getReceiveUserName() + " " + userXCBean.getReceiveUserPhone())
                .a(12, true)
                .g(ContextCompat.getColor(d(), R.color.black30))
                .b();


    }

}
