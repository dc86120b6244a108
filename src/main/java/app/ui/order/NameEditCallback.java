/*
 * Relays the name-edit dialog's results: a new name goes to PersonalDataFragment.onNameChanged,
 * which rewrites the name text only when it differs, and a cancel goes to ProfileHelper.
 */
package app.ui.order;

import app.ui.dialog.ProfileHelper;
import app.ui.dialog.ProfileView;

public final class NameEditCallback implements ProfileView.ProfileListener {
    private final PersonalDataFragment fragment;
    public NameEditCallback(PersonalDataFragment fragment) { this.fragment = fragment; }
    @Override public void onCancel(final d.l.b.f_2 baseDialog) { ProfileHelper.onCancel(this, baseDialog); }
    @Override public final void onNameChanged(final d.l.b.f_2 baseDialog, final String name) { fragment.onNameChanged(baseDialog, name); }
}
