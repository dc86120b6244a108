/*
 * Adapter for register results. onRegistered passes both strings unchanged and in order to
 * LoginActivity.onRegisterResult, and onCancel calls the empty RegisterCallbackHelper handler.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.LoginActivity;
import com.dalvatro.ajin.ui.activity.RegisterActivity;

public final class LoginRegisterCallback implements RegisterActivity.OnRegisterListener {
  private final LoginActivity activity;

  public LoginRegisterCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRegistered(String first, String second) {
    activity.onRegisterResult(first, second);
  }

  @Override
  public void onCancel() {
    RegisterCallbackHelper.cancelRegisterCallback(this);
  }
}
