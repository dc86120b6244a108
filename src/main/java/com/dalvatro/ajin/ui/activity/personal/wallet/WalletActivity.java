/*
 * Loads the wallet balance from WalletAmountApi, shows it with a yuan sign, and keeps the string
 * in amount so the right title action can pass it to ApplyAmountToBank. The right title label is
 * set in initView and the balance request is sent from initData.
 */
package com.dalvatro.ajin.ui.activity.personal.wallet;

import android.view.View;
import android.widget.TextView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.WalletAmountApi;
import d.k.d.c_2;
import d.k.d.m.a_2;

public class WalletActivity extends BaseActivity {

    public TextView amountView;

    /**
     * This stays null until the balance request returns. Tapping the right title before then
     * does nothing.
     */
    public String amount;

    public WrapRecyclerView recordList;
    public TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.wallet_activity;
    }

    @Override
    public void initView() {

        setRightTitleText("申请提现");

        this.amountView = (TextView) findViewById(R.id.wallet_1_tv_amount);
        this.recordList = (WrapRecyclerView) findViewById(R.id.wallet_2_wrv);
        this.emptyView = (TextView) findViewById(R.id.wallet_3_empty);

    }

    @Override
    public void initData() {

        c_2.g(getSelf())
                .a(new WalletAmountApi())
                .a(new a_2<ApiResponse<String>>(this) {

                    @Override
                    public void a(ApiResponse<String> data) {
                        amount = data.getData();
                        // A missing balance, or the literal text "null", becomes "0". The screen
                        // then shows ￥0, and ApplyAmountToBank rejects the withdrawal as an
                        // insufficient balance instead of failing to parse the value.
                        if (amount == null || amount.equals("null")){
                            amount = "0";
                        }
                        amountView.setText("￥" + amount);
                    }
                });

    }

    @Override
    public void onRightClick(View view) {
        if (amount == null) {
            return;
        }
        ApplyAmountToBank.start(getSelf(),amount);
    }

    @Override
    public boolean isLightStatusBar() {
        return !super.isLightStatusBar();
    }
}
