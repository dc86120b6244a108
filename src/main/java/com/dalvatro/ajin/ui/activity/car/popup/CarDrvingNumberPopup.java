/*
 * Picker for the permitted passenger count: the constructor lists the counts 1 to 7 as strings and
 * binds them through a NumberAdapter to the base popup's picker list. A tap hands the tapped
 * string to the stored listener, if there is one, and then calls a on the popup. Callers that need
 * a number must parse the string, for example "5" to 5.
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
 *    desc   : 准载人数
 */
public class CarDrvingNumberPopup extends BaseCarPopup{

    /**
     * May be null; the tap handler checks it before calling it.
     */
    public final OnNumberSelectListener listener;

    public CarDrvingNumberPopup(Context context, OnNumberSelectListener listener) {
        super(context);
        this.listener = listener;

        // Seven entries, "1" through "7", kept as text so they share the String adapter pattern of
        // the other pickers.
        List<String> licensePlate = new ArrayList<>();
        licensePlate.add("1");
        licensePlate.add("2");
        licensePlate.add("3");
        licensePlate.add("4");
        licensePlate.add("5");
        licensePlate.add("6");
        licensePlate.add("7");

        NumberAdapter adapter = new NumberAdapter(d());
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                if (null != listener) {
                    // Passes the string value, not the position; for example, a tap on position 0
                    // sends "1".
                    listener.onSelected(adapter.getItem(position));
                }
                // Runs whether or not a listener was given.
                CarDrvingNumberPopup.this.a();
            }
        });
        getPickerView().setAdapter(adapter);
        adapter.setItems(licensePlate);
    }

    @Override
    public String getTitleText(){
        return "准载人数";
    }

    /**
     * Left empty: the choice comes from the tap handler, not from scroll selection.
     */
    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {

    }

    public interface OnNumberSelectListener {

        void onSelected(String taskType);
    }

    /**
     * Static nested adapter with no link to the popup.
     */
    public final static class NumberAdapter extends PagedAdapter<String> {

        public NumberAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public NumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NumberHolder();
        }

        public final class NumberHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {

            public final TextView nameView;
            public NumberHolder() {
                super(R.layout.picker_item);
                nameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int position) {
                // Shows the count text unchanged.
                nameView.setText(getItem(position));
            }
        }
    }
}
