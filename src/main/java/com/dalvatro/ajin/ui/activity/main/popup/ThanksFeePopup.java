/*
 * Picks a thanks fee, either one of three preset amounts or a typed custom amount, in a
 * bottom-anchored popup. Every control reports to onClick. The preset layouts and the input field
 * go to onItemSelected, which keeps one of the four selected. Submit uses those selection flags to
 * decide whether to send selectedFee or the input text to ThanksFeeListener.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

public class ThanksFeePopup extends AppAnimationBasePopup implements View.OnClickListener{

    public TextView number1Text;
    public TextView number2Text;
    public TextView number3Text;
    public RTextView submitButton;
    public ImageView closeButton;

    public RRelativeLayout diyLayout1;
    public RRelativeLayout diyLayout2;
    public RRelativeLayout diyLayout3;
    public REditText customInput;


    /**
     * Label of the last preset picked. Choosing the custom field marks that field selected but
     * leaves this value unchanged.
     */
    public String selectedFee;

    public final ThanksFeeListener feeListener;

    public ThanksFeePopup(@NonNull Context context, ThanksFeeListener listener) {
        super(context);
        f(R.layout.thanks_fee_popup);

        feeListener = listener;

        bindViews();

        t(Gravity.BOTTOM);
    }

    private void bindViews() {

        number1Text = findViewById(R.id.number_1);
        number2Text = findViewById(R.id.number_2);
        number3Text = findViewById(R.id.number_3);
        submitButton = findViewById(R.id.number_submit);
        closeButton = findViewById(R.id.number_close);
        customInput = findViewById(R.id.number_tet_4);

        diyLayout1 = findViewById(R.id.number_1_diy);
        diyLayout2 = findViewById(R.id.number_2_diy);
        diyLayout3 = findViewById(R.id.number_3_diy);

        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        customInput.setOnClickListener(this);
        diyLayout1.setOnClickListener(this);
        diyLayout2.setOnClickListener(this);
        diyLayout3.setOnClickListener(this);
    }

    private void onItemSelected(View view) {
        diyLayout1.setSelected(false);
        diyLayout2.setSelected(false);
        diyLayout3.setSelected(false);
        // All four are cleared so only the clicked control stays selected. The custom field
        // belongs to this group, so picking it unselects the presets.
        customInput.setSelected(false);

        if (view == diyLayout1) {
            selectedFee = number1Text.getText().toString();
            diyLayout1.setSelected(true);
        } else if (view == diyLayout2) {
            diyLayout2.setSelected(true);
            selectedFee = number2Text.getText().toString();
        } else if (view == diyLayout3) {
            diyLayout3.setSelected(true);
            selectedFee = number3Text.getText().toString();
        } else if (view == customInput) {
            customInput.setSelected(true);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == diyLayout1) {
            onItemSelected(v);
        } else if (v == diyLayout2) {
            onItemSelected(v);
        } else if (v == diyLayout3) {
            onItemSelected(v);
        } else if (v == customInput) {
            onItemSelected(v);
        } else if (v == submitButton) {
            if (feeListener != null) {
                // A selected preset wins; otherwise the typed text is sent, which also covers the
                // case where nothing was clicked. For example, a selected preset "5" sends "5",
                // while no preset and input "8" sends "8".
                if(diyLayout1.isSelected()||diyLayout3.isSelected()||diyLayout2.isSelected()){
                    if (TextUtils.isEmpty(selectedFee)) {
                        // An empty choice calls ToastUtils.c with a fixed message and returns
                        // before a() is reached.
                        ToastUtils.c("未选择感谢费");
                        return;
                    }

                    feeListener.onThanksFeeSubmit(selectedFee);
                }else{
                    if (TextUtils.isEmpty(customInput.getText())) {
                        ToastUtils.c("未选择感谢费");
                        return;
                    }
                    // The typed text is sent as it is, with no numeric check.
                    feeListener.onThanksFeeSubmit(customInput.getText().toString());
                }

                // With no listener, submit does nothing, not even a().
                a();
            }
        } else if (v == closeButton) {
            a();
        }
    }

    public interface ThanksFeeListener {
        void onThanksFeeSubmit(String fee);
    }
}
