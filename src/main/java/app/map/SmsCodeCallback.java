package app.map;

import com.dalvatro.ajin.ui.activity.LoginActivity;

import app.api.model.ApiResponse;

import d.l.d.m.a_2;
import d.l.d.m.e_2;

/**
 * Result of asking for an SMS code on the login form: the code is on its way, so the send button
 * counts down before it can ask again.
 */
public class SmsCodeCallback extends a_2<ApiResponse<Void>> {

    public final LoginFragment fragment;

    public SmsCodeCallback(LoginFragment fragment, e_2 listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void a(ApiResponse<Void> response) {
        fragment.getActivity().showMessage("验证码已发送，请注意查收");
        LoginActivity.startCountdown(fragment.getActivity(), fragment.getActivity().sendCodeView);
    }
}
