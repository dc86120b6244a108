/*
 * Lists PingJiaItem entries in a PagedAdapter. Each new PointsHolder uses
 * order_ping_jiaactivityadapter and resolves four TextViews once. c(position) writes the score,
 * amount, balance and tag of the item at that position.
 */
package app.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.bean.PingJiaItem;
import d.l.b.e_2;

public class PointsAdapter extends PagedAdapter<PingJiaItem> {

    public PointsAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public PointsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointsHolder();
    }

    public class PointsHolder extends e_2<e_2<?>.e_3>.e_3 {

        public TextView titleView;
        public TextView amountView;
        public TextView balanceView;
        public TextView tagView;

        public PointsHolder() {
            super(R.layout.order_ping_jiaactivityadapter);
            initViews();
        }

        private void initViews() {
            titleView = findViewById(R.id.wallet_record_adapte_1_tv_title);
            amountView = findViewById(R.id.wallet_record_adapte_2_tv_mount);
            balanceView = findViewById(R.id.wallet_record_adapte_3_tv_mount);
            tagView = findViewById(R.id.wallet_record_adapte_5_tv_tag);
        }

        @Override
        public void c(int position) {
            PingJiaItem item = getItem(position);
            // Appends 分 to the score, so a score of 5 shows as "5分".
            titleView.setText(item.getScore() + "分");
            // Amount, balance and tag are passed straight to setText, so their getters' return
            // type decides which setText overload runs.
            amountView.setText(item.getAmount());
            balanceView.setText(item.getBalance());
            tagView.setText( item.getTag());
        }
    }
}
