/*
 * Tests the app's entry screens end to end against the in-process account backend: the consent
 * dialog on the splash screen, password and SMS-code login, registration, password reset and phone
 * change. `openLogin` is the shared path to a login screen with the agreement ticked, and `code`
 * polls the backend for the SMS code it recorded for a phone. Assertions check the account records
 * and the `LoginSession` state the app keeps.
 */
package com.dalvatro.ajin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;

import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.LoginActivity;
import com.dalvatro.ajin.ui.activity.PasswordResetActivity;
import com.dalvatro.ajin.ui.activity.PhoneResetActivity;
import com.dalvatro.ajin.ui.activity.RegisterActivity;
import com.dalvatro.ajin.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.session.LoginSession;
import backend.Accounts;

/** The start of the app: privacy consent, login, registration, password and phone changes. */
public class StartTest extends AppTest {

    private Accounts accounts() {
        return backend.part(Accounts.class);
    }

    /** Waits for the code the backend sent to the phone. */
    private String code(String phone) {
        // The code is sent asynchronously, so the test polls until the backend has recorded one,
        // then reads it again.
        waitUntil(() -> accounts().lastCode(phone) != null);
        return accounts().lastCode(phone);
    }

    private LoginActivity openLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        // Accepting consent is what lets the splash screen go on to the login screen.
        consent.findViewById(R.id.splash_protocol_3_tv_start).performClick();
        LoginActivity login = next(splash, LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        return login;
    }

    @Test
    public void firstStartAsksConsentThenOpensLogin() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Declining finishes the splash screen without starting anything, and the later
        // `openLogin` shows that the next start asks again.
        consent.findViewById(R.id.splash_protocol_2_tv_colse).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(openLogin());
    }

    @Test
    public void passwordLoginNeedsTheAgreementAndTheRightPassword() {
        accounts().register("13800000001", "secret1");
        LoginActivity login = openLogin();
        CheckBox agreement = login.findViewById(R.id.cb_login_agreement);
        agreement.setChecked(false);
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_password, "secret1");
        click(login, R.id.btn_login_commit);
        // With the agreement unticked, the toast repeats the checkbox's own label and no screen is
        // started.
        waitForToast(agreement.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        agreement.setChecked(true);
        type(login, R.id.et_login_password, "wrong12");
        click(login, R.id.btn_login_commit);
        waitForToast("密码错误");
        // A wrong password leaves the session logged out, so the final login below is the one that
        // sets it.
        assertFalse(LoginSession.isLoggedIn());

        type(login, R.id.et_login_password, "secret1");
        click(login, R.id.btn_login_commit);
        next(login, HomeActivity.class);
        assertTrue(LoginSession.isLoggedIn());
        assertEquals(accounts().byPhone("13800000001").id, LoginSession.getId());
        assertEquals("13800000001", LoginSession.getPhone());
    }

    @Test
    public void smsCodeLoginCreatesTheAccount() {
        LoginActivity login = openLogin();
        // The switch changes the form to SMS-code mode, and that login creates the account for an
        // unknown phone.
        click(login, R.id.tv_login_switch_mode);
        type(login, R.id.et_login_phone, "13800000002");
        click(login, R.id.tv_login_send_code);
        type(login, R.id.et_login_code, code("13800000002"));
        click(login, R.id.btn_login_commit);
        next(login, HomeActivity.class);
        assertNotNull(accounts().byPhone("13800000002"));
    }

    @Test
    public void registerFillsTheLoginForm() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_register);
        runForResult(login, RegisterActivity.class, register -> {
            type(register, R.id.et_register_phone, "13800000003");
            click(register, R.id.tv_register_send_code);
            type(register, R.id.et_register_code, code("13800000003"));
            type(register, R.id.et_register_password, "secret3");
            type(register, R.id.et_register_password_again, "secret4");
            click(register, R.id.btn_register_commit);
            // Mismatched passwords are rejected with a toast before the matching pair is
            // submitted.
            waitForToast("两次输入的密码不一致");

            type(register, R.id.et_register_password_again, "secret3");
            click(register, R.id.btn_register_commit);
        });
        assertEquals("secret3", accounts().byPhone("13800000003").password);
        // The registration result fills the login screen's phone and password fields.
        assertEquals("13800000003", login.phoneView.getText().toString());
        assertEquals("secret3", login.passwordView.getText().toString());
    }

    @Test
    public void passwordResetChangesThePassword() {
        accounts().register("13800000004", "oldpass");
        LoginActivity login = openLogin();
        type(login, R.id.et_login_phone, "13800000004");
        click(login, R.id.tv_login_forget);
        PasswordResetActivity reset = next(login, PasswordResetActivity.class);
        click(reset, R.id.tv_reset_send_code);
        // A code that surely differs from the sent one is typed first: `111111` if the sent code
        // is `000000`, otherwise `000000`.
        type(reset, R.id.et_reset_code, "000000".equals(code("13800000004")) ? "111111" : "000000");
        type(reset, R.id.et_reset_password, "newpass");
        type(reset, R.id.et_reset_password_again, "newpass");
        click(reset, R.id.btn_reset_commit);
        waitForToast("验证码错误");

        type(reset, R.id.et_reset_code, accounts().lastCode("13800000004"));
        click(reset, R.id.btn_reset_commit);
        waitUntil(reset::isFinishing);
        assertEquals("newpass", accounts().byPhone("13800000004").password);
    }

    @Test
    public void phoneChangeNeedsBothCodes() {
        Accounts.User user = signIn("13800000005");
        PhoneResetActivity change = launch(PhoneResetActivity.class);
        // The phone change needs two codes, one sent to the current phone and one to the new
        // phone.
        click(change, R.id.tv_phone_reset_send_pre_code);
        type(change, R.id.et_phone_reset_phone, "13800000006");
        click(change, R.id.tv_phone_reset_send_code);
        type(change, R.id.et_phone_reset_pre_code, code("13800000005"));
        type(change, R.id.et_phone_reset_code, code("13800000006"));
        click(change, R.id.btn_phone_reset_commit);
        waitUntil(change::isFinishing);
        // The change shows both in the account record and in the session's phone.
        assertEquals("13800000006", user.phone);
        assertEquals("13800000006", LoginSession.getPhone());
    }
}
