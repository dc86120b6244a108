/*
 * Phone number change screen that needs two codes: one sent to the current phone taken from
 * LoginSession, and one sent to the new number typed in. Both codes go with the new phone in a
 * single PhoneUpdateRequest. Sending and submitting reuse LoginActivity's helpers, so each send
 * button has its own 60 s countdown. After the server accepts, the new phone is saved locally
 * before the screen closes.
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

import app.api.request.PhoneUpdateRequest;
import app.map.base.BaseActivity;
import app.session.LoginSession;
import app.ui.bridge.PhoneResetCall;

import d.e.a.d.b1;

/**
 * 更换手机号：原手机号的验证码和新手机号的验证码都对上后换绑
 */
public class PhoneResetActivity extends BaseActivity {

    /**
     * Written by startPhoneReset and read by initData to prefill the current phone's code.
     */
    private static final String INTENT_KEY_CODE = "code";
    private static final JoinPoint.StaticPart START_POINT;

    static {
        Factory factory = new Factory("PhoneResetActivity.java", PhoneResetActivity.class);
        START_POINT = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.dalvatro.ajin.ui.activity.PhoneResetActivity", "android.content.Context:java.lang.String",
                "context:code", "", "void"), 0);
    }

    public EditText preCodeView;
    public TextView sendPreCodeView;
    public EditText phoneView;
    public EditText codeView;
    public TextView sendCodeView;
    public SubmitButton commitView;

    public static void start(Context context, String code) {
        JoinPoint joinPoint = Factory.makeJP(START_POINT, null, null, new Object[]{context, code});
        try {
            // Every Throwable is rethrown as an unchecked IllegalStateException.
            new PhoneResetCall(new Object[]{context, code, joinPoint}).run(null);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** Body of {@link #start}: opens the screen with the current phone's code already received. */
    public static void startPhoneReset(Context context, String code, JoinPoint joinPoint) {
        Intent intent = new Intent(context, PhoneResetActivity.class);
        intent.putExtra(INTENT_KEY_CODE, code);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.update_phone_activity;
    }

    @Override
    public void initView() {
        setTitle("更换手机号");
        preCodeView = findViewById(R.id.et_phone_reset_pre_code);
        sendPreCodeView = findViewById(R.id.tv_phone_reset_send_pre_code);
        phoneView = findViewById(R.id.et_phone_reset_phone);
        codeView = findViewById(R.id.et_phone_reset_code);
        sendCodeView = findViewById(R.id.tv_phone_reset_send_code);
        commitView = findViewById(R.id.btn_phone_reset_commit);
        setOnClickListener(sendPreCodeView, sendCodeView, commitView);
    }

    @Override
    public void initData() {
        // The hint shows the masked current phone so the user knows which number this code belongs
        // to.
        preCodeView.setHint("原手机号 " + LoginSession.getMaskedPhone() + " 的验证码");
        preCodeView.setText(getIntent().getStringExtra(INTENT_KEY_CODE));
    }

    @Override
    public void onClick(View view) {
        if (view == sendPreCodeView) {
            // The current phone comes from the session, not the form, so it cannot be edited on
            // this screen.
            LoginActivity.sendCode(this, LoginSession.getPhone(), sendPreCodeView);
        } else if (view == sendCodeView) {
            LoginActivity.sendCode(this, phoneView.getText().toString(), sendCodeView);
        } else if (view == commitView) {
            String phone = phoneView.getText().toString();
            // Codes are checked before the phone: a 5-character code reports the code error even
            // when the phone is also wrong. Unlike checkPasswordForm, the button error shows
            // before the message.
            if (preCodeView.getText().length() < 6 || codeView.getText().length() < 6) {
                commitView.showError(3000L);
                showMessageRes(R.string.common_code_error_hint);
            } else if (phone.length() != 11) {
                commitView.showError(3000L);
                showMessageRes(R.string.common_phone_input_error);
            } else {
                LoginActivity.submit(this, commitView, new PhoneUpdateRequest().setPreCode(preCodeView.getText().toString()).setPhone(phone)
                        .setCode(codeView.getText().toString()), "手机号已更换", () -> {
                    // Runs only on success, before the screen finishes: the session's "phone"
                    // entry and the "login_phone" entry that LoginActivity prefills from both take
                    // the new number.
                    LoginSession.getPrefs().b("phone", phone);
                    b1.c().b("login_phone", phone);
                });
            }
        }
    }
}
