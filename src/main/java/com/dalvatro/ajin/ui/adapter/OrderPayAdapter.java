package com.dalvatro.ajin.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

/** List of the user's taken demands still to pay, each row with its pay button. */
public class OrderPayAdapter extends DemandAdapter {

    /** The demand code the screen was opened for (-1: all). */
    public final int code;

    public OrderPayAdapter(@NonNull Context context, int code) {
        super(context, R.layout.freight_pay_item);
        this.code = code;
    }
}
