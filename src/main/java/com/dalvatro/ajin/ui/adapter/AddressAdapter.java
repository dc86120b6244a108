package com.dalvatro.ajin.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.AddressInfo;

/** The dock-car addresses of the freight map screen, one page at a time in a horizontal pager. */
public class AddressAdapter extends FreightAdapter<AddressInfo> {

    /** The address the pager shows now. */
    public int currentPosition;

    public AddressAdapter(@NonNull Context context) {
        super(context, R.layout.freight_item);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public CharSequence getTitle(AddressInfo item) {
        return item.getName();
    }

    @Override
    public CharSequence getInfo(AddressInfo item) {
        return item.getAddress();
    }
}
