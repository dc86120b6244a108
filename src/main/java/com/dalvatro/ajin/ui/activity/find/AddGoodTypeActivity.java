/*
 * Offers a choice between a tow truck demand and a goods demand; tapping either setting bar hands
 * a "type" value to b1.c().b and opens AMapActivity.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.view.View;

import com.hjq.widget.layout.SettingBar;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.map.AMapActivity;

import app.map.base.BaseActivity;
import d.e.a.d.b1;

public class AddGoodTypeActivity extends BaseActivity{
    public SettingBar towTruckBar;
    public SettingBar goodsBar;

    @Override
    public int getLayoutId() {
        return R.layout.add_good_type_activity;
    }

    @Override
    public void initView() {
        towTruckBar = findViewById(R.id.add_good_type_1_sbr_tuoche);
        goodsBar = findViewById(R.id.add_good_type_2_sbr_huowu);
        // Registers both bars with the shared click handler, so onClick below receives the tapped
        // view and tells the two apart by identity.
        setOnClickListener(towTruckBar,goodsBar);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // "type": 1 = tow truck demand, 0 = goods demand
        if (view == towTruckBar){
            b1.c().b("type",1);
            openActivity(AMapActivity.class);
        }else if (view == goodsBar){
            openActivity(AMapActivity.class);
            b1.c().b("type",0);
        }
    }


}
