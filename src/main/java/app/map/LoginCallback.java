/*
 * Handles the replies to a login request for a LoginFragment's activity. When the call starts it
 * shows progress on commitView. On success it saves the login data first and only then sends a
 * UserInfoRequest through c_2 with a nested a_2 handler. That handler saves the profile and
 * schedules the success state and the move to HomeActivity. A failure at either step shows the
 * error state for 3000. The listener given to the constructor goes to the superclass, while the
 * nested handler gets null, and b(Call) does nothing.
 */
package app.map;

import com.dalvatro.ajin.http.response.UserInfoBean;
import com.dalvatro.ajin.ui.activity.HomeActivity;

import app.bean.LoginResult;
import app.api.model.ApiResponse;
import app.api.request.UserInfoRequest;
import app.session.LoginSession;
import app.driver.spread.MainFragment;
import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.d.m.e_2;

import okhttp3.Call;

public class LoginCallback extends a_2<ApiResponse<LoginResult>> {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment, e_2 listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void a(Call call) {
        this.fragment.getActivity().commitView.showProgress();
    }

    @Override
    public void a(ApiResponse<LoginResult> apiResponse) {
        LoginSession.saveLogin(apiResponse.getData());
        c_2.g(this.fragment.getActivity()).a(new UserInfoRequest()).a(new a_2<ApiResponse<UserInfoBean>>(null) {
            @Override
            public void a(ApiResponse<UserInfoBean> apiResponse2) {
                // The profile is saved as the Mine tab does. The success state appears after
                // 1000 ms and HomeActivity opens 1000 ms later, about 2 s in total.
                LoginSession.saveUserInfo(apiResponse2.getData());
                LoginCallback.this.fragment.getActivity().postDelayed(() -> {
                    LoginCallback.this.fragment.getActivity().commitView.showSucceed();
                    LoginCallback.this.fragment.getActivity().postDelayed(() -> {
                        HomeActivity.start(LoginCallback.this.fragment.getActivity(), MainFragment.class);
                        LoginCallback.this.fragment.getActivity().finish();
                    }, 1000L);
                }, 1000L);
            }

            @Override
            public void a(Exception exc) {
                LoginCallback.this.fragment.getActivity().commitView.showError(3000L);
            }
        });
    }

    /**
     * Unlike the nested handler, this one runs the superclass handler first and then shows the
     * error state.
     */
    @Override
    public void a(Exception exc) {
        super.a(exc);
        this.fragment.getActivity().commitView.showError(3000L);
    }

    @Override
    public void b(Call call) {
    }
}
