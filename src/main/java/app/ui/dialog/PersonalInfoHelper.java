package app.ui.dialog;

import d.l.b.f_2;

/**
 * Default handling of {@link PersonalInfoView.PersonalInfoListener} events that a listener leaves
 * alone.
 */
public final class PersonalInfoHelper {

    private PersonalInfoHelper() {
    }

    /** Cancelling needs nothing further by default. */
    public static void onCancel(PersonalInfoView.PersonalInfoListener listener, f_2 dialog) {
    }
}
