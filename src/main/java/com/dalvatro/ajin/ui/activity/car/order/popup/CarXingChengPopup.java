/*
 * Lists the driver's in-progress orders. The constructor builds the title around the order count
 * and fills a DriverOrderAdapter that forwards item clicks to the caller's listener; updateList
 * swaps in a new list.
 */
package com.dalvatro.ajin.ui.activity.car.order.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;
import com.dalvatro.ajin.http.response.DriverXCBean;

import app.car.order.adapter.DriverOrderAdapter;
import d.l.b.e_2;

import java.util.List;

public class CarXingChengPopup extends AppAnimationBasePopup {

    public DriverOrderAdapter adapter;
    public TextView titleText;
    public FrameLayout closeLayout;
    public RecyclerView recyclerView;

    public CarXingChengPopup(Context context, List<DriverXCBean> datas, e_2.c_2 listener) {
        super(context);

        f(R.layout.xing_cheng_popup);
        initViews();

        // Wired before the null check, so the close control responds even when no list was given.
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarXingChengPopup.this.a();
            }
        });

        // A null list returns before the title and adapter are set up, and adapter stays null.
        if (datas==null) return;
        // The title joins fixed text, the list size and more text, with a colour resource applied
        // right after the count; a list of three puts "3" between the two pieces.
        SpanUtils.a(titleText)
                .a("你有")
                .a(""+datas.size())
                .g(d().getResources().getColor(R.color.common_confirm_text_color))
                .a("个进行中的订单")
                .b();

        adapter = new DriverOrderAdapter(d());
        adapter.a(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(d()));
        recyclerView.setAdapter(adapter);
        adapter.setItems(datas);
    }

    private void initViews() {
        titleText = findViewById(R.id.xing_cheng_title);
        closeLayout = findViewById(R.id.xing_cheng_close);
        recyclerView = findViewById(R.id.xing_cheng_recyclerView);
    }

    public DriverOrderAdapter getAdapter() {
        return adapter;
    }

    /**
     * Works only if the constructor got a non-null list, because adapter is created only in that
     * case.
     */
    public void updateList(List<DriverXCBean> datas) {
        adapter.setItems(datas);

        P();
    }
}
