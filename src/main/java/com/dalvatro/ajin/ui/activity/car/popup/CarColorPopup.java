/*
 * Fixed colour picker: the constructor builds a list of thirteen colour labels and binds them
 * through a ColorAdapter to the base popup's picker list. A tap passes the tapped label to the
 * listener, if one was given, and then calls a on the popup. The title comes from getTitleText
 * through the base constructor.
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
 *    desc   : 颜色
 */
public class CarColorPopup extends BaseCarPopup{
    public CarColorPopup(Context context, OnColorSelectListener listener) {
        super(context);
        // Insertion order is the display order, and the last entry is a catch-all choice.
        List<String> colorData = new ArrayList<>();
        colorData.add("白");
        colorData.add("黑");
        colorData.add("银");
        colorData.add("灰");
        colorData.add("红");
        colorData.add("紫");
        colorData.add("金");
        colorData.add("黄");
        colorData.add("棕");
        colorData.add("橙");
        colorData.add("蓝");
        colorData.add("绿");
        colorData.add("其他");

        ColorAdapter adapter = new ColorAdapter(d());
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                // The listener may be null; then the choice is not reported, but a still runs.
                if (null != listener) {
                    listener.onSelected(adapter.getItem(position));
                }
                // The call is qualified with the outer class because a bare a() inside this
                // anonymous class would resolve to the handler's own a method, and the no-argument
                // call would not compile there.
                CarColorPopup.this.a();
            }
        });
        // The adapter is attached before its items are set, and the list fills once setItems runs.
        getPickerView().setAdapter(adapter);
        adapter.setItems(colorData);
    }

    @Override
    public String getTitleText() {
        return "车辆颜色";
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {

    }

    public interface OnColorSelectListener {

        void onSelected(String taskType);
    }

    /**
     * Static, so it holds no reference to the popup; getItem in the holder comes from the
     * enclosing adapter.
     */
    public final static class ColorAdapter extends PagedAdapter<String> {

        public ColorAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorHolder();
        }

        public final class ColorHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {

            public final TextView nameView;
            public ColorHolder() {
                super(R.layout.picker_item);
                nameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int position) {
                // The label string is shown exactly as stored.
                nameView.setText(getItem(position));
            }
        }
    }
}
