/*
 * A car search form shown as a popup, with text inputs for brand, type, mileage and price ranges
 * and other specs, plus text views filled by address and date pickers. The constructor calls
 * bindViews, which assigns every view field and attaches all click handlers, so the fields stay
 * null until it returns. Cancel empties all eighteen entry views without calling a(), and submit
 * only calls a(). Values leave the views in onDismiss, which writes each one into the single
 * queryData object that getQueryData returns, so a caller reads the criteria after the popup is
 * dismissed.
 */
package com.dalvatro.ajin.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;

import com.dalvatro.ajin.http.request.CarQueryData;
import com.dalvatro.ajin.ui.dialog.AddressDialog.AddressPickerDialog;
import com.dalvatro.ajin.ui.dialog.AddressDialog.OnAddressSelectListener;
import com.dalvatro.ajin.ui.dialog.DateDialog.DatePickerDialog;
import com.dalvatro.ajin.ui.dialog.DateDialog.OnDateSelectListener;

import d.l.b.f_2;

import l.d.d.c_2;
import l.d.d.i_2;

import razerdp.basepopup.BasePopupWindow;

public class CarQuery_3Popup extends BasePopupWindow {

    public CarQuery_3Popup(Context context) {
        super(context);
        g(R.layout.car_query_3_1_popup);
        f(0);
        u(5);
        c(false);
        bindViews();
    }


    /**
     * These are the entry views of the form. Each one is assigned in bindViews, cleared in
     * clearInputs and read in onDismiss, so adding a field means updating all three places.
     */
    public REditText brandInput;
    public REditText typeInput;
    public REditText mileageStartInput;
    public REditText mileageEndInput;
    public REditText priceStartInput;
    public REditText priceEndInput;
    /**
     * Nobody types into this view; its text comes from the date picker opened when it is clicked.
     */
    public RTextView onCardTimeView;
    public REditText displacementInput;
    public REditText gearBoxInput;
    public REditText cylinderInput;
    public RTextView emissionStandardsView;
    public REditText longWidthHighInput;
    public REditText seatNumberInput;
    public REditText transferCountInput;
    public REditText isRepayDebtsInput;
    public REditText colorInput;
    /**
     * This view's text comes from the address picker opened when it is clicked.
     */
    public RTextView cardAddressView;
    public RTextView carAddressView;
    public RTextView cancelView;
    public RTextView submitView;



    /**
     * The ids must be bound to fields before the listeners are attached, because each
     * setOnClickListener call below runs on a field that stays null until it is assigned here.
     */
    private void bindViews() {
        brandInput = b(R.id.car_query_3_1_ret_brand);
        typeInput = b(R.id.car_query_3_2_ret_type);
        mileageStartInput = b(R.id.car_query_3_4_ret_mileageStart);
        mileageEndInput = b(R.id.car_query_3_4_tv_ret_mileageEnd);
        priceStartInput = b(R.id.car_query_3_5_ret_piceStart);
        priceEndInput = b(R.id.car_query_3_5_ret_piceEnd);
        onCardTimeView = b(R.id.car_query_3_6_onCardTime);
        displacementInput = b(R.id.car_query_3_7_displacement);
        gearBoxInput = b(R.id.car_query_3_8_gearBox);
        cylinderInput = b(R.id.car_query_3_9_cylinder);
        emissionStandardsView = b(R.id.car_query_3_10_emissionStandards);
        longWidthHighInput = b(R.id.car_query_3_11_longWidthHigh);
        seatNumberInput = b(R.id.car_query_3_12_seatNumber);
        transferCountInput = b(R.id.car_query_3_15_transferCount);
        isRepayDebtsInput = b(R.id.car_query_3_16_isRepayDebts);
        colorInput = b(R.id.car_query_3_17_color);


        cardAddressView = b(R.id.car_query_3_13_cardAddress);
        carAddressView = b(R.id.car_query_3_14_carAddress);

        cancelView = b(R.id.carQuer_3_coles);
        submitView = b(R.id.carQuer_3_submit);


        // Cancel goes through the static clearForm, which empties every entry view but leaves
        // queryData unchanged until the next dismiss.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearForm(CarQuery_3Popup.this);
            }
        });

        // Submit does not read the form; the values reach queryData only in onDismiss.
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a();
            }
        });

        cardAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker dialog is built on each click, so no picker state carries over
                // between openings.
                AddressPickerDialog dialog = new AddressPickerDialog(d());
                dialog.setTitle(d().getString(R.string.address_title));

                dialog.setListener(new OnAddressSelectListener() {
                    @Override
                    public void onCancel(f_2 pickerView) {

                    }

                    @Override
                    public void onAddressSelected(f_2 pickerView, String province, String city, String county) {
                        // When province and city match, the city is dropped so the name is not
                        // repeated. For example, province P, city P and county C give PC, while
                        // city Q gives PQC.
                        if (province.equals(city)) {
                            city = "";
                        }
                        cardAddressView.setText(province + city + county);
                    }

                });
                dialog.show();
            }
        });

        onCardTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(d());
                dialog.setTitle(d().getString(R.string.date_title));
                dialog.setConfirmText(d().getString(R.string.common_confirm));
                dialog.setCancelText(d().getString(R.string.common_cancel));

                dialog.setOnDateSelectListener(new OnDateSelectListener() {
                    @Override
                    public void onCancel(f_2 pickerView) {

                    }

                    @Override
                    public void onDateSelected(f_2 pickerView, int year, int month, int day) {
                        // The numbers are joined as the picker passes them, with no zero padding,
                        // so 2021, 7 and 3 become 2021-7-3.
                        onCardTimeView.setText(year + "-" + month + "-" + day);
                    }

                });
                dialog.show();
            }
        });
    }

    /**
     * The cancel handler uses this static entry point, and it delegates to the private clearInputs
     * of the given popup.
     */
    public static void clearForm(CarQuery_3Popup popupWindow) {
        popupWindow.clearInputs();
    }

    private void clearInputs() {
        // Passing null to setText leaves each view showing empty text. These are the same eighteen
        // views that onDismiss reads.
        brandInput.setText(null);
        typeInput.setText(null);
        mileageStartInput.setText(null);
        mileageEndInput.setText(null);
        priceStartInput.setText(null);
        priceEndInput.setText(null);
        onCardTimeView.setText(null);
        displacementInput.setText(null);
        gearBoxInput.setText(null);
        cylinderInput.setText(null);
        emissionStandardsView.setText(null);
        longWidthHighInput.setText(null);
        seatNumberInput.setText(null);
        transferCountInput.setText(null);
        isRepayDebtsInput.setText(null);
        colorInput.setText(null);

        cardAddressView.setText(null);
        carAddressView.setText(null);
    }

    @Override
    public Animation K() {
        return c_2.a().a(i_2.C).a();
    }

    @Override
    public Animation c(int gravity, int direction) {
        // This slides vertically from an offset of direction pixels to zero over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, direction, 0);
        animation.setDuration(500);
        return animation;
    }

    /**
     * The object is created with the popup and updated through its setters on every dismiss, so
     * getQueryData always returns the same instance.
     */
    public CarQueryData queryData = new CarQueryData();

    public CarQueryData getQueryData() {
        return queryData;
    }

    @Override
    public void onDismiss() {
        // Each view's current text is stored before super.onDismiss runs, so the values are in
        // place before the base dismissal handling.
        queryData.a(brandInput.getText());
        queryData.t(typeInput.getText());
        queryData.m(mileageStartInput.getText());
        queryData.j(mileageEndInput.getText());
        queryData.n(priceStartInput.getText());
        queryData.k(priceEndInput.getText());
        queryData.o(onCardTimeView.getText());
        queryData.e(displacementInput.getText());
        queryData.g(gearBoxInput.getText());/*变速箱*/
        queryData.d(cylinderInput.getText());
        queryData.f(emissionStandardsView.getText());
        queryData.i(longWidthHighInput.getText());
        queryData.p(seatNumberInput.getText());
        queryData.b(cardAddressView.getText());
        queryData.l(carAddressView.getText());
        queryData.s(transferCountInput.getText());
        queryData.c(colorInput.getText());
        queryData.h(isRepayDebtsInput.getText());/*是否还款*/
        super.onDismiss();
    }
}
