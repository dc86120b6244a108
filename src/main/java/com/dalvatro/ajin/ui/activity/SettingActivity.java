/*
 * Settings screen whose rows each start their own flow: a choice dialog for voice announcements,
 * the phone-reset screen, a send-code-then-dialog step for password change and account
 * cancellation, an update check, and a logout confirmation. initView finds the rows and makes this
 * activity their one click listener, so onClick tells them apart by comparing the clicked view
 * with each field. The public methods further down take the dialogs' results. Cancellation and
 * logout both end in backToLogin, which clears LoginSession before the login screen opens and the
 * task's activities finish.
 */
package com.dalvatro.ajin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.dalvatro.ajin.R;
import com.hjq.widget.layout.SettingBar;

import java.util.Arrays;

import app.api.model.ApiResponse;
import app.api.request.CancellationRequest;
import app.api.request.CaptchaRequest;
import app.api.request.LogoutRequest;
import app.map.base.BaseActivity;
import app.session.LoginSession;
import app.ui.bridge.SettingCallback;
import app.ui.bridge.SettingIntListener;
import app.ui.bridge.SettingNamePairListener;
import app.ui.bridge.SettingTextPairListener;
import app.ui.dialog.ChoiceDialog;
import app.ui.dialog.DialogBuilder;
import app.ui.dialog.TextPairDialog;

import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

/**
 * 设置：语音播报开关、更换手机号、修改密码、检查更新、注销账号、退出登录
 */
public final class SettingActivity extends BaseActivity {

    /**
     * Set in initView; onClick compares the clicked view with these references, so they must be
     * found before any click arrives.
     */
    public SettingBar ttsBar;
    public SettingBar phoneBar;
    public SettingBar passwordBar;
    public SettingBar updateBar;
    public SettingBar cancelBar;
    public View exitView;

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {
        ttsBar = findViewById(R.id.sb_setting_tts);
        phoneBar = findViewById(R.id.sb_setting_phone);
        passwordBar = findViewById(R.id.sb_setting_password);
        updateBar = findViewById(R.id.sb_setting_update);
        cancelBar = findViewById(R.id.sb_setting_cancel);
        exitView = findViewById(R.id.tv_setting_exit);
        // One listener for all six views; onClick matches them by identity, not by id.
        setOnClickListener(ttsBar, phoneBar, passwordBar, updateBar, cancelBar, exitView);
    }

    @Override
    public void initData() {
        // The TTS row shows the stored flag as "开启" or "关闭", the same two strings the choice
        // dialog offers, so onSettingItemChosen can write the chosen item's text straight back.
        ttsBar.d(LoginSession.isTtsEnabled() ? "开启" : "关闭");
        updateBar.d("当前版本 " + com.dalvatro.ajin.other.AppConfig.getVersionCode());
    }

    @Override
    public void onClick(View view) {
        if (view == ttsBar) {
            // List order is the mapping onSettingItemChosen relies on: index 0 is "开启" and means
            // enabled.
            new ChoiceDialog.Builder(this).setList(Arrays.asList("开启", "关闭"))
                    .setListener(new SettingIntListener(this)).show();
        } else if (view == phoneBar) {
            PhoneResetActivity.start(this, null);
        } else if (view == passwordBar) {
            // The code goes to the signed-in phone; the dialog takes that phone and the code.
            sendCode(() -> new TextPairDialog.Builder(this).setTitle("修改密码：手机号和验证码")
                    .setListener(new SettingNamePairListener(this)).show());
        } else if (view == updateBar) {
            LoginSession.checkUpdate(this, true);
        } else if (view == cancelBar) {
            // Same order as the password change: the code is requested first, and the dialog is
            // built only inside the callback that sendCode runs.
            sendCode(() -> new TextPairDialog.Builder(this).setTitle("注销账号：手机号和验证码")
                    .setListener(new SettingTextPairListener(this)).show());
        } else if (view == exitView) {
            // The listener is a shared instance holding no reference to this activity, which is
            // why onSettingConfirm is static and finds the activity through the dialog's context.
            new DialogBuilder.Builder(this).setMessage("确定退出登录吗？").setConfirm("确定").setCancel("取消")
                    .setListener(SettingCallback.INSTANCE).show();
        }
    }

    /** Asks the server to text a code to the signed-in phone, then runs the next step. */
    private void sendCode(Runnable next) {
        // The phone comes from LoginSession, never from input; next is run from the response
        // callback rather than right after sending, so each dialog waits for that callback.
        c_2.g(this).a(new CaptchaRequest().setPhone(LoginSession.getPhone())).a(new a_2<ApiResponse<Void>>(this) {
            @Override
            public void a(ApiResponse<Void> response) {
                // The message shows the masked phone, while the request above used the full one.
                showMessage("验证码已发送至 " + LoginSession.getMaskedPhone());
                next.run();
            }
        });
    }

    /** The voice announcement switch was chosen: index 0 turns it on. */
    public void onSettingItemChosen(f_2 dialog, int index, String item) {
        // Any index other than 0 (in this list only 1, "关闭") turns announcements off.
        LoginSession.setTtsEnabled(index == 0);
        // item is the list text itself, so the bar reads the same words initData would write for
        // the new flag.
        ttsBar.d(item);
    }

    /** Phone and code for the password change: on to the reset screen with both filled in. */
    public void applyNamePair(f_2 dialog, String phone, String code) {
        // Nothing is checked here; the phone and code go on to the reset screen as the dialog gave
        // them.
        PasswordResetActivity.start(this, phone, code);
    }

    /** Phone and code for the account cancellation: only the signed-in phone may cancel. */
    public void applyTextPair(f_2 dialog, String phone, String code) {
        // The typed phone must equal the session's phone exactly; on a mismatch the method stops
        // here and no request is sent.
        if (!phone.equals(LoginSession.getPhone())) {
            showMessage("手机号与当前账号不符");
            return;
        }
        // Only the code goes to the server; the phone served just the local check above.
        c_2.g(this).a(new CancellationRequest().setCode(code)).a(new a_2<ApiResponse<Void>>(this) {
            @Override
            public void a(ApiResponse<Void> response) {
                showMessage("账号已注销");
                // No phone is handed on here, unlike logout, which passes the signed-in number.
                backToLogin(SettingActivity.this, null);
            }
        });
    }

    /** The logout was confirmed: the server ends the session, then the login screen opens. */
    public static void onSettingConfirm(f_2 dialog) {
        Context context = dialog.getContext();
        // Unwraps ContextWrapper layers until an Activity appears, since a dialog's context can
        // wrap the activity; the loop also stops at a context that is not a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = (Activity) context;
        // Read before the request because backToLogin clears the session before the login screen
        // starts.
        String phone = LoginSession.getPhone();
        c_2.g(activity).a(new LogoutRequest()).a(new a_2<ApiResponse<Void>>((BaseActivity) activity) {
            @Override
            public void a(ApiResponse<Void> response) {
                backToLogin(activity, phone);
            }
        });
    }

    /** Clears the stored session and leaves every screen for the login screen. */
    private static void backToLogin(Activity activity, String phone) {
        LoginSession.clearSession();
        LoginActivity.start(activity, phone, null);
        // finishAffinity finishes this activity and the ones below it in the task with the same
        // affinity, so Back cannot return to the signed-in screens.
        activity.finishAffinity();
    }
}
