/*
 * Profile page showing the avatar, name and region. Tapping a row opens an image picker, a name
 * input dialog or a region dialog, and their answers come back through bridge callbacks to
 * onImagesSelected, onProfileInput and onPersonalInfoSelected. The handlers only update the views
 * and the fields here.
 */
package com.dalvatro.ajin.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.hjq.widget.layout.SettingBar;

import java.util.List;

import app.ImageLoader;
import app.map.base.BaseActivity;
import app.session.LoginSession;
import app.ui.bridge.ImageSelectCallback;
import app.ui.bridge.PersonalInfoCallback;
import app.ui.bridge.PersonalInfoFileCallback;
import app.ui.dialog.PersonalInfoView;
import app.ui.dialog.ProfileView;

import d.l.b.f_2;

/**
 * 个人资料：头像、姓名和地区，改动只显示在本页
 */
public final class PersonalDataActivity extends BaseActivity {

    public View avatarContainer;
    public ImageView avatarView;
    public TextView nameView;
    public SettingBar addressBar;
    /**
     * The region shown until one is picked; it is also the starting selection of the region
     * dialog.
     */
    public String province = "广东省";
    public String city = "广州市";
    public String area = "天河区";

    @Override
    public int getLayoutId() {
        return R.layout.personal_data_activity;
    }

    @Override
    public void initView() {
        avatarContainer = findViewById(R.id.fl_person_data_avatar);
        avatarView = findViewById(R.id.iv_person_data_avatar);
        nameView = findViewById(R.id.sb_person_data_name);
        addressBar = findViewById(R.id.sb_person_data_address);
        setOnClickListener(avatarContainer, nameView, addressBar);
    }

    @Override
    public void initData() {
        nameView.setText(LoginSession.getName());
        // The three parts are joined with no separator, for example 广东省广州市天河区.
        addressBar.d(province + city + area);
    }

    @Override
    public void onClick(View view) {
        if (view == avatarContainer) {
            // Uses the single-image start, which asks for the storage permissions first.
            ImageSelectActivity.start(this, new ImageSelectCallback(this));
        } else if (view == nameView) {
            new ProfileView.Builder(this).setTitle(getString(R.string.personal_data_name_hint))
                    .setContent(nameView.getText()).setListener(new PersonalInfoCallback(this)).show();
        } else if (view == addressBar) {
            new PersonalInfoView.Builder(this).setProvince(province).setCity(city)
                    .setListener(new PersonalInfoFileCallback(this)).show();
        }
    }

    public void onImagesSelected(List data) {
        // Only the first path is loaded into the avatar.
        ImageLoader.with(this).load(data.get(0)).into(avatarView);
    }

    public void onProfileInput(f_2 dialog, String content) {
        nameView.setText(content);
    }

    public void onPersonalInfoSelected(f_2 dialog, String province, String city, String area) {
        // Kept so the next region dialog opens on this province and city.
        this.province = province;
        this.city = city;
        this.area = area;
        addressBar.d(province + city + area);
    }
}
