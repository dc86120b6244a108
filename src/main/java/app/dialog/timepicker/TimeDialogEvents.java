package app.dialog.timepicker;

import d.l.b.f_2;

public final class TimeDialogEvents {

    public static void notifyDismiss(TimePickerDialogs.TimeSelectListener listener, f_2 dialog) {
        // nothing to do by default
    }
}
