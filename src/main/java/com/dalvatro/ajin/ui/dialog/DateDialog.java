/*
 * Date dialog on the date_dialog layout, driven by a builder whose setters change the title, the
 * button texts and the listener and return the builder for chaining. Both buttons go through one
 * onClick. It dismisses the dialog and then, if a listener is set, reports the picker's year,
 * month and day or the cancel.
 */
package com.dalvatro.ajin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

/**
 * Date picker dialog of the freight screens: a title, a year-month-day picker (today at first),
 * and confirm and cancel buttons; the listener hears the date picked (month counted from 1) or
 * the cancel.
 */
public final class DateDialog {

    /**
     * No instances; only the nested listener and builder are used.
     */
    private DateDialog() {
    }

    /** Told the date picked, or that the dialog was cancelled. */
    public interface OnDateSelectListener {

        void onDateSelected(f_2 dialog, int year, int month, int day);

        void onCancel(f_2 dialog);
    }

    public static final class DatePickerDialog extends f_2.b_2<DatePickerDialog> {

        private final TextView titleView;
        private final TextView confirmView;
        private final TextView cancelView;
        private final DatePicker picker;
        private OnDateSelectListener listener;

        public DatePickerDialog(@NonNull Context context) {
            super(context);
            setContentView(R.layout.date_dialog);
            titleView = findViewById(R.id.date_dialog_title);
            picker = findViewById(R.id.date_dialog_picker);
            confirmView = findViewById(R.id.date_dialog_confirm);
            cancelView = findViewById(R.id.date_dialog_cancel);
            // Both buttons share this builder as click listener; onClick tells them apart by
            // identity.
            confirmView.setOnClickListener(this);
            cancelView.setOnClickListener(this);
        }

        public DatePickerDialog setTitle(CharSequence title) {
            titleView.setText(title);
            return this;
        }

        public DatePickerDialog setConfirmText(CharSequence text) {
            confirmView.setText(text);
            return this;
        }

        public DatePickerDialog setCancelText(CharSequence text) {
            cancelView.setText(text);
            return this;
        }

        public DatePickerDialog setOnDateSelectListener(OnDateSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // Dismissal comes first whichever button was tapped, even when no listener is set.
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                // DatePicker months run from 0 to 11, so one is added: picking March gives
                // getMonth 2 and reports 3.
                listener.onDateSelected((f_2) getDialog(), picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
            } else if (view == cancelView) {
                listener.onCancel((f_2) getDialog());
            }
        }
    }
}
