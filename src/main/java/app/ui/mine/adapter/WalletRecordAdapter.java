/*
 * Lists WalletRecordInfo entries in a PagedAdapter using wallet_record_adapter. Each
 * WalletRecordHolder resolves its four views once. c(position) writes the title, the amount with a
 * 分 suffix and the balance of the item at that position.
 */
package app.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.bean.WalletRecordInfo;
import d.l.b.e_2;

public class WalletRecordAdapter extends PagedAdapter<WalletRecordInfo> {

    public WalletRecordAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public  WalletRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new  WalletRecordHolder();
    }

    public class WalletRecordHolder extends e_2<e_2<?>.e_3>.e_3 {

        public TextView titleView;
        public TextView amountView;
        public TextView balanceView;
        public TextView tagView;

        public  WalletRecordHolder() {
            super(R.layout.wallet_record_adapter);
            initViews();
        }

        private void initViews() {
            titleView = findViewById(R.id.wallet_record_adapte_1_tv_title);
            amountView = findViewById(R.id.wallet_record_adapte_2_tv_mount);
            balanceView = findViewById(R.id.wallet_record_adapte_3_tv_mount);
            tagView = findViewById(R.id.wallet_record_adapte_5_tv_tag);
        }

        /**
         * The tag view is resolved but c writes nothing to it, so it keeps whatever the layout or
         * an earlier bind gave it.
         */
        @Override
        public void c(int position) {
            WalletRecordInfo item = getItem(position);
            titleView.setText(item.getTitle());
            // An amount of 30 shows as "30分".
            amountView.setText(item.getAmount() + "分");
            balanceView.setText(item.getBalance());
        }
    }
}
