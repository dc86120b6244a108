/*
 * Password reset screen where the user proves ownership of the phone with an SMS code and enters a
 * new password twice. Sending the code, checking the form and submitting all reuse LoginActivity's
 * static helpers, so the rules match registration: an 11-character phone, a code and password of
 * at least 6, and two equal passwords. start wraps its arguments in a JoinPoint and runs
 * PasswordResetCall, which leads to startPasswordReset.
 */
package com.dalvatro.ajin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.hjq.widget.view.SubmitButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.api.request.ChangePasswordRequest;
import app.map.base.BaseActivity;
import app.ui.bridge.PasswordResetCall;


/**
 * 重置密码：手机号收到的验证码证明身份后设置新密码
 */
public final class PasswordResetActivity extends BaseActivity {

    /**
     * Keys that startPasswordReset writes and initData reads.
     */
    private static final String INTENT_KEY_PHONE = "phone";
    private static final String INTENT_KEY_CODE = "code";
    private static final JoinPoint.StaticPart START_POINT;

    static {
        Factory factory = new Factory("PasswordResetActivity.java", PasswordResetActivity.class);
        START_POINT = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.dalvatro.ajin.ui.activity.PasswordResetActivity", "android.content.Context:java.lang.String:java.lang.String",
                "context:phone:code", "", "void"), 0);
    }

    public EditText phoneView;
    public EditText codeView;
    public TextView sendCodeView;
    public EditText passwordView;
    public EditText passwordAgainView;
    public SubmitButton commitView;

    public static void start(Context context, String phone, String code) {
        JoinPoint joinPoint = Factory.makeJP(START_POINT, null, null, new Object[]{context, phone, code});
        try {
            // Every Throwable from the call is rethrown as an unchecked IllegalStateException.
            new PasswordResetCall(new Object[]{context, phone, code, joinPoint}).run(null);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** Body of {@link #start}: opens the screen with the phone (and a code already received) filled in. */
    public static void startPasswordReset(Context context, String phone, String code, JoinPoint joinPoint) {
        Intent intent = new Intent(context, PasswordResetActivity.class);
        intent.putExtra(INTENT_KEY_PHONE, phone);
        intent.putExtra(INTENT_KEY_CODE, code);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_reset_activity;
    }

    @Override
    public void initView() {
        setTitle("重置密码");
        phoneView = findViewById(R.id.et_reset_phone);
        codeView = findViewById(R.id.et_reset_code);
        sendCodeView = findViewById(R.id.tv_reset_send_code);
        passwordView = findViewById(R.id.et_reset_password);
        passwordAgainView = findViewById(R.id.et_reset_password_again);
        commitView = findViewById(R.id.btn_reset_commit);
        setOnClickListener(sendCodeView, commitView);
    }

    @Override
    public void initData() {
        // Either extra may be absent; LoginActivity passes null for the code when the screen is
        // opened from the forget link.
        phoneView.setText(getIntent().getStringExtra(INTENT_KEY_PHONE));
        codeView.setText(getIntent().getStringExtra(INTENT_KEY_CODE));
    }

    @Override
    public void onClick(View view) {
        // Read before branching because the send-code path and the commit path both use the same
        // phone.
        String phone = phoneView.getText().toString();
        if (view == sendCodeView) {
            LoginActivity.sendCode(this, phone, sendCodeView);
        } else if (view == commitView) {
            String password = passwordView.getText().toString();
            // The code is passed as raw text and converted to a string only after the form passes.
            if (LoginActivity.checkPasswordForm(this, commitView, phone, codeView.getText(), password, passwordAgainView.getText().toString())) {
                // Nothing needs to be handed back, so done is empty; on success the screen closes
                // one second after the message.
                LoginActivity.submit(this, commitView, new ChangePasswordRequest().setPhone(phone).setCode(codeView.getText().toString()).setPassword(password),
                        "密码已重置，请重新登录", () -> { });
            }
        }
    }
}
