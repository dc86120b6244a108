/*
 * Shows Coupon entries in a PagedAdapter. Each new CouponHolder uses my_coupon_activity_adapter
 * and resolves its four views once. c(position) fills a slanted tag, the name, an expiry line and
 * a price from the item at that position.
 */
package app.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.widget.view.SlantedTextView;
import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.bean.Coupon;
import d.l.b.e_2;

public class CouponAdapter extends PagedAdapter<Coupon> {

    public CouponAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponHolder();
    }

    public class CouponHolder extends e_2<e_2<?>.e_3>.e_3 {

        public SlantedTextView tagView;
        public TextView nameView;
        public TextView validityView;
        public TextView priceView;

        public CouponHolder() {
            super(R.layout.my_coupon_activity_adapter);
            initViews();
        }

        private void initViews() {
            tagView = findViewById(R.id.iv_coupon_tv);
            nameView = findViewById(R.id.iv_coupon_3_tv_name);
            validityView = findViewById(R.id.iv_coupon_2_tv_addtime);
            priceView = findViewById(R.id.iv_coupon_1_tv_pice);
        }

        @Override
        public void c(int position) {
            Coupon item = getItem(position);
            // The status label goes to the slanted view through its a method, not setText.
            tagView.a(item.getStatusLabel());
            nameView.setText(item.getName());
            // Prefixes the end time with a "valid until:" label.
            validityView.setText("有效期至：" + item.getEndTime());
            // Concatenation uses BigDecimal.toString, which keeps the scale: a value of 12.50
            // shows as "12.50元", not "12.5元".
            priceView.setText(item.getValueAsBigDecimal() + "元");
        }
    }
}
