/*
 * Shows the turnover balance and leads to the turnover withdrawal screen and its record list. The
 * amount first shows the cached LoginSession money. Each onResume then requests fresh user info,
 * saves it to LoginSession and shows its turnover, so the figure is refreshed on returning from a
 * withdrawal.
 */
package com.dalvatro.ajin.ui.activity.me.wallet;

import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserInfoBean;

import app.api.request.UserInfoRequest;
import app.api.model.ApiResponse;
import app.map.base.BaseActivity;
import app.session.LoginSession;

import d.l.d.c_2;
import d.l.d.m.a_2;

public class WalletActivity extends BaseActivity {

    public TextView amountView;
    public RTextView submitView;

    @Override
    public int getLayoutId() {
        return R.layout.wallet_activity;
    }

    @Override
    public void initView() {
        amountView = findViewById(R.id.wallet_1_tv_amount);
        submitView = findViewById(R.id.number_submit);
    }

    @Override
    public void initData() {
        submitView.setText("提现");

        setOnClickListeners(submitView);

        // This cached figure shows only until the first onResume response replaces it.
        amountView.setText( "￥" + LoginSession.getMoney());
    }

    @Override
    public void onClick(View v) {
        if (v == submitView) {
            // Type 1 makes the withdrawal screen use turnover for both its hint and its request.
            WallenApplyActivity.start(getSelf(),1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBalance();
    }

    private void loadBalance() {
        c_2.g(getSelf()).a(new UserInfoRequest()).
                a(new a_2<ApiResponse<UserInfoBean>>(null) {
                    @Override
                    public void a(ApiResponse<UserInfoBean> response) {
                        // Saving before display keeps LoginSession in step with the latest server
                        // figures.
                        LoginSession.saveUserInfo(response.getData());
                        amountView.setText( "￥" + response.getData().getTurnover());
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        // The right title action opens the turnover record list.
        openActivity(WalletRecordActivity.class);
    }
}
