/*
 * Stateless dialog listener shared through a single instance. Confirm calls
 * SettingActivity.onSettingConfirm with the dialog, and cancel goes to SettingHelper.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.SettingActivity;

import app.ui.view.SettingHelper;
import app.ui.dialog.MessageDialog;
import d.l.b.f_2;

public final class SettingCallback implements MessageDialog.OnListener {
  /**
   * The private constructor makes this field the only instance.
   */
  public static final SettingCallback INSTANCE = new SettingCallback();

  private SettingCallback() {
  }

  @Override
  public void onCancel(f_2 dialog) {
    SettingHelper.cancelSettingListener(this, dialog);
  }

  @Override
  public final void onConfirm(f_2 dialog) {
    SettingActivity.onSettingConfirm(dialog);
  }
}
