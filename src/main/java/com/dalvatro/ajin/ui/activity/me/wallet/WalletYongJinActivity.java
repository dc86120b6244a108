/*
 * Shows the total commission and leads to the commission withdrawal screen and its record list. It
 * reuses the wallet_activity layout and retitles it in initView. The amount starts from the cached
 * LoginSession money. Each onResume replaces it with the commission total from fresh user info,
 * which is also saved to LoginSession.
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

public class WalletYongJinActivity extends BaseActivity {

    public TextView amountView;
    public TextView titleView;
    public RTextView submitView;

    @Override
    public int getLayoutId() {
        return R.layout.wallet_activity;
    }

    @Override
    public void initView() {
        amountView = findViewById(R.id.wallet_1_tv_amount);
        submitView = findViewById(R.id.number_submit);
        // Both the layout's title view and the activity title are set to 我的总佣金 (my total
        // commission).
        titleView =findViewById(R.id.wallet_title);
        titleView.setText("我的总佣金");
        setTitle("我的总佣金");
    }

    @Override
    public void initData() {
        submitView.setText("提现");

        setOnClickListeners(submitView);

        amountView.setText( "￥" + LoginSession.getMoney());
    }

    @Override
    public void onClick(View v) {
        if (v == submitView) {
            // Type 2 makes the withdrawal screen base its hint on the commission total and send
            // "2" as the type.
            WallenApplyActivity.start(getSelf(),2);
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
                        // The user info is saved to LoginSession as in the turnover wallet, but
                        // this screen shows getCommissionAll rather than getTurnover.
                        LoginSession.saveUserInfo(response.getData());
                        amountView.setText( "￥" + response.getData().getCommissionAll());
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        openActivity(WalletRecordYongJinActivity.class);
    }
}
