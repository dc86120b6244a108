/*
 * Three-field address dialog on the input_dialog layout, the same layout InputDialog uses. The
 * builder reuses the layout's first input for the province and makes the second and third visible
 * for city and district. Both buttons route to the builder's onClick, which dismisses first and
 * then reports to the optional listener either the three trimmed texts or a cancel. Callers chain
 * setTitle and setListener before showing.
 */
package com.dalvatro.ajin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

/**
 * Address dialog of the freight screens: province, city and district typed in, with confirm and
 * cancel buttons; the listener hears the three parts or the cancel.
 */
public final class AddressDialog {

    /**
     * No instances; only the nested listener and builder are used.
     */
    private AddressDialog() {
    }

    /** Told the address confirmed, or that the dialog was cancelled. */
    public interface OnAddressSelectListener {

        void onAddressSelected(f_2 dialog, String province, String city, String area);

        void onCancel(f_2 dialog);
    }

    public static final class AddressPickerDialog extends f_2.b_2<AddressPickerDialog> {

        private final TextView titleView;
        private final EditText provinceView;
        private final EditText cityView;
        private final EditText areaView;
        private final TextView confirmView;
        private final TextView cancelView;
        private OnAddressSelectListener listener;

        public AddressPickerDialog(@NonNull Context context) {
            super(context);
            setContentView(R.layout.input_dialog);
            titleView = findViewById(R.id.input_dialog_title);
            provinceView = findViewById(R.id.input_dialog_input);
            cityView = findViewById(R.id.input_dialog_input_2);
            areaView = findViewById(R.id.input_dialog_input_3);
            confirmView = findViewById(R.id.input_dialog_confirm);
            cancelView = findViewById(R.id.input_dialog_cancel);
            provinceView.setHint("省");
            cityView.setHint("市");
            areaView.setHint("区/县");
            // Both extra inputs are shown here; InputDialog, on the same layout, leaves them as
            // the layout sets them.
            cityView.setVisibility(View.VISIBLE);
            areaView.setVisibility(View.VISIBLE);
            confirmView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public AddressPickerDialog setTitle(CharSequence title) {
            titleView.setText(title);
            return this;
        }

        public AddressPickerDialog setListener(OnAddressSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Taken before dismiss so the listener gets the dialog that was shown.
            f_2 dialog = (f_2) getDialog();
            dismiss();
            // Without a listener, a tap only closes the dialog.
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                // Each part is trimmed; an empty field reaches the listener as an empty string,
                // never null.
                listener.onAddressSelected(dialog, provinceView.getText().toString().trim(),
                        cityView.getText().toString().trim(), areaView.getText().toString().trim());
            } else if (view == cancelView) {
                listener.onCancel(dialog);
            }
        }
    }
}
