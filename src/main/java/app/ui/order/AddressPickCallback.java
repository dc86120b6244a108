/*
 * Adapts the region picker's listener to PersonalDataFragment: a picked region goes to the
 * fragment's onRegionChanged, which updates the stored province, city and district together, and a
 * cancel is handed to PersonalInfoHelper.
 */
package app.ui.order;

import app.ui.dialog.PersonalInfoHelper;
import app.ui.dialog.PersonalInfoView;

public final class AddressPickCallback implements PersonalInfoView.PersonalInfoListener {
    private final PersonalDataFragment fragment;
    public AddressPickCallback(PersonalDataFragment fragment) { this.fragment = fragment; }
    @Override public final void onRegionChanged(final d.l.b.f_2 baseDialog, final String province, final String city, final String region) { fragment.onRegionChanged(baseDialog, province, city, region); }
    @Override public void onCancel(final d.l.b.f_2 baseDialog) { PersonalInfoHelper.onCancel(this, baseDialog); }
}
