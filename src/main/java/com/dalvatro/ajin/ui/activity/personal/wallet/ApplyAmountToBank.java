/*
 * Collects a withdrawal amount, account and payee for the balance passed in by the caller,
 * validates them in order, and sends them as an ApplyWithdrawApi request. Callers enter through
 * start, which stores the balance as the "amount" string extra. getAmount reads that extra back
 * both for the input hint and for the balance check on submit. Each failed check shows a message
 * and returns before any request is built, so only a fully filled form with a positive balance
 * reaches the network call.
 */
package com.dalvatro.ajin.ui.activity.personal.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;

import app.annotation.DebugLog;
import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.ApplyWithdrawApi;
import d.k.d.c_2;
import d.k.d.m.a_2;

import java.math.BigDecimal;

public class ApplyAmountToBank extends BaseActivity {
    public RegexEditText moneyInput;
    public RegexEditText accountInput;
    public RegexEditText payeeInput;
    public SubmitButton submitButton;

    @Override
    public boolean isLightStatusBar() {
        // Inverts whatever BaseActivity reports, so this screen uses the opposite status bar
        // style.
        return !super.isLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_amount_to_bank_activity;
    }

    @Override
    public void initView() {
        this.moneyInput = (RegexEditText) findViewById(R.id.apply_amount_1_money);
        this.accountInput = (RegexEditText) findViewById(R.id.apply_amount_2_account);
        this.payeeInput = (RegexEditText) findViewById(R.id.apply_amount_3_payee);
        this.submitButton = (SubmitButton) findViewById(R.id.add_order_submit);
    }

    public String getAmount() {
        // Read fresh from the intent on each call; null if the activity was started without the
        // extra.
        return getIntent().getStringExtra("amount");
    }

    @Override
    public void initData() {
        this.moneyInput.setHint("最多可提现" + getAmount() + "元");
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(moneyInput.getText())) {
                    // The hint holds the maximum withdrawable text set in initData, so an empty
                    // amount field repeats that limit to the user.
                    showMessage(moneyInput.getHint());
                    submitButton.a();
                    return;
                }

                // new BigDecimal throws NumberFormatException if the extra is null or not numeric.
                // WalletActivity passes "0" when its balance is missing, so compareTo returns 0
                // and the low-balance message shows; a balance of "12.50" gives 1 and passes.
                if (new BigDecimal(getAmount()).compareTo(new BigDecimal("0")) <= 0) {
                    showMessage("可提现钱包金额不足！");
                    submitButton.showError(3000);
                    return;
                }

                if (TextUtils.isEmpty(accountInput.getText())) {
                    showMessage(accountInput.getHint());
                    submitButton.showError(3000);
                    return;
                }

                if (TextUtils.isEmpty(payeeInput.getText())) {
                    showMessage(payeeInput.getHint());
                    submitButton.showError(3000);
                    return;
                }

                // The arguments go in the order amount, payee, account, which is not the order of
                // the fields on screen.
                c_2.g(getSelf())
                        .a(new ApplyWithdrawApi(
                                moneyInput.getText(),
                                payeeInput.getText(),
                                accountInput.getText()))
                        .a(new a_2<ApiResponse<Void>>(getSelf()) {

                            @Override
                            public void a(ApiResponse<Void> data) {
                                showMessage("提现申请已提交");
                                finish();
                            }

                            @Override
                            public void a(Exception e) {
                                // Keeps the superclass handling of the exception, then shows the
                                // button's error state for 3000, as the validation failures do.
                                super.a(e);
                                submitButton.showError(3000);
                            }
                        });

            }
        });
    }

    @DebugLog
    public static void start(Context context, String amount) {
        Intent intent = new Intent(context, ApplyAmountToBank.class);
        intent.putExtra("amount", amount);
        // Starting an activity from a non-Activity context, such as a service or the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
