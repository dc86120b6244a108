/*
 * Helpers that read a time string from DateParser, split it on colons and hand the first two
 * pieces to an AddressListener.TextSink, first piece to setEnd and second to setStart.
 */
package app.dialog.timepicker;

import java.text.ParseException;

import app.dateutil.DateParser;

/**
 * Default behaviour for {@link AddressListener}.
 */
public final class AddressFiller {
    public static void setDefaultAddress(AddressListener timeListener, AddressListener.TextSink sink) {
        // The string DateParser gives for "HH:mm" must contain a colon; with none, split returns
        // one element and strs[1] throws.
        String datamin = DateParser.parseDefault("HH:mm");

        String[] strs = datamin.split(":");
        sink.setEnd(strs[0]);
        sink.setStart(strs[1]);
    }


    public static void setAddressFromString(AddressListener listener, String str, AddressListener.TextSink sink)  {
        try {
            String datamin = DateParser.parseWith(str,"HH:mm:ss");

            String[] strs = datamin.split(":");
            sink.setEnd(strs[0]);
            sink.setStart(strs[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    public static void onPositionClicked(AddressListener listener, int position) {
    }


}
