/*
 * Lists the given orders in a popup. The constructor builds a title that carries the order count,
 * fills a vertical list through XingChengAdapter, and hands item clicks to the caller's listener.
 * refreshList later swaps in new items and calls P(). Each row shows the order kind, the status
 * with a relative start time, both addresses, and the price with its pay status.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;
import com.dalvatro.ajin.http.response.UserXCBean;

import com.hjq.base.BaseAdapter;
import app.map.base.PagedAdapter;
import app.dateutil.DateUtil;

import java.util.List;

public class XingChengPopup extends AppAnimationBasePopup {

    public FrameLayout closeLayout;
    public RecyclerView recyclerView;
    public TextView titleText;

    public XingChengAdapter adapter;

    public XingChengPopup(Context context,List<UserXCBean> items,BaseAdapter.OnItemClickListener listener) {
        super(context);
        f(R.layout.xing_cheng_popup);

        titleText = (TextView) findViewById(R.id.xing_cheng_title);
        closeLayout = (FrameLayout) findViewById(R.id.xing_cheng_close);
        recyclerView = (RecyclerView) findViewById(R.id.xing_cheng_recyclerView);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a();
            }
        });

        // With null items the constructor stops here, leaving the title as laid out and adapter
        // null, so getAdapter then returns null.
        if(items==null){
            return;
        }

        // The title is built from three segments with the count in the middle, and g() gets the
        // common_confirm_text_color value right after the count. For example, 3 items give "你有" +
        // "3" + "个进行中的订单".
        SpanUtils.with(titleText)
                .a((CharSequence) "你有")
                .a((CharSequence) (""+items.size()))
                .g(d().getResources().getColor(R.color.common_confirm_text_color))
                .a((CharSequence) "个进行中的订单")
                .b();


        adapter = new XingChengAdapter(d());
        adapter.setOnItemClickListener(listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(d()));
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
    }

    /**
     * Replaces the whole list with the given items before calling P(). It needs the adapter
     * created in the constructor.
     */
    public void refreshList(List<UserXCBean> items){
        adapter.setItems(items);
        P();
    }

    public XingChengAdapter getAdapter(){
        return adapter;
    }

    public class XingChengAdapter extends PagedAdapter<UserXCBean> {

        public XingChengAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public XingChengHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new XingChengHolder();
        }


        public class XingChengHolder extends BaseViewHolder {

            public RTextView labelText;
            public TextView titleText;
            public TextView startAddressText;
            public TextView endAddressText;
            public TextView priceText;

            public XingChengHolder() {
                super(R.layout.xing_cheng_adapter);

                bindViews();
            }

            private void bindViews() {
                labelText = findViewById(R.id.xing_cheng_adpter_label);
                titleText = findViewById(R.id.xing_cheng_adpter_title);
                startAddressText = findViewById(R.id.xing_cheng_adpter_startAddress);
                endAddressText = findViewById(R.id.xing_cheng_adpter_endAddress);
                priceText = findViewById(R.id.xing_cheng_jin_e);
            }

            @Override
            public void bind(int position) {
                UserXCBean data = XingChengAdapter.this.getItem(position);
                // Order type 2 is labelled "快送"; every other type, including unknown ones, gets
                // "顺风车".
                if(data.getOrderType()==2){
                    labelText.setText("快送");
                }else{
                    labelText.setText("顺风车");
                }
                // Status text and DateUtil's relative day-and-time are joined by a single space.
                titleText.setText(data.getStatusTxt()+" "+ DateUtil.relativeDayWithTime(data.getEarliestTime()));
                startAddressText.setText(data.getFullStartAddress());
                endAddressText.setText(data.getFullEndAddress());
                // The price gets the "元" unit, and the pay status goes on a second line. For
                // example, price 12.5 shows "12.5元" above its status text.
                priceText.setText(data.getPayPrice() + "元\n"+data.getPayStatusText());

            }
        }
    }
}
