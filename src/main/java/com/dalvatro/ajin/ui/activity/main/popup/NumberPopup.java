/*
 * Lets the user pick one of four number options in a bottom-anchored popup and submit it with the
 * checkbox state. Clicks on the four option layouts go through onClick to onItemSelected, which
 * keeps a single layout selected and copies that option's label into selectedNumber. Submit then
 * hands selectedNumber and checkBox.isChecked() to NumberSelectListener. hideCheckBox can be
 * chained right after construction because the constructor binds the views.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

public class NumberPopup extends AppAnimationBasePopup implements View.OnClickListener {

    public TextView numberText1;
    public TextView numberText2;
    public TextView numberText3;
    public TextView numberText4;
    public RTextView submitButton;
    public ImageView closeButton;

    public RRelativeLayout diyLayout1;
    public RRelativeLayout diyLayout2;
    public RRelativeLayout diyLayout3;
    public RRelativeLayout diyLayout4;
    public AppCompatCheckBox checkBox;

    /**
     * Text of the last chosen option, copied from its TextView at click time. It stays null until
     * an option is clicked, and a later change to the label is not reflected.
     */
    public String selectedNumber;

    public final NumberSelectListener selectListener;

    public NumberPopup(@NonNull Context context, NumberSelectListener listener) {
        super(context);
        f(R.layout.number_popup);

        selectListener = listener;

        bindViews();

        t(Gravity.BOTTOM);
    }

    private void bindViews() {

        numberText1 = findViewById(R.id.number_1);
        numberText2 = findViewById(R.id.number_2);
        numberText3 = findViewById(R.id.number_3);
        numberText4 = findViewById(R.id.number_4);
        submitButton = findViewById(R.id.number_submit);
        closeButton = findViewById(R.id.number_close);

        diyLayout1 = findViewById(R.id.number_1_diy);
        diyLayout2 = findViewById(R.id.number_2_diy);
        diyLayout3 = findViewById(R.id.number_3_diy);
        diyLayout4 = findViewById(R.id.number_4_diy);
        checkBox = findViewById(R.id.number_cb);

        diyLayout1.setOnClickListener(this);
        diyLayout2.setOnClickListener(this);
        diyLayout3.setOnClickListener(this);
        diyLayout4.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Clears all four selections first, so exactly one layout ends up selected. For example,
     * clicking diyLayout3 after diyLayout1 leaves only diyLayout3 selected and sets selectedNumber
     * to numberText3's text.
     */
    private void onItemSelected(View view) {
        diyLayout1.setSelected(false);
        diyLayout2.setSelected(false);
        diyLayout3.setSelected(false);
        diyLayout4.setSelected(false);

        if (view == diyLayout1) {
            selectedNumber = numberText1.getText().toString();
            diyLayout1.setSelected(true);
        } else if (view == diyLayout2) {
            diyLayout2.setSelected(true);
            selectedNumber = numberText2.getText().toString();
        } else if (view == diyLayout3) {
            diyLayout3.setSelected(true);
            selectedNumber = numberText3.getText().toString();
        } else if (view == diyLayout4) {
            diyLayout4.setSelected(true);
            selectedNumber = numberText4.getText().toString();
        }
    }

    /**
     * Only hides the checkbox; submit still reads its isChecked() value.
     */
    public NumberPopup hideCheckBox() {
        checkBox.setVisibility(View.GONE);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == diyLayout1) {
            onItemSelected(v);
        } else if (v == diyLayout2) {
            onItemSelected(v);
        } else if (v == diyLayout3) {
            onItemSelected(v);
        } else if (v == diyLayout4) {
            onItemSelected(v);
        } else if (v == submitButton) {
            if (selectListener != null) {
                // With a listener and no option chosen, submit returns before a(). With no
                // listener, a() runs even if nothing was chosen.
                if (TextUtils.isEmpty(selectedNumber)) {
                    return;
                }
                selectListener.onNumberSelected(selectedNumber, checkBox.isChecked());
            }
            a();
        } else if (v == closeButton) {
            a();
        }
    }

    public interface NumberSelectListener {
        void onNumberSelected(String number, boolean selected);
    }
}
