/*
 * Handles a model chosen in the banner popup. Unless the tapped list row's name is a single ASCII
 * letter, it returns the chosen string as the activity's result under the "banner" extra and
 * closes the activity.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.content.Intent;

import com.dalvatro.ajin.ui.activity.car.popup.CarBannerPopup;

public class BannerSelectListener implements CarBannerPopup.OnBannerSelectListener {
    final int position;
    private final ItemClickListener clickListener;

    public BannerSelectListener(ItemClickListener itemClickListener, int i) {
        this.clickListener = itemClickListener;
        this.position = i;
    }

    @Override
    public void onSelected(String banner) {

        if (this.clickListener.activity.isSingleLetter(this.clickListener.adapter.getItem(this.position).getName())) {
            return;
        }
        // -1 is Activity.RESULT_OK.
        this.clickListener.activity.setResult(-1, new Intent().putExtra("banner", banner));
        this.clickListener.activity.finish();
    }
}
