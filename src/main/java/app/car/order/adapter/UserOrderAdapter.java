/*
 * Lists passenger orders from UserXCBean entries as either ride rows or delivery rows, and both
 * kinds inflate user_xc_order_adapter. getItemViewType passes each order's raw type to
 * onCreateViewHolder, which makes type 2 a delivery row and any other value a ride row. Each
 * holder's c override reads the item at the position. It writes a time range, addresses, the
 * price, an optional thank-fee line and a masked passenger phone into its views.
 */
package app.car.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserXCBean;

import d.l.b.e_2;
import app.map.base.PagedAdapter;
import app.dateutil.DateUtil;
import app.session.LoginSession;

import java.math.BigDecimal;

/**
 * 乘客订单列表适配器
 */
public class UserOrderAdapter extends PagedAdapter<UserXCBean> {

    public UserOrderAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The raw order type is used as the view type, so each distinct order type value gets its
        // own recycling pool even though only 2 is treated differently.
        return getItem(position).getOrderType();
    }

    @NonNull
    @Override
    public e_2<?>.e_3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new UserDeliveryOrderHolder();
        }
        return new UserRideOrderHolder();
    }

    /**
     * Ride row: it shows the passenger count, trip type text and mileage alongside the shared
     * fields.
     */
    public class UserRideOrderHolder extends e_2<?>.e_3 {

        public TextView earliestTimeText;

        public TextView peopleNumText;

        public TextView orderTypeText;
        public TextView startAddressText;
        public TextView endAddressText;

        public TextView payPriceText;
        public TextView thankPriceText;
        public TextView passengerPhoneText;

        public UserRideOrderHolder() {
            super(R.layout.user_xc_order_adapter);
            initViews();
        }

        private void initViews() {

            earliestTimeText = findViewById(R.id.user_xc_order_1_tv_earliest_time);

            peopleNumText = findViewById(R.id.user_xc_order_2_tv_people_num);

            orderTypeText = findViewById(R.id.user_xc_order_3_tv_order_type);
            startAddressText = findViewById(R.id.user_xc_order_3_tv_start_address);
            endAddressText = findViewById(R.id.user_xc_order_4_tv_end_address);

            payPriceText = findViewById(R.id.user_xc_order_5_tv_pay_price);
            thankPriceText = findViewById(R.id.user_xc_order_6_tv_thank_price);

            passengerPhoneText = findViewById(R.id.user_xc_order_7_tv_passenger_phone);

        }

        @Override
        public void c(int position) {

            UserXCBean orderXCBean = getItem(position);

            // DateUtil.dateRange combines the earliest and latest times into the single text of
            // the time field.
            earliestTimeText.setText(DateUtil.dateRange(orderXCBean.getEarliestTime(),
                    orderXCBean.getLatestTime()));

            // A count of 3 shows as 3人.
            peopleNumText.setText(orderXCBean.getPeopleNum() + "人");

            // Concatenating with an empty string turns the trip type text into a String, and a
            // null value would show as the word null.
            orderTypeText.setText("" + orderXCBean.getTripTypeText());
            startAddressText.setText(orderXCBean.getFullStartAddress());
            // The mileage is appended after the end address on the same line, following the 距离:
            // label.
            endAddressText.setText(orderXCBean.getFullEndAddress() + "距离:" +
                    orderXCBean.getMileageText());

            // A pay price of 25 shows as 25元.
            payPriceText.setText(orderXCBean.getPayPrice() + "元");
            /**
             * 判断是否有感谢费
             */
            if (orderXCBean.getThankPriceValue().compareTo(new BigDecimal("0")) == 1) {
                // The thank fee line is written only when the value is strictly above zero. Zero
                // or negative clears thankPriceText.
                SpanUtils.a(thankPriceText)
                        .a("已添加感谢费")
                        .a(orderXCBean.getThankPrice()).g(ContextCompat.getColor(getContext(), R.color.red))
                        .a("元")
                        .b();
            } else {
                // Clearing matters because holders are reused. Without it, a row with no thank fee
                // could keep the text of an earlier order.
                thankPriceText.setText("");
            }

            // The number is shown through LoginSession.maskPhone and never raw.
            String encryptPhone = LoginSession.maskPhone(orderXCBean.getPassengerPhone());
            passengerPhoneText.setText(encryptPhone);
        }
    }


    /**
     * Delivery row for order type 2. It uses the same layout and view ids as the ride row, but the
     * people-count view becomes a 送货 label and no mileage is appended.
     */
    public class UserDeliveryOrderHolder extends e_2<?>.e_3 {
        public TextView earliestTimeText;

        public TextView peopleNumText;

        public TextView orderTypeText;
        public TextView startAddressText;
        public TextView endAddressText;

        public TextView payPriceText;
        public TextView thankPriceText;
        public TextView passengerPhoneText;

        public UserDeliveryOrderHolder() {
            super(R.layout.user_xc_order_adapter);
            initViews();
        }

        private void initViews() {

            earliestTimeText = findViewById(R.id.user_xc_order_1_tv_earliest_time);

            peopleNumText = findViewById(R.id.user_xc_order_2_tv_people_num);

            orderTypeText = findViewById(R.id.user_xc_order_3_tv_order_type);
            startAddressText = findViewById(R.id.user_xc_order_3_tv_start_address);
            endAddressText = findViewById(R.id.user_xc_order_4_tv_end_address);

            payPriceText = findViewById(R.id.user_xc_order_5_tv_pay_price);
            thankPriceText = findViewById(R.id.user_xc_order_6_tv_thank_price);

            passengerPhoneText = findViewById(R.id.user_xc_order_7_tv_passenger_phone);

        }

        @Override
        public void c(int position) {

            UserXCBean orderXCBean = getItem(position);

            earliestTimeText.setText(
                    DateUtil.dateRange(
                    orderXCBean.getEarliestTime(),
                    orderXCBean.getLatestTime()
            )
            );

            // The people count is not shown for deliveries, and the text is reset before the label
            // is built into the same view.
            peopleNumText.setText("");


            SpanUtils.a(peopleNumText)
                    .a(" 送货 ")
                    .g(ContextCompat.getColor(getContext(), R.color.white))
                    .a(12,true)
                    .b();

            // The home_title drawable becomes the label's background and is set on each bind.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.home_title);
            peopleNumText.setBackground(drawable);

            startAddressText.setText(orderXCBean.getFullStartAddress());
            // Unlike the ride row, the end address is shown without a distance.
            endAddressText.setText(orderXCBean.getFullEndAddress());

            payPriceText.setText(orderXCBean.getPayPrice() + "元");
            /**
             * 感谢费大于 0 时显示感谢费
             */
            try {
                // Unlike the ride row, the thank-fee check sits in a try block. A failure in
                // reading or comparing the value is printed, and binding continues to the phone
                // line.
                BigDecimal thankPriceValue = orderXCBean.getThankPriceValue();
                if (thankPriceValue.compareTo(new BigDecimal(0)) > 0) {
                    SpanUtils.a(thankPriceText)
                            .a("已添加感谢费")
                            .a(orderXCBean.getThankPrice()).g(ContextCompat.getColor(getContext(), R.color.red))
                            .a("元")
                            .b();
                } else {
                    thankPriceText.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The masked phone is written the same way as in the ride row.
            String encryptPhone = LoginSession.maskPhone(orderXCBean.getPassengerPhone());
            passengerPhoneText.setText(encryptPhone);
        }
    }
}
