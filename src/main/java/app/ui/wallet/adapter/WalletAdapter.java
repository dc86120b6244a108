/*
 * Lists WalletRecordInfo entries in a PagedAdapter using the same wallet_record_adapter layout and
 * view ids as WalletRecordAdapter. Each WalletHolder resolves four TextViews once. c(position)
 * writes the title, balance and tag of the item, and the amount with a 元 suffix.
 */
package app.ui.wallet.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.bean.WalletRecordInfo;
import d.l.b.e_2;

public class WalletAdapter extends PagedAdapter<WalletRecordInfo> {

    public WalletAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WalletHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WalletHolder();
    }

    /**
     * Holds the four row views, which the constructor resolves once so each rebind only sets text.
     */
    public class WalletHolder extends e_2<e_2<?>.e_3>.e_3 {

        public TextView titleView;
        public TextView amountView;
        public TextView balanceView;
        public TextView tagView;

        public WalletHolder() {
            super(R.layout.wallet_record_adapter);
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
            WalletRecordInfo item = getItem(position);
            titleView.setText(item.getTitle());
            // The amount is concatenated with 元, so an amount of 8.5 shows as "8.5元".
            amountView.setText(item.getAmount() + "元");
            balanceView.setText(item.getBalance());
            // The tag is written here, so rows from this adapter show all four fields.
            tagView.setText(item.getTag());
        }
    }
}
