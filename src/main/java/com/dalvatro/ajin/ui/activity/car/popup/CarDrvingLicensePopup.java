/*
 * Picker for the permitted licence class: the constructor lists six class codes, A2, A3, B1, B2,
 * C1 and C2, and binds them through a LicenseAdapter to the base popup's picker list. A tap hands
 * the tapped code to the stored listener, if there is one, and then calls a on the popup. The
 * listener is kept in a final field.
 */
package com.dalvatro.ajin.ui.activity.car.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 准驾车型
 */
public class CarDrvingLicensePopup extends BaseCarPopup{

    /**
     * May be null; the tap handler checks it before calling it.
     */
    public final OnLicenseSelectListener listener;

    public CarDrvingLicensePopup(Context context, OnLicenseSelectListener listener) {
        super(context);
        this.listener = listener;

        // The codes are shown in this order, and the listener receives the same string that is
        // displayed.
        List<String> licensePlate = new ArrayList<>();
        licensePlate.add("A2");
        licensePlate.add("A3");
        licensePlate.add("B1");
        licensePlate.add("B2");
        licensePlate.add("C1");
        licensePlate.add("C2");

        LicenseAdapter adapter = new LicenseAdapter(d());
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                if (null != listener) {
                    listener.onSelected(adapter.getItem(position));
                }
                // Runs whether or not a listener was given.
                CarDrvingLicensePopup.this.a();
            }
        });
        // Uses the PickerLayoutManager installed by the base constructor.
        getPickerView().setAdapter(adapter);
        adapter.setItems(licensePlate);
    }

    @Override
    public String getTitleText(){
        return "准驾车型";
    }

    /**
     * Left empty: the choice comes from the tap handler, not from scroll selection.
     */
    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {

    }

    public interface OnLicenseSelectListener {

        void onSelected(String taskType);
    }

    /**
     * Static nested adapter with no link to the popup; each holder binds one code string.
     */
    public final static class LicenseAdapter extends PagedAdapter<String> {

        public LicenseAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public LicenseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LicenseHolder();
        }

        public final class LicenseHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {

            public final TextView nameView;
            public LicenseHolder() {
                super(R.layout.picker_item);
                nameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int position) {
                // Shows the code string unchanged.
                nameView.setText(getItem(position));
            }
        }
    }
}
