/*
 * Builds a three-wheel picker from the REGIONS table. Provinces are the distinct first columns in
 * table order, cities are the second columns of that province's rows, and districts are the rest
 * of the matching row. Turning a wheel refills the wheels to its right and sets them back to their
 * first entry, so the name arrays track what is on screen. Confirm reads each wheel's index into
 * its array and reports the three names.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: province, city and district wheels over a short built-in list; confirm hands over
 * the three names, cancel closes without them.
 */
public final class PersonalInfoView {

    /** Each row: province, city, then the city's districts. */
    private static final String[][] REGIONS = {
            {"北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区"},
            {"上海市", "上海市", "黄浦区", "徐汇区", "静安区", "浦东新区"},
            {"广东省", "广州市", "天河区", "越秀区", "海珠区", "白云区"},
            {"广东省", "深圳市", "福田区", "罗湖区", "南山区", "宝安区"},
            {"广东省", "佛山市", "禅城区", "南海区", "顺德区"},
            {"浙江省", "杭州市", "上城区", "西湖区", "滨江区"},
            {"浙江省", "宁波市", "海曙区", "江北区", "鄞州区"},
            {"江苏省", "南京市", "玄武区", "秦淮区", "鼓楼区"},
            {"江苏省", "苏州市", "姑苏区", "吴中区", "虎丘区"},
            {"四川省", "成都市", "锦江区", "青羊区", "武侯区"},
    };

    private PersonalInfoView() {
    }

    public interface PersonalInfoListener {

        void onRegionChanged(f_2 dialog, String province, String city, String district);

        void onCancel(f_2 dialog);
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private final TextView titleView;
        private final NumberPicker provinceView;
        private final NumberPicker cityView;
        private final NumberPicker districtView;
        private final TextView cancelView;
        private final TextView confirmView;
        /**
         * The names now shown on each wheel; a wheel's value is an index into its array.
         */
        private String[] provinces;
        private String[] cities;
        private String[] districts;
        private PersonalInfoListener listener;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.personal_info_dialog);
            titleView = findViewById(R.id.tv_personal_info_title);
            provinceView = findViewById(R.id.np_personal_info_province);
            cityView = findViewById(R.id.np_personal_info_city);
            districtView = findViewById(R.id.np_personal_info_district);
            cancelView = findViewById(R.id.tv_personal_info_cancel);
            confirmView = findViewById(R.id.tv_personal_info_confirm);
            cancelView.setOnClickListener(this);
            confirmView.setOnClickListener(this);

            // Collects distinct provinces in first-seen order: the ten rows give six, and the
            // three 广东省 rows add it once.
            List<String> names = new ArrayList<>();
            for (String[] row : REGIONS) {
                if (!names.contains(row[0])) {
                    names.add(row[0]);
                }
            }
            provinces = names.toArray(new String[0]);
            fill(provinceView, provinces);
            // This runs before the listeners are attached and also fills the district wheel, so
            // the dialog opens on the first province, its first city and that city's districts.
            showCities();
            // The listeners ignore the old and new values and reread the wheels; a province change
            // rebuilds the districts too, via showCities.
            provinceView.setOnValueChangedListener((picker, oldVal, newVal) -> showCities());
            cityView.setOnValueChangedListener((picker, oldVal, newVal) -> showDistricts());
        }

        public Builder setTitle(CharSequence text) {
            titleView.setText(text);
            return this;
        }

        /** Turns the province wheel to this province, if the list has it. */
        public Builder setProvince(String province) {
            // An unknown name leaves every wheel as it was. A match refills the city and district
            // wheels from their first entries.
            int index = indexOf(provinces, province);
            if (index >= 0) {
                provinceView.setValue(index);
                showCities();
            }
            return this;
        }

        /** Turns the city wheel to this city of the chosen province, if the list has it. */
        public Builder setCity(String city) {
            // Only the cities of the province now on the wheel are searched, so setProvince comes
            // first. For example, 广东省 then 深圳市 finds index 1.
            int index = indexOf(cities, city);
            if (index >= 0) {
                cityView.setValue(index);
                showDistricts();
            }
            return this;
        }

        public Builder setListener(PersonalInfoListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Rebuilds the cities in table order; for 浙江省 that is 杭州市 then 宁波市, and the city wheel
         * returns to 杭州市 before the districts are rebuilt.
         */
        private void showCities() {
            List<String> names = new ArrayList<>();
            for (String[] row : REGIONS) {
                // Reads the chosen province through the wheel's index, so the province wheel must
                // already be filled.
                if (row[0].equals(provinces[provinceView.getValue()])) {
                    names.add(row[1]);
                }
            }
            cities = names.toArray(new String[0]);
            fill(cityView, cities);
            showDistricts();
        }

        private void showDistricts() {
            String province = provinces[provinceView.getValue()];
            String city = cities[cityView.getValue()];
            for (String[] row : REGIONS) {
                if (row[0].equals(province) && row[1].equals(city)) {
                    // The districts are every entry after the first two of the row matching both
                    // province and city; 佛山市's row of five gives three.
                    districts = new String[row.length - 2];
                    System.arraycopy(row, 2, districts, 0, districts.length);
                }
            }
            fill(districtView, districts);
        }

        private static void fill(NumberPicker picker, String[] values) {
            // The old names go first, so that a shorter list never meets a larger maximum.
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            // A list of three names gives the range 0 to 2, which the names set next must cover.
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
            // Every refill starts the wheel at its first entry, which is why turning a wheel
            // resets the ones after it.
            picker.setValue(0);
        }

        private static int indexOf(String[] values, String value) {
            for (int i = 0; i < values.length; i++) {
                // Compares with equals on each entry, so a null name matches nothing and gives -1,
                // which the setters treat as no change.
                if (values[i].equals(value)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void onClick(View view) {
            f_2 dialog = getDialog();
            dismiss();
            if (listener == null) {
                return;
            }
            if (view == confirmView) {
                // Each index is resolved against the array that wheel was filled from, so the
                // names are the ones on screen at the tap.
                listener.onRegionChanged(dialog, provinces[provinceView.getValue()],
                        cities[cityView.getValue()], districts[districtView.getValue()]);
            } else {
                // Any click that is not confirm, the cancel text included, reports onCancel.
                listener.onCancel(dialog);
            }
        }
    }
}
