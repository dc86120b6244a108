/*
 * Login screen that signs in with either the password or an SMS code, switched by codeMode, and
 * that opens registration or password reset with whatever the form holds. The login calls and the
 * agreement dialog go through LoginKt, using the LoginFragment built in initData. The static
 * helpers sendCode, checkPasswordForm, submit and startCountdown are shared by
 * PasswordResetActivity, PhoneResetActivity and RegisterActivity, so changing their checks,
 * messages or timing changes all of those forms. start packs its arguments into a JoinPoint and
 * runs LoginCall, and handleLogin reads them back by position to open the screen.
 */
package com.dalvatro.ajin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvatro.ajin.R;
import com.hjq.widget.view.SubmitButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.api.model.ApiResponse;
import app.api.request.CaptchaRequest;
import app.map.LoginFragment;
import app.map.LoginKt;
import app.map.base.BaseActivity;
import app.ui.bridge.LoginCall;
import app.ui.bridge.LoginRegisterCallback;

import d.e.a.d.b1;
import d.l.d.c_2;
import d.l.d.m.a_2;

/**
 * 登录：密码登录或短信验证码登录，须先同意协议
 */
public final class LoginActivity extends BaseActivity {

    /**
     * Extra keys that handleLogin writes and initData reads; the two sides must use the same
     * strings.
     */
    private static final String INTENT_KEY_PHONE = "phone";
    private static final String INTENT_KEY_PASSWORD = "password";
    /**
     * Describes the static start(Context, String, String) for the JoinPoint that LoginCall
     * receives; it is built once in the static block.
     */
    private static final JoinPoint.StaticPart START_POINT;

    static {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        START_POINT = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.dalvatro.ajin.ui.activity.LoginActivity", "android.content.Context:java.lang.String:java.lang.String",
                "context:phone:password", "", "void"), 0);
    }

    public EditText phoneView;
    public EditText passwordView;
    public EditText codeView;
    public TextView sendCodeView;
    public SubmitButton commitView;
    public CheckBox agreementView;
    public TextView switchModeView;
    public TextView registerView;
    public TextView forgetView;

    /**
     * Created in initData and passed to every LoginKt call, so a click must not reach LoginKt
     * before initData has run.
     */
    private LoginFragment fragment;
    /** True while the form logs in with an SMS code instead of the password. */
    private boolean codeMode;

    public static void start(Context context, String phone, String password) {
        try {
            // Any Throwable from the LoginCall path, checked or not, is rethrown as an unchecked
            // IllegalStateException.
            new LoginCall(new Object[]{Factory.makeJP(START_POINT, null, null, new Object[]{context, phone, password})}).run(null);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** Body of {@link #start}: opens the login screen with the phone and password filled in. */
    public static void handleLogin(JoinPoint joinPoint) {
        // Arguments arrive in the order start took them: context, phone, password. Reordering
        // start's parameters would break these casts.
        Object[] args = joinPoint.getArgs();
        Context context = (Context) args[0];
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(INTENT_KEY_PHONE, (String) args[1]);
        intent.putExtra(INTENT_KEY_PASSWORD, (String) args[2]);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // such as an application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        phoneView = findViewById(R.id.et_login_phone);
        passwordView = findViewById(R.id.et_login_password);
        codeView = findViewById(R.id.et_login_code);
        sendCodeView = findViewById(R.id.tv_login_send_code);
        commitView = findViewById(R.id.btn_login_commit);
        agreementView = findViewById(R.id.cb_login_agreement);
        switchModeView = findViewById(R.id.tv_login_switch_mode);
        registerView = findViewById(R.id.tv_login_register);
        forgetView = findViewById(R.id.tv_login_forget);
        setOnClickListener(commitView, sendCodeView, switchModeView, registerView, forgetView);
    }

    @Override
    public void initData() {
        // The fragment must exist before the agreement dialog or any click uses it.
        fragment = new LoginFragment(this);
        LoginKt.showAgreementDialog(fragment);
        String phone = getIntent().getStringExtra(INTENT_KEY_PHONE);
        // An empty or missing phone extra falls back to the entry under "login_phone", the same
        // key PhoneResetActivity passes after a successful phone change.
        phoneView.setText(TextUtils.isEmpty(phone) ? b1.c().f("login_phone") : phone);
        passwordView.setText(getIntent().getStringExtra(INTENT_KEY_PASSWORD));
        // Brings the views in line with codeMode, which starts false, so the password field shows
        // first.
        showMode();
    }

    @Override
    public void onClick(View view) {
        // The commit button follows the mode on screen: code login in code mode, password login
        // otherwise.
        if (view == commitView) {
            if (codeMode) {
                LoginKt.loginWithCode(fragment);
            } else {
                LoginKt.loginWithPassword(fragment);
            }
        } else if (view == sendCodeView) {
            LoginKt.requestSmsCode(fragment);
        } else if (view == switchModeView) {
            codeMode = !codeMode;
            showMode();
        } else if (view == registerView) {
            // Registration starts from the form's current text, empty strings included.
            RegisterActivity.start(this, phoneView.getText().toString(), passwordView.getText().toString(), new LoginRegisterCallback(this));
        } else if (view == forgetView) {
            // No code is known here, so the reset screen opens with its code field empty.
            PasswordResetActivity.start(this, phoneView.getText().toString(), null);
        }
    }

    /** A registration came back: its phone and password fill the form. */
    public void onRegisterResult(String phone, String password) {
        // Password mode is forced first so that the password filled in below is visible.
        codeMode = false;
        showMode();
        phoneView.setText(phone);
        passwordView.setText(password);
    }

    /** Asks the server to text a code to the phone; the button then counts down. */
    public static void sendCode(BaseActivity activity, String phone, TextView button) {
        // Only an 11-character phone is sent. Null, "1380013800" (10 characters) or any other
        // length shows the input error and sends no request; length is the only check.
        if (phone == null || phone.length() != 11) {
            activity.showMessageRes(R.string.common_phone_input_error);
            return;
        }
        c_2.g(activity).a(new CaptchaRequest().setPhone(phone)).a(new a_2<ApiResponse<Void>>(activity) {
            @Override
            public void a(ApiResponse<Void> response) {
                activity.showMessage("验证码已发送，请注意查收");
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button usable.
                startCountdown(activity, button);
            }
        });
    }

    /**
     * Checks a form of phone, SMS code and a new password typed twice; what is wrong shows as a
     * message and on the commit button.
     */
    public static boolean checkPasswordForm(BaseActivity activity, SubmitButton commitView, String phone, CharSequence code,
                                            String password, String passwordAgain) {
        // Checks run in this order and only the first failure is shown: a 10-character phone
        // reports the phone error even if the passwords also differ. A length of 6 passes, so
        // "123456" is accepted as a code or a password.
        if (phone.length() != 11) {
            activity.showMessageRes(R.string.common_phone_input_error);
        } else if (code.length() < 6) {
            activity.showMessageRes(R.string.common_code_error_hint);
        } else if (password.length() < 6) {
            activity.showMessage("请输入6位以上的密码！");
        } else if (!password.equals(passwordAgain)) {
            activity.showMessage("两次输入的密码不一致");
        } else {
            return true;
        }
        // Reached only on a failure; the button shows its error state for 3000 ms.
        commitView.showError(3000L);
        return false;
    }

    /**
     * Sends a form's request: on success the commit button shows it, the message shows and the
     * screen closes a second later; a refusal shows on the button.
     */
    public static void submit(BaseActivity activity, SubmitButton commitView, d.l.d.j.c_2 request, String message, Runnable done) {
        c_2.g(activity).a(request).a(new a_2<ApiResponse<Void>>(activity) {
            @Override
            public void a(ApiResponse<Void> response) {
                // done runs before the delayed finish, so a result it sets, as RegisterActivity's
                // does, is already in place when the screen closes one second later.
                commitView.showSucceed();
                done.run();
                activity.showMessage(message);
                activity.postDelayed(activity::finish, 1000);
            }

            @Override
            public void a(Exception e) {
                // The default error handling runs first, then the button shows the error for 3 s;
                // the screen stays open for another try.
                super.a(e);
                commitView.showError(3000L);
            }
        });
    }

    /** A send-code button waits 60 s before it can ask again. */
    public static void startCountdown(BaseActivity activity, TextView view) {
        // Disabled at once so repeated taps cannot send again during the 60 s.
        view.setEnabled(false);
        countdown(activity, view, 60);
    }

    private static void countdown(BaseActivity activity, TextView view, int seconds) {
        // Counts down by re-posting itself once a second: 60 shows "60秒后重发", then 59 down to 1,
        // and at 0 the button is enabled again with its original text, about 60 s after the tap.
        if (seconds <= 0) {
            view.setEnabled(true);
            view.setText("获取验证码");
            return;
        }
        view.setText(seconds + "秒后重发");
        activity.postDelayed(() -> countdown(activity, view, seconds - 1), 1000);
    }

    /**
     * Shows either the password field or the code field with its send button, never both; the
     * switch label names the other mode.
     */
    private void showMode() {
        passwordView.setVisibility(codeMode ? View.GONE : View.VISIBLE);
        codeView.setVisibility(codeMode ? View.VISIBLE : View.GONE);
        sendCodeView.setVisibility(codeMode ? View.VISIBLE : View.GONE);
        switchModeView.setText(codeMode ? "密码登录" : "验证码登录");
    }
}
