/*
 * Feeds DriverXCBean rows into a RecyclerView through PagedAdapter. onCreateViewHolder builds a
 * new DriverViewHolder, which inflates one row layout and keeps five child views. Its c method
 * then reads the bean at the given position and fills two of them.
 */
package app.pack.driver.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;

import d.l.b.e_2;
import app.map.base.PagedAdapter;

public class DriverListAdapter extends PagedAdapter<DriverXCBean> {


    public DriverListAdapter(@NonNull Context context) {
        super(context);
    }


    @NonNull
    @Override
    public DriverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder and layout.
        return new DriverViewHolder();
    }

    /**
     * An inner, non-static class, so getItem from the enclosing adapter can be called in c.
     */
    public class DriverViewHolder extends e_2<e_2<?>.e_3>.e_3 {
        public ImageView logoView;
        public TextView userNameView;
        public RTextView submitView;
        public TextView titleView;
        public TextView carTypeView;

        public DriverViewHolder() {
            super(R.layout.pack_3_fragment_adapter);
            titleView = findViewById(R.id.pack_3_fragment_adapter_1_tv_title);
            logoView = findViewById(R.id.pack_3_fragment_adapter_2_iv_logo);
            carTypeView = findViewById(R.id.pack_3_fragment_adapter_3_tv_carType);
            userNameView = findViewById(R.id.pack_3_fragment_adapter_4_tv_userName);
            submitView = findViewById(R.id.pack_3_fragment_adapter_5_tv_submit);
        }


        @Override
        public void c(int position) {
            DriverXCBean bean = getItem(position);
            // Colour and type are joined by one space: colour "White" and type "Van" give "White
            // Van". A null getter prints as the text "null" through string concatenation.
            carTypeView.setText(bean.getCarColor() + " " + bean.getCarType());
            userNameView.setText(bean.getUsername());
        }
    }


}
