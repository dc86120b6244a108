package com.dalvatro.ajin.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

/** List of the user's goods and tow-truck demands. */
public class GoodsAdapter extends DemandAdapter {

    public GoodsAdapter(@NonNull Context context) {
        super(context, R.layout.freight_item);
    }
}
