/*
 * Registration screen taking a phone, an SMS code and a password typed twice, prefilled from the
 * login form. start wraps the caller and the listener for RegisterAction, and registerBody opens
 * the screen and turns its result into onRegistered or onCancel. After a successful request the
 * phone and password are set as the result, so the caller can fill its own form with them.
 */
package com.dalvatro.ajin.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.hjq.widget.view.SubmitButton;

import app.api.request.RegisterRequest;
import app.map.base.BaseActivity;
import app.ui.bridge.RegisterAction;

import d.l.b.d_2;
import d.l.d.c_2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 注册：手机号、短信验证码和密码；注册成功后把手机号和密码交回登录页
 */
public final class RegisterActivity extends BaseActivity {

    /**
     * Used both for the prefill extras and for the result extras read back in registerBody, so the
     * two must stay the same.
     */
    private static final String INTENT_KEY_PHONE = "phone";
    private static final String INTENT_KEY_PASSWORD = "password";
    /**
     * Its JoinPoint is made without the call's arguments, which go to RegisterAction directly.
     */
    private static final JoinPoint.StaticPart START_POINT;

    static {
        Factory factory = new Factory("RegisterActivity.java", RegisterActivity.class);
        START_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "com.dalvatro.ajin.ui.activity.RegisterActivity",
                "d.l.b.d_2:java.lang.String:java.lang.String:com.dalvatro.ajin.ui.activity.RegisterActivity$OnRegisterListener",
                "activity:phone:password:listener", "", "void"), 0);
    }

    /** Hears how the registration ended. */
    public interface OnRegisterListener {
        /**
         * Receives the phone and password as they were typed and accepted by the server.
         */
        void onRegistered(String phone, String password);

        /**
         * Called for any result other than RESULT_OK with data, including the user leaving with
         * back.
         */
        void onCancel();
    }

    public EditText phoneView;
    public EditText codeView;
    public TextView sendCodeView;
    public EditText passwordView;
    public EditText passwordAgainView;
    public SubmitButton commitView;

    public static void start(d_2 activity, String phone, String password, OnRegisterListener listener) {
        try {
            // Any Throwable is rethrown as an unchecked IllegalStateException.
            new RegisterAction(new Object[]{activity, phone, password, listener, Factory.makeJP(START_POINT, null, null)}).run((Object[]) null);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** Body of {@link #start}: opens the screen and hands its result to the listener. */
    public static void registerBody(d_2 activity, String phone, String password, OnRegisterListener listener, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra(INTENT_KEY_PHONE, phone);
        intent.putExtra(INTENT_KEY_PASSWORD, password);
        activity.a(intent, (resultCode, data) -> {
            // With a null listener the result is ignored.
            if (listener == null) {
                return;
            }
            // The screen sets RESULT_OK with data only after a successful request. An activity
            // that finishes without setting a result reports RESULT_CANCELED, which leads to
            // onCancel.
            if (resultCode == RESULT_OK && data != null) {
                listener.onRegistered(data.getStringExtra(INTENT_KEY_PHONE), data.getStringExtra(INTENT_KEY_PASSWORD));
            } else {
                listener.onCancel();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    public void initView() {
        setTitle("注册");
        phoneView = findViewById(R.id.et_register_phone);
        codeView = findViewById(R.id.et_register_code);
        sendCodeView = findViewById(R.id.tv_register_send_code);
        passwordView = findViewById(R.id.et_register_password);
        passwordAgainView = findViewById(R.id.et_register_password_again);
        commitView = findViewById(R.id.btn_register_commit);
        setOnClickListener(sendCodeView, commitView);
    }

    @Override
    public void initData() {
        phoneView.setText(getIntent().getStringExtra(INTENT_KEY_PHONE));
        passwordView.setText(getIntent().getStringExtra(INTENT_KEY_PASSWORD));
    }

    @Override
    public void onClick(View view) {
        String phone = phoneView.getText().toString();
        if (view == sendCodeView) {
            LoginActivity.sendCode(this, phone, sendCodeView);
        } else if (view == commitView) {
            String password = passwordView.getText().toString();
            // Same rules as password reset: an 11-character phone, a code and password of at least
            // 6, and two equal passwords.
            if (LoginActivity.checkPasswordForm(this, commitView, phone, codeView.getText(), password, passwordAgainView.getText().toString())) {
                // The result is set in done, which submit runs before its delayed finish, so the
                // caller receives it.
                LoginActivity.submit(this, commitView, new RegisterRequest().setPhone(phone).setCode(codeView.getText().toString()).setPassword(password),
                        "注册成功", () -> setResult(RESULT_OK, new Intent().putExtra(INTENT_KEY_PHONE, phone).putExtra(INTENT_KEY_PASSWORD, password)));
            }
        }
    }
}
