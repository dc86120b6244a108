package com.dalvatro.ajin.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.CarBean;

/** List of used cars for sale: brand and type, then price, registration date and mileage. */
public class CarAdapter extends FreightAdapter<CarBean> {

    public CarAdapter(@NonNull Context context) {
        super(context, R.layout.freight_item);
    }

    @Override
    public CharSequence getTitle(CarBean item) {
        return item.getBrand() + " " + item.getType();
    }

    @Override
    public CharSequence getInfo(CarBean item) {
        return item.getPrice() + "元  " + item.getOnCardTime() + "  " + item.getMileage() + "公里";
    }
}
