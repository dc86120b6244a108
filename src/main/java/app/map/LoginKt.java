/*
 * Validates the login form held by a LoginFragment's activity and hands login or code requests to
 * c_2, with callbacks that update commitView. Both login paths run the same steps in order: check
 * the agreement box, then the 11-character phone number, then pass the phone to b1 under
 * login_phone, then check the second field and send the request with
 * fragment.createLoginCallback(). Each rejection shows the error state on commitView for 3000 and
 * returns before any request is sent.
 */
package app.map;

import android.view.animation.AnimationUtils;

import com.dalvatro.ajin.R;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.api.request.CaptchaRequest;
import app.api.request.LoginRequest;
import app.api.request.CodeLoginRequest;
import d.e.a.d.b1;
import d.l.d.c_2;
import d.l.d.m.a_2;

public final class LoginKt {
    /**
     * The fragment's activity is passed as the e_2 listener, so that activity type has to
     * implement e_2.
     */
    public static a_2 createLoginCallback(LoginFragment fragment) {
        return new LoginCallback(fragment, fragment.getActivity());
    }

    public static boolean isAgreementChecked(LoginFragment fragment) {
        return fragment.getAgreementView().isChecked();
    }

    public static void loginWithPassword(LoginFragment fragment) {
        // When the box is unchecked, the agreement view's own text is shown as the hint and no
        // other check runs.
        if (!fragment.isAgreementChecked()) {
            ToastUtils.c(fragment.getAgreementView().getText());
            fragment.getActivity().commitView.showError(3000L);
            return;
        }
        fragment.getActivity().hideKeyboard(fragment.getActivity().getCurrentFocus());
        // Length must be exactly 11: a 10-character entry shakes the phone field and is refused.
        if (fragment.getActivity().phoneView.getText().toString().length() != 11) {
            fragment.getActivity().phoneView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake_anim));
            fragment.getActivity().commitView.showError(3000L);
            fragment.getActivity().showMessageRes(com.dalvatro.ajin.R.string.common_phone_input_error);
            return;
        }
        // Runs before the password check, so the phone reaches b1 even when the password is then
        // refused.
        b1.c().b("login_phone", fragment.getActivity().phoneView.getText().toString());
        // Only a minimum length is enforced: 5 characters are refused, while 6 or more go through
        // with no upper bound.
        if (fragment.getActivity().passwordView.getText().toString().length() < 6) {
            fragment.getActivity().showMessage((CharSequence) "请输入6位以上的密码！");
            fragment.getActivity().commitView.showError(3000L);
        } else {
            c_2.g(fragment.getActivity()).a(new LoginRequest().setPhone(fragment.getActivity().phoneView.getText().toString()).setPassword(fragment.getActivity().passwordView.getText().toString())).a(fragment.createLoginCallback());
        }
    }

    /**
     * Same steps as loginWithPassword, except that the second field is codeView and it is sent as
     * a CodeLoginRequest.
     */
    public static void loginWithCode(LoginFragment fragment) {
        if (!fragment.isAgreementChecked()) {
            ToastUtils.c(fragment.getAgreementView().getText());
            fragment.getActivity().commitView.showError(3000L);
            return;
        }
        fragment.getActivity().hideKeyboard(fragment.getActivity().getCurrentFocus());
        if (fragment.getActivity().phoneView.getText().toString().length() != 11) {
            fragment.getActivity().phoneView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake_anim));
            fragment.getActivity().commitView.showError(3000L);
            fragment.getActivity().showMessageRes(com.dalvatro.ajin.R.string.common_phone_input_error);
            return;
        }
        b1.c().b("login_phone", fragment.getActivity().phoneView.getText().toString());
        // A short code also shakes codeView, which the password path does not do.
        if (fragment.getActivity().codeView.getText().toString().length() < 6) {
            fragment.getActivity().codeView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake_anim));
            fragment.getActivity().showMessageRes(com.dalvatro.ajin.R.string.common_code_error_hint);
            fragment.getActivity().commitView.showError(3000L);
        } else {
            c_2.g(fragment.getActivity()).a(new CodeLoginRequest().setPhone(fragment.getActivity().phoneView.getText().toString()).setCode(fragment.getActivity().codeView.getText().toString())).a(fragment.createLoginCallback());
        }
    }

    /**
     * Needs only a valid phone: there is no agreement check, no commitView error state and no b1
     * call, and the keyboard is hidden only after the length check passes.
     */
    public static void requestSmsCode(LoginFragment fragment) {
        if (fragment.getActivity().phoneView.getText().toString().length() != 11) {
            fragment.getActivity().phoneView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake_anim));
            fragment.getActivity().showMessageRes(com.dalvatro.ajin.R.string.common_phone_input_error);
            return;
        }
        fragment.getActivity().hideKeyboard(fragment.getActivity().getCurrentFocus());
        c_2.g(fragment.getActivity()).a(new CaptchaRequest().setPhone(fragment.getActivity().phoneView.getText().toString())).a(new SmsCodeCallback(fragment, fragment.getActivity()));
    }

    /**
     * Opens no dialog. It fills the agreement view with a prompt and three agreement titles, each
     * passed right before its span: LoginUserAgreementSpan, CooperationSpan, then PrivacySpan.
     */
    public static void showAgreementDialog(LoginFragment fragment) {
        SpanUtils.a(fragment.getAgreementView()).a((CharSequence) "请仔细阅读并同意").a((CharSequence) "《用户协议》").a(new LoginUserAgreementSpan(fragment)).a((CharSequence) "《合乘协议》").a(new CooperationSpan(fragment)).a((CharSequence) "及").a((CharSequence) "《隐私协议》").a(new PrivacySpan(fragment)).b();
    }
}
