/*
 * Lists AMap PoiItem search results, showing the item's string form as the address and the
 * province plus city as the road line. Each bind reads the item at the position again for each
 * field and logs it first.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;

public class EndAddressAdapter extends PagedAdapter<PoiItem> {
    public EndAddressAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public EndAddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EndAddressHolder();
    }

    public class EndAddressHolder extends BaseViewHolder {
        public TextView address;
        public TextView road;

        public EndAddressHolder() {
            super(R.layout.mian_end_address_adapter);
            bindViews();
        }

        private void bindViews() {
            address = findViewById(R.id.main_end_address_adapter_1_address);
            road = findViewById(R.id.main_end_address_adapter_2_daolu);
        }

        @Override
        public void bind(int position) {
            // Logs with an empty tag, so filtering the log by tag will not find these lines.
            Log.i("", getItem(position).toString());
            address.setText(getItem(position).toString());

            // Province and city are joined with no separator between them.
            road.setText(getItem(position).getProvinceName()+ getItem(position).getCityName());
        }
    }
}
