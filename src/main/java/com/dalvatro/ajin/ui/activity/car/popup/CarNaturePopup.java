/*
 * Picker for the vehicle usage type: the constructor lists seven usage labels and binds them
 * through a NatureAdapter to the base popup's picker list. A tap hands the tapped label to the
 * stored listener, if there is one, and then calls a on the popup. The title comes from
 * getTitleText through the base constructor.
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
 *    desc   : 使用性质
 */
public class CarNaturePopup extends BaseCarPopup{

    /**
     * May be null; the tap handler checks it before calling it.
     */
    public final OnNatureSelectListener listener;

    public CarNaturePopup(Context context, OnNatureSelectListener listener) {
        super(context);
        this.listener = listener;

        // The labels are shown in this order, with the catch-all choice last, and the listener
        // receives the displayed text itself.
        List<String> licensePlate = new ArrayList<>();
        licensePlate.add("非营运");
        licensePlate.add("营转非");
        licensePlate.add("出租转非");
        licensePlate.add("预约出租转非");
        licensePlate.add("营运");
        licensePlate.add("预约出租客运");
        licensePlate.add("其他");

        NatureAdapter adapter = new NatureAdapter(d());
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                if (null != listener) {
                    listener.onSelected(adapter.getItem(position));
                }
                // Runs whether or not a listener was given.
                CarNaturePopup.this.a();
            }
        });
        // Uses the PickerLayoutManager installed by the base constructor.
        getPickerView().setAdapter(adapter);
        adapter.setItems(licensePlate);
    }

    @Override
    public String getTitleText(){
        return "使用性质";
    }

    /**
     * Left empty: the choice comes from the tap handler, not from scroll selection.
     */
    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {

    }

    public interface OnNatureSelectListener {

        void onSelected(String taskType);
    }

    /**
     * Static nested adapter with no link to the popup; each holder binds one label.
     */
    public final static class NatureAdapter extends PagedAdapter<String> {

        public NatureAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public NatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NatureHolder();
        }

        public final class NatureHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {

            public final TextView nameView;
            public NatureHolder() {
                super(R.layout.picker_item);
                nameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int position) {
                // Shows the label text unchanged.
                nameView.setText(getItem(position));
            }
        }
    }
}
