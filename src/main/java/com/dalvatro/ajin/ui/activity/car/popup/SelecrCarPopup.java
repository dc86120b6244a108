/*
 * Car list popup: the constructor passes select_car_popup to f and sets up a vertical list with a
 * CarListAdapter. It then sends a CartListRequest tied to the given activity and, when the reply
 * arrives, puts data.getResult() into the adapter. Each row shows a licence plate, and a tap hands
 * that CarInfo to the listener and calls a on the popup. Unlike the picker popups, it extends
 * AppAnimationBasePopup directly and does not use BaseCarPopup.
 */
package com.dalvatro.ajin.ui.activity.car.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

import app.bean.CarInfo;
import app.api.model.ApiListResponse;
import app.api.request.CartListRequest;
import app.map.base.PagedAdapter;

/**
 *    desc   : 车辆选择弹窗
 */
public class SelecrCarPopup extends AppAnimationBasePopup {

    public RecyclerView recyclerView;

    /**
     * The same activity is passed to super, to the adapter and to the request.
     */
    public SelecrCarPopup(d.l.b.d_2 activity, OnCarSelectListener listener) {
        super(activity);
        f(R.layout.select_car_popup);

        recyclerView = findViewById(R.id.select_car_recyclerView);

        // LinearLayoutManager built from a context lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(d()));

        CarListAdapter adapter = new CarListAdapter(activity);
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                // The listener is called without a null check, so it must not be null.
                listener.onCarSelected(adapter.getItem(position));
                SelecrCarPopup.this.a();
            }
        });

        // The adapter is attached while still empty; rows appear once the request's reply fills
        // it.
        recyclerView.setAdapter(adapter);

        ((d.l.d.o.h_2)
                d.l.d.c_2.g(activity)
                        .a(new CartListRequest()))
                .a(new d.l.d.m.a_2<ApiListResponse<CarInfo>>(null) {
                    @Override
                    public void a(ApiListResponse<CarInfo> data) {
                        // Replaces the adapter's items with the reply's list.
                        adapter.setItems(data.getResult());
                    }
                });
    }


    /**
     * Inner, not static, so each adapter keeps a reference to its popup.
     */
    public final class CarListAdapter extends PagedAdapter<CarInfo> {


        public CarListAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CarListHolder();
        }

        public final class CarListHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {

            public TextView titleView;

            public CarListHolder() {
                super(R.layout.select_popup_adapter);
                initView();
            }

            private void initView() {
                titleView = findViewById(R.id.select_popup_adapter_title);
            }

            @Override
            public void c(int position) {
                // Each row shows only the car's licence plate from getLicensePlate.
                titleView.setText(getItem(position).getLicensePlate());
            }
        }
    }

    /**
     * Receives the whole CarInfo object, not just the plate text.
     */
    public interface OnCarSelectListener {

        void onCarSelected(CarInfo data);
    }
}
