/*
 * Adapter for the profile dialog. A name change passes the dialog and the entered text to
 * PersonalDataActivity.onProfileInput, and a cancel goes to ProfileHelper.onCancel along with this
 * listener and the dialog.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.PersonalDataActivity;

import app.ui.dialog.ProfileHelper;
import app.ui.dialog.ProfileView;
import d.l.b.f_2;

public final class PersonalInfoCallback implements ProfileView.ProfileListener {
  private final PersonalDataActivity activity;

  public PersonalInfoCallback(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(f_2 dialog) {
    ProfileHelper.onCancel(this, dialog);
  }

  @Override
  public final void onNameChanged(f_2 dialog, String content) {
    activity.onProfileInput(dialog, content);
  }
}
