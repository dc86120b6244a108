/*
 * Shows a paged list of CarBrand entries that mixes group title rows with brand rows.
 * getItemViewType turns each entry's type into a view type, and onCreateViewHolder picks the
 * holder for it. Each holder's c override then fills its views from getItem at the given position.
 */
package app.car.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dalvatro.ajin.R;

import d.l.b.e_2;
import app.map.base.PagedAdapter;
import app.bean.CarBrand;

/**
 * 车辆类型
 */
public class CarTypeAdapter extends PagedAdapter<CarBrand> {

    public CarTypeAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 is a group title. Every other type value, such as 0 or 2, falls through to 0
        // and becomes a brand row.
        if (getItem(position).getType() == 1) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public e_2<?>.e_3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type here is the one produced by getItemViewType, so 1 maps to the group title
        // layout and anything else to the brand layout.
        if (viewType == 1) {
            return new CarTypeGroupHolder();
        }
        return new CarTypeItemHolder();
    }

    /**
     * 车辆品牌Item
     */
    public class CarTypeItemHolder extends e_2<?>.e_3 {

        public TextView typeName;
        public ImageView typeLogo;

        public CarTypeItemHolder() {
            super(R.layout.car_type_select_list_adapter);
            initViews();
        }

        private void initViews() {
            typeName = findViewById(R.id.car_type_name);
            typeLogo = findViewById(R.id.car_type_logo);

        }

        @Override
        public void c(int position) {
            typeName.setText(getItem(position).getName());
            // Glide is tied to typeLogo's view and loads the entry's logo straight into it.
            Glide.with(typeLogo).load(getItem(position).getLogo())
                    .into(typeLogo);
        }
    }


    /**
     * 分组标题
     */
    public class CarTypeGroupHolder extends e_2<?>.e_3 {

        public TextView groupTitle;


        public CarTypeGroupHolder() {
            super(R.layout.car_type_select_type_adapter);
            initViews();
        }

        private void initViews() {
            groupTitle = findViewById(R.id.car_type_grop);

        }

        @Override
        public void c(int position) {
            groupTitle.setText(getItem(position).getTypeString());
        }
    }

}
