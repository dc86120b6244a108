/*
 * Lists driver trip orders from DriverXCBean entries as two row kinds that share one layout.
 * getItemViewType hands each order's raw type to onCreateViewHolder, which picks the tagged holder
 * for type 2 and the plain holder for any other type. Both holders look up the same status and
 * address views and fill them from getItem at the bound position. Only the tagged holder touches
 * the tag view.
 */
package app.car.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;

import d.l.b.e_2;
import app.map.base.PagedAdapter;

/**
 * 订单列表
 */
public class DriverOrderAdapter extends PagedAdapter<DriverXCBean> {


    public DriverOrderAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the item's raw order type. onCreateViewHolder below shows 2 as the tagged row and any other value,
     * including unknown ones, as a plain order row.
     */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).getOrderType();
    }

    @NonNull
    @Override
    public e_2<?>.e_3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 类型 2 的订单显示快送标签
        if (viewType == 2) {
            return new DriverServiceOrderHolder();
        }
        return new DriverOrderHolder();
    }


    /**
     * Row for type 2 orders. It inflates the same car_order_adapter layout as DriverOrderHolder
     * and also finds the kuaisong_tag view.
     */
    public class DriverServiceOrderHolder extends e_2<?>.e_3 {

        public TextView serviceText;

        public FrameLayout addressClickLayout;
        public TextView startAddressText;
        public TextView endAddressText;
        public View tagView;

        public DriverServiceOrderHolder() {
            super(R.layout.car_order_adapter);
            initViews();
        }

        private void initViews() {

            serviceText = findViewById(R.id.car_order_adapter_1_service_text);

            addressClickLayout = findViewById(R.id.car_order_3_addressClick);
            startAddressText = findViewById(R.id.car_order_adapter_2_tv_startAddress);
            endAddressText = findViewById(R.id.car_order_adapter_3_tv_endAddress);
            tagView = findViewById(R.id.kuaisong_tag);
        }

        @Override
        public void c(int position) {

            DriverXCBean orderXCBean = getItem(position);
            serviceText.setText(orderXCBean.getStatusTxt());
            // Visibility is set on every bind rather than once, so the tag is shown whatever state
            // the view was left in.
            tagView.setVisibility(View.VISIBLE);
            startAddressText.setText(orderXCBean.getFullStartAddress());
            endAddressText.setText(orderXCBean.getFullEndAddress());
        }
    }


    /**
     * Row for any order type other than 2, such as 0, 1 or 3. It never looks up kuaisong_tag, so
     * that view keeps whatever visibility the layout gives it.
     */
    public class DriverOrderHolder extends e_2<?>.e_3 {

        public TextView serviceText;

        public FrameLayout addressClickLayout;
        public TextView startAddressText;
        public TextView endAddressText;

        public DriverOrderHolder() {
            super(R.layout.car_order_adapter);
            initViews();
        }

        private void initViews() {

            serviceText = findViewById(R.id.car_order_adapter_1_service_text);

            addressClickLayout = findViewById(R.id.car_order_3_addressClick);
            startAddressText = findViewById(R.id.car_order_adapter_2_tv_startAddress);
            endAddressText = findViewById(R.id.car_order_adapter_3_tv_endAddress);

        }

        @Override
        public void c(int position) {

            // Text comes straight from the bean's status and full address getters, and nothing is
            // formatted here.
            DriverXCBean orderXCBean = getItem(position);
            serviceText.setText(orderXCBean.getStatusTxt());
            startAddressText.setText(orderXCBean.getFullStartAddress());
            endAddressText.setText(orderXCBean.getFullEndAddress());
        }
    }
}
