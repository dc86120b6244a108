/*
 * Lists OrderInfo records in a PagedAdapter. Each new MeOrderHolder uses me_order_fragment_adapter
 * and resolves six views once. c(position) builds a title from the earliest time and the order
 * type, then fills the car, start address, end address and status views. The pay status view is
 * looked up but not written in c.
 */
package app.ui.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.bean.OrderInfo;
import app.dateutil.DateUtil;
import d.l.b.e_2;

public class MeOrderAdapter extends PagedAdapter<OrderInfo> {

    public MeOrderAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MeOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MeOrderHolder();
    }

    public class MeOrderHolder extends e_2<e_2<?>.e_3>.e_3 {

        public TextView titleView;
        /**
         * An RTextView from the ruffian library, set with plain setText like the others.
         */
        public RTextView carView;
        public TextView startAddressView;
        public TextView endAddressView;
        public TextView statusView;
        public TextView payStatusView;

        public MeOrderHolder() {
            super(R.layout.me_order_fragment_adapter);
            initViews();
        }

        private void initViews() {
            titleView = findViewById(R.id.me_ordr_framgnet_adapter_1_tv_title);
            carView = findViewById(R.id.me_ordr_framgnet_adapter_2_tv_car);
            startAddressView = findViewById(R.id.me_ordr_framgnet_adapter_3_tv_startAddress);
            endAddressView = findViewById(R.id.me_ordr_framgnet_adapter_4_tv_endAddress);
            statusView = findViewById(R.id.me_ordr_framgnet_adapter_5_tv_status);
            payStatusView = findViewById(R.id.me_ordr_framgnet_adapter_6_tv_pay_status);
        }

        @Override
        public void c(int position) {
            OrderInfo orderInfo = getItem(position);

            // The earliest time is formatted by DateUtil.relativeDayWithTime and joined to the
            // order type text with " · " between them.
            titleView.setText(DateUtil.relativeDayWithTime(orderInfo.getEarliestTime()) + " · " + orderInfo.getOrderTypeText());
            // The car view shows the trip type, not a car field.
            carView.setText(orderInfo.getTripType());
            startAddressView.setText(orderInfo.getStartAddress());
            endAddressView.setText(orderInfo.getEndAddress());
            // The status text comes straight from getStatusTxt, with no mapping here.
            statusView.setText(orderInfo.getStatusTxt());

        }
    }
}
