package app.ui.dialog;

import d.l.b.f_2;

/**
 * Default handling of {@link ProfileView.ProfileListener} events that a listener leaves alone.
 */
public final class ProfileHelper {

    private ProfileHelper() {
    }

    /** Cancelling needs nothing further by default. */
    public static void onCancel(ProfileView.ProfileListener listener, f_2 dialog) {
    }
}
