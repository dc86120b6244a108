/*
 * Lists CarInfo records through a PagedAdapter. Each onCreateViewHolder call builds a new
 * CarStackHolder. Its constructor passes car_stack_adapter to the superclass and then resolves the
 * row's views once. Later, c(position) takes the item at that position and writes the licence
 * plate to a TextView and five further fields to SettingBars through d.
 */
package app.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.widget.layout.SettingBar;
import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.bean.CarInfo;
import d.l.b.e_2;

public class CarStackAdapter extends PagedAdapter<CarInfo> {


    public CarStackAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public CarStackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same holder, and the layout is chosen inside the holder's
        // constructor, not from parent.
        return new CarStackHolder();
    }

    public class CarStackHolder extends e_2<e_2<?>.e_3>.e_3 {

        public TextView licensePlateView;

        public SettingBar carTypeBar;
        public SettingBar seatNumBar;
        public SettingBar carColorBar;
        public SettingBar useNatureBar;
        public SettingBar userNameBar;



        public CarStackHolder() {
            super(R.layout.car_stack_adapter);
            // Lookups run after the super constructor has received the layout, so each later c
            // call reuses these references.
            initViews();
        }

        private void initViews() {
            licensePlateView = findViewById(R.id.car_stack_1_tv_license_plate);
            userNameBar = findViewById(R.id.car_stack_6_sb_car_user_name);
            carTypeBar = findViewById(R.id.car_stack_2_sb_car_type);
            seatNumBar = findViewById(R.id.car_stack_3_sb_seat_num);
            carColorBar = findViewById(R.id.car_stack_4_sb_car_color);
            useNatureBar = findViewById(R.id.car_stack_5_sb_use_car_nature);



        }

        @Override
        public void c(int position) {
            // The item's getters are used as returned, with no null checks here.
            CarInfo item = getItem(position);
            licensePlateView.setText(item.getLicensePlate());
            carTypeBar.d(item.getCarType());
            seatNumBar.d(item.getSeatNum());
            carColorBar.d(item.getCarColor());
            useNatureBar.d(item.getUseCarNature());
            userNameBar.d(item.getCarUserName());
        }
    }
}
