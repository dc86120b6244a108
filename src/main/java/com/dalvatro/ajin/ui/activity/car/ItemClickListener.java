/*
 * Handles taps in the brand list: the first tap creates the activity's banner popup, and every tap
 * asks it to load the models for the tapped brand's id.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;
import com.dalvatro.ajin.ui.activity.car.popup.CarBannerPopup;

import app.car.order.adapter.CarTypeAdapter;

public class ItemClickListener implements BaseAdapter.OnItemClickListener {
    final CarTypeAdapter adapter;
    final CarBannerelectActivity activity;

    public ItemClickListener(CarBannerelectActivity carBannerelectActivity, CarTypeAdapter carTypeAdapter) {
        this.activity = carBannerelectActivity;
        this.adapter = carTypeAdapter;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The popup and its BannerSelectListener are built only once, so the position stored there
        // stays the one from the first tap.
        if (CarBannerelectActivity.getBannerPopup(this.activity) == null) {
            CarBannerelectActivity.setBannerPopup(this.activity, new CarBannerPopup(CarBannerelectActivity.getContext(this.activity), new BannerSelectListener(this, position)));
        }
        CarBannerelectActivity.getBannerPopup(this.activity).loadByCategory(this.adapter.getItem(position).getId());
    }
}
