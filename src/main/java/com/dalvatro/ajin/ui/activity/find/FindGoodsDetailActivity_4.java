/*
 * Shows a detail layout with send and receive address views and a map bar. initView looks them up
 * and makes the map bar open GaodeMapActivity with no extras. initData is empty, so nothing is
 * loaded and the address views keep their layout text.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.widget.TextView;

import com.hjq.widget.layout.SettingBar;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.map.GaodeMapActivity;

import app.map.base.BaseActivity;

/**
 * 发现货源详情
 */
public class FindGoodsDetailActivity_4 extends BaseActivity {

    public TextView sendAddressView;
    public TextView receiveAddressView;
    public SettingBar mapBar;

    @Override
    public int getLayoutId() {
        return R.layout.find_goods_detail_activity_4;
    }

    @Override
    public void initView() {
        sendAddressView=(TextView)findViewById(R.id.find_goods_1_tv_send);
        receiveAddressView=(TextView)findViewById(R.id.find_goods_2_tv_receive);
        mapBar=(SettingBar)findViewById(R.id.find_goods_3_sbr_map);
        mapBar.setOnClickListener(v -> openActivity(GaodeMapActivity.class));
    }

    @Override
    public void initData() {

    }
}
