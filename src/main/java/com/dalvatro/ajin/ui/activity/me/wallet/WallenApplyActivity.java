/*
 * Collects a withdrawal amount plus an Alipay account name and number, then submits them as a
 * WithdrawalRequest tagged with the withdrawal type. start puts that type into the Intent and
 * getWithdrawType reads it back. Both the amount hint and the request depend on the type: the
 * wallet screens pass 1 for turnover and 2 for commission.
 */
package com.dalvatro.ajin.ui.activity.me.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hjq.widget.view.RegexEditText;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserInfoBean;

import app.api.request.UserInfoRequest;
import app.api.request.WithdrawalRequest;
import app.api.model.ApiResponse;
import app.map.base.BaseActivity;

import d.l.d.c_2;
import d.l.d.m.a_2;

/**
 *    desc   : 提现
 */
public class WallenApplyActivity extends BaseActivity {

    public RegexEditText amountInput;
    public RegexEditText alipayNameInput;
    public RegexEditText alipayNoInput;
    public RTextView submitView;

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because Android requires it
     * when starting an activity from outside an activity.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, WallenApplyActivity.class);
        intent.putExtra("type",type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public int getWithdrawType() {
        // Returns 0 when the extra is missing. The hint treats 0 like type 1, since only 2 selects
        // commission.
        return getIntent().getIntExtra("type", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallen_apply_activity;
    }

    @Override
    public void initView() {
        amountInput = findViewById(R.id.apply_amount_1_money);
        alipayNameInput = findViewById(R.id.apply_amount_2_alipay_name);
        alipayNoInput = findViewById(R.id.apply_amount_3_alipay_no);
        submitView = findViewById(R.id.number_submit);
    }

    @Override
    public void initData() {
        submitView.setText("申请提现");
        setOnClickListeners(submitView);

        loadMaxWithdraw();
    }

    /**
     * Shows the server's figure of the withdrawal source (commission for type 2, else turnover) as
     * the amount hint. The hint is left as is until the response arrives.
     */
    private void loadMaxWithdraw() {
        c_2.g(getSelf()).a(new UserInfoRequest()).
                a(new a_2<ApiResponse<UserInfoBean>>(null) {
                    @Override
                    public void a(ApiResponse<UserInfoBean> response) {
                        // For example, type 2 with a commission total of 50 gives the hint
                        // 最多可提现￥50 (at most ￥50 can be withdrawn).
                        amountInput.setHint("最多可提现￥"+(getWithdrawType() == 2 ? response.getData().getCommissionAll() : response.getData().getTurnover()));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v == submitView) {
            amountInput = findViewById(R.id.apply_amount_1_money);
            alipayNameInput = findViewById(R.id.apply_amount_2_alipay_name);
            alipayNoInput = findViewById(R.id.apply_amount_3_alipay_no);

            // Fields are checked in screen order, and only the first empty one is reported. The
            // name and number checks use that field's own hint as the message.
            if(TextUtils.isEmpty(amountInput.getText())){
                showMessage("请输入提现金额");
                return;
            }
            if(TextUtils.isEmpty(alipayNameInput.getText())){
                showMessage(alipayNameInput.getHint());
                return;
            }
            if(TextUtils.isEmpty(alipayNoInput.getText())){
                showMessage(alipayNoInput.getHint());
                return;
            }

            // The type is sent as a string, so type 2 becomes "2". On success the server's message
            // is shown and the screen closes.
            c_2.g(getSelf()).a(new WithdrawalRequest(amountInput.getText().toString(),alipayNameInput.getText().toString(),alipayNoInput.getText().toString(),getWithdrawType()+"")).
                    a(new a_2<ApiResponse<String>>(this) {
                        @Override
                        public void a(ApiResponse<String> response) {
                            showMessage(response.getMessage());
                            loadMaxWithdraw();
                            finish();
                        }
                    });
        }
    }
}
