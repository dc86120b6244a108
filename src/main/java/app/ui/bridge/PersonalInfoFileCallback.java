/*
 * Adapter for the personal-info dialog. onRegionChanged forwards the dialog and its three strings,
 * in order, to PersonalDataActivity.onPersonalInfoSelected, and a cancel goes to
 * PersonalInfoHelper.onCancel along with this listener.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.PersonalDataActivity;

import app.ui.dialog.PersonalInfoHelper;
import app.ui.dialog.PersonalInfoView;
import d.l.b.f_2;

public final class PersonalInfoFileCallback implements PersonalInfoView.PersonalInfoListener {
  private final PersonalDataActivity activity;

  public PersonalInfoFileCallback(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(f_2 dialog) {
    PersonalInfoHelper.onCancel(this, dialog);
  }

  @Override
  public final void onRegionChanged(f_2 dialog, String first, String second, String third) {
    activity.onPersonalInfoSelected(dialog, first, second, third);
  }
}
