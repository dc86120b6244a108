/*
 * Two-row screen for the home and company addresses. Each row opens AddressQueryActivity, and when
 * an address comes back it writes that address into a fresh ShipInfoStore and updates its row.
 * Both rows share one store, so the company address is kept in different fields from the home
 * address.
 */
package com.dalvatro.ajin.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dalvatro.ajin.R;

import app.kv.pack.ShipInfoStore;
import app.map.base.BaseActivity;

/**
 * 设置常用地址：家和公司。Each row picks an address through AddressQueryActivity and keeps it in
 * ShipInfoStore where the home tab and the address picker read it (GeoUtils.getHomeAddress /
 * getCompanyAddress): home in the address fields, company in room, zip code, remark, phone, type,
 * detail and floor.
 */
public final class SetAddressActivity extends BaseActivity {

    private TextView homeView;
    private TextView companyView;

    @Override
    public int getLayoutId() {
        return R.layout.set_address_activity;
    }

    @Override
    public void initView() {
        setTitle("设置常用地址");
        homeView = findViewById(R.id.set_address_home);
        companyView = findViewById(R.id.set_address_company);
        setOnClickListener(homeView, companyView);
    }

    @Override
    public void initData() {
        ShipInfoStore store = ShipInfoStore.create();
        homeView.setText(store.getFormatAddress());
        // The company row reads getPhone because the company's formatted address is written with
        // setPhone.
        companyView.setText(store.getPhone());
    }

    @Override
    public void onClick(View view) {
        if (view == homeView) {
            AddressQueryActivity.start(this, true, address -> {
                // Home address: region, the business area as the name, the coordinates and the
                // formatted address each go in their matching fields.
                ShipInfoStore store = ShipInfoStore.create();
                store.setProvince(address.getProvince());
                store.setCity(address.getCity());
                store.setDistrict(address.getDistrict());
                store.setName(address.getBusinessArea());
                store.setLatitude(address.getLatitude());
                store.setLongitude(address.getLongitude());
                store.setFormatAddress(address.getFormatAddress());
                homeView.setText(address.getFormatAddress());
            });
        } else if (view == companyView) {
            AddressQueryActivity.start(this, true, address -> {
                ShipInfoStore store = ShipInfoStore.create();
                // The company address puts the same seven values into room, zip code, remark,
                // type, detail, floor and phone, in that order, so readers must map them back the
                // same way.
                store.setRoom(address.getProvince());
                store.setZipCode(address.getCity());
                store.setRemark(address.getDistrict());
                store.setType(address.getBusinessArea());
                store.setDetail(address.getLatitude());
                store.setFloor(address.getLongitude());
                store.setPhone(address.getFormatAddress());
                companyView.setText(address.getFormatAddress());
            });
        }
    }
}
