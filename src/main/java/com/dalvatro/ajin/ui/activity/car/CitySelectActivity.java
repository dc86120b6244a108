/*
 * Shows a lettered city list loaded from a raw JSON resource and returns the tapped city name to
 * the caller. initData parses the JSON with Gson into CityData and flattens each group into a
 * header row of type 1 followed by its city rows. It then gives that list to CityAdapter, which
 * chooses a header or a city view holder by row type. Tapping a city puts it in the "city" extra
 * of the result and finishes, and start passes that extra on to the listener. The WaveSideBar
 * scrolls the list to the header that matches a touched letter.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.hjq.base.BaseActivity;
import com.dalvatro.ajin.R;

import app.annotation.DebugLog;
import app.map.base.MakeBaseActivity;
import app.map.base.PagedAdapter;
import d.e.a.d.t;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CitySelectActivity extends MakeBaseActivity {

    public static final String TAG = CitySelectActivity.class.getName();

    public WaveSideBar sideBar;
    public RecyclerView recyclerView;

    public interface OnProvinceSelectListener {

        /**
         * 选择监听
         */
        void onCitySelected(String conunty);
    }

    @Override
    public void initData() {

        CityAdapter adapter = new CityAdapter(getSelf());
        // Header rows are told apart here by name, not by type. A one-letter name is taken as a
        // header and ignored, so tapping it neither returns a result nor closes the screen.
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, final int position) {
                if (isSingleLetter(adapter.getItem(position).getName())) {
                    return;
                }

                setResult(RESULT_OK, new Intent().putExtra("city", adapter.getItem(position).getName()));
                finish();
            }
        });

        recyclerView.addItemDecoration(new d.l.g.c.d_2(getSelf(),0));

        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        // 设置适配器
        recyclerView.setAdapter(adapter);


        // The lambda matches rows whose name equals the touched index, ignoring case, which are
        // the header rows. The first match's position is then scrolled to with offset 0, so that
        // header lands at the top rather than merely coming into view.
        sideBar.a(new WaveSideBar.a_2() {
            @Override
            public void a(String index) {
                //该字母首次出现的位置
                List data = (List) t.e(adapter.getItems(),
                        item -> item.getName() != null && item.getName().toLowerCase().equals(index.toLowerCase()));
                if (data != null && !data.isEmpty() && data.size() > 0) {
                    int position = adapter.getItems().indexOf(data.get(0));
                    getRecyclerView(CitySelectActivity.this).scrollToPosition(position);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) getRecyclerView(CitySelectActivity.this).getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // readCityJson returns the whole resource as one string, and it is logged in full before
        // parsing.
        String json = readCityJson(getSelf());
        Log.i(TAG, json);

        CityData cityData = new Gson().fromJson(json, CityData.class);

        // Flattening example: a group named "A" with two cities gives three rows. The first is the
        // header "A" with type 1, followed by both cities with the default type 0, in JSON order.
        List<CityItem> items = new ArrayList<>();
        // The dialog spans only the synchronous flatten loop on this thread, and the adapter
        // receives the list after the dialog is hidden.
        showDialog();
        for (CityData.CityGroup group : cityData.getGroups()) {
            {
                CityItem item = new CityItem();
                item.setName(group.getName());
                item.setType(1);
                items.add(item);
            }

            for (String city : group.getCities()) {
                CityItem item = new CityItem();
                item.setName(city);
                items.add(item);
            }

        }
        hideDialog();
        adapter.setItems(items);
    }

    @Override
    public void initView() {
        setTitle("选择城市");
        sideBar = findViewById(R.id.side_bar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * The lambda ignores resultCode and calls the listener only when both listener and data are
     * non-null, passing on the "city" extra set in initData.
     */
    @DebugLog
    public static void start(BaseActivity activity, OnProvinceSelectListener listener) {
        activity.a(new Intent(activity, CitySelectActivity.class), (resultCode, data) -> {
            if (listener != null && data != null) {
                listener.onCitySelected(data.getStringExtra("city"));
            }
        });
    }

    /**
     * True only for a single ASCII letter: "B" and "b" pass, while "1" and "AB" fail. The pattern
     * on its own allows longer names, so the length test is what decides.
     */
    public boolean isSingleLetter(String name) {
        if (Pattern.compile(".*[a-zA-Z]+.*").matcher(name).matches() && name.length() == 1) {
            return true;
        }
        return false;
    }

    /**
     * One row of the flattened list, where type 1 marks a group header and 0, the int default,
     * marks a city.
     */
    public class CityItem {

        public String name;
        public int type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Gson target for the raw JSON: a list of groups, each holding a name and its city names.
     */
    public class CityData {

        // Gson fills these fields by their names.
        public List<CityGroup> a;

        public List<CityGroup> getGroups() {
            return a;
        }

        public void setGroups(List<CityGroup> groups) {
            this.a = groups;
        }

        public class CityGroup {

            // Gson fills these fields by their names.
            public String a;
            public List<String> b;

            public void setName(String name) {
                this.a = name;
            }

            public String getName() {
                return a;
            }

            public List<String> getCities() {
                return b;
            }

            public void setCities(List<String> cities) {
                this.b = cities;
            }
        }
    }

    public class CityAdapter extends PagedAdapter<CityItem> {

        public CityAdapter(@NonNull Context context) {
            super(context);
        }

        /**
         * Any type other than 1 maps to 0, so onCreateViewHolder only ever sees the two values it
         * handles.
         */
        @Override
        public int getItemViewType(int position) {
            CityItem item = getItem(position);
            if (item.getType() == 1) {
                return 1;
            }
            return 0;
        }

        @Override
        @NonNull
        public d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new GroupViewHolder();
            }
            return new CityViewHolder();
        }

        public class GroupViewHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {
            public TextView groupText;

            public GroupViewHolder() {
                super(R.layout.car_type_select_type_adapter);
                initViews();
            }

            private void initViews() {
                groupText = (TextView) findViewById(R.id.car_type_grop);
            }

            @Override
            public void c(int position) {

                CityItem result = getItem(position);
                groupText.setText(result.name);

            }
        }

        /**
         * City rows use a layout that has a logo view and hide that view on every bind.
         */
        public class CityViewHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {

            public TextView nameText;

            public ImageView logoView;

            public CityViewHolder() {
                super(R.layout.car_type_select_list_adapter);
                initViews();
            }

            private void initViews() {
                nameText = (TextView) findViewById(R.id.car_type_name);
                logoView = (ImageView) findViewById(R.id.car_type_logo);
            }

            @Override
            public void c(int position) {

                CityItem result = getItem(position);
                nameText.setText(result.name);
                logoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the raw resource through a 512-byte buffer until read returns -1, then decodes it
     * with the platform default charset. On IOException it prints the trace and returns null.
     */
    private String readCityJson(Context context) {
        try {
            InputStream is = context.getResources().openRawResource(R.raw.city_a_z);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int len = -1;
            while ((len = is.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.close();
            is.close();
            return bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static accessor that the side bar listener uses to reach recyclerView.
     */
    public static RecyclerView getRecyclerView(CitySelectActivity owner) {
        return owner.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pinyin_activity_main;
    }
}
