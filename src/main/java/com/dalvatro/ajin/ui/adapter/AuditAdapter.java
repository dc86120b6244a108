package com.dalvatro.ajin.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

/** List of the user's demands still waiting for a driver. */
public class AuditAdapter extends DemandAdapter {

    public AuditAdapter(@NonNull Context context) {
        super(context, R.layout.freight_item);
    }
}
