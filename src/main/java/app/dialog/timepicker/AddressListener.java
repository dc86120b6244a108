package app.dialog.timepicker;

import b.b.i0;

public interface AddressListener {

    void onPositionChanged(int position);

    void onAddressParsed(String type, @i0 TextSink sink);

    void onAddressPicked(@i0 AddressListener.TextSink sink);

    interface TextSink {
        void setStart(String textView);
        void setEnd(String textView);
    }
}
