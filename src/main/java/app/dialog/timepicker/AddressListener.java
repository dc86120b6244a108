/*
 * Callback contract for position changes and address results, which are delivered as two strings
 * through a TextSink.
 */
package app.dialog.timepicker;

import androidx.annotation.NonNull;

public interface AddressListener {

    void onPositionChanged(int position);

    void onAddressParsed(String type, @NonNull TextSink sink);

    void onAddressPicked(@NonNull AddressListener.TextSink sink);

    /**
     * Receives the two pieces AddressFiller produces, one for each setter.
     */
    interface TextSink {
        void setStart(String textView);
        void setEnd(String textView);
    }
}
