/*
 * Displays the static safe_activity layout; initView and initData do no work, so all content comes
 * from that layout.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;

public class SafeActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.safe_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
