/*
 * Shows car brands grouped under A–Z header rows, lets a side letter bar jump to a group, and
 * returns a chosen model string to the caller. initEvent builds the adapter, wires the side bar
 * and fetches the brand list, so sideBar and recyclerView must already be bound by initView. A
 * brand tap goes through ItemClickListener, which creates the shared popup through the static
 * accessors and loads that brand's models. BannerSelectListener then sets the result and finishes.
 */
package com.dalvatro.ajin.ui.activity.car;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.google.gson.Gson;
import com.hjq.base.BaseActivity;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.car.popup.CarBannerPopup;

import app.annotation.DebugLog;
import app.api.request.CarIndexRequest;
import app.bean.CarBrand;
import app.main.core.data.model.CarBrandResponse;
import app.pinyin.PinyinComparator;
import app.main.core.pinyin.PinyinManager;
import app.car.order.adapter.CarTypeAdapter;

import d.e.a.d.t;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 备注： 车型选择
 */
public class CarBannerelectActivity extends app.map.base.BaseActivity {

    private WaveSideBar sideBar;
    private RecyclerView recyclerView;

    private PinyinManager carDataManager;
    private PinyinComparator carDataHelper;
    /**
     * Null until the first brand tap; ItemClickListener creates it then and reuses it on later
     * taps.
     */
    private CarBannerPopup bannerPopup;

    @Override
    public void initData() {
        carDataManager = PinyinManager.getInstance();
        carDataHelper = new PinyinComparator();
        super.initData();
    }

    /**
     * Static accessors give ItemClickListener access to the private popup field and to this
     * activity as a context.
     */
    public static CarBannerPopup getBannerPopup(CarBannerelectActivity activity) {
        return activity.bannerPopup;
    }

    public static app.map.base.BaseActivity getContext(CarBannerelectActivity activity) {
        return activity.getSelf();
    }

    public static CarBannerPopup setBannerPopup(CarBannerelectActivity activity, CarBannerPopup popup) {
        activity.bannerPopup = popup;
        return popup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pinyin_activity_main;
    }

    @Override
    public void initEvent() {
        CarTypeAdapter adapter = new CarTypeAdapter(getSelf());
        adapter.setOnItemClickListener(new ItemClickListener(this, adapter));

        recyclerView.addItemDecoration(new d.l.g.c.d_2(getSelf(), 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        recyclerView.setAdapter(adapter);
        sideBar.a(new WaveSideBar.a_2() {
            @Override
            public void a(String letter) {
                // Rows match when their type string equals the tapped letter ignoring case; the
                // header rows built in the response handler carry their letter there.
                List<CarBrand> listd = (List<CarBrand>) t.e(adapter.getItems(), brand -> brand.getTypeString() != null
                        && brand.getTypeString().toLowerCase().equals(letter.toLowerCase()));
                if (listd == null || listd.isEmpty()) return;
                if (listd.size() > 0) {
                    int index = adapter.getItems().indexOf(listd.get(0));
                    recyclerView.scrollToPosition(index);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // With offset 0 the row is aligned to the top edge, not merely scrolled into
                    // view.
                    mLayoutManager.scrollToPositionWithOffset(index, 0);
                }
            }
        });

        d.l.d.c_2.g(getSelf())
                .a((d.l.d.j.c_2) new CarIndexRequest())
                .a(new d.l.d.m.a_2<String>(this) {
                    @Override
                    public void a(String s1) {
                        CarBrandResponse response = new Gson().fromJson(s1, CarBrandResponse.class);
                        String[] TOP_LETTERS_1 = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
                        List<CarBrand> listd = new ArrayList<>();
                        List<CarBrand> dataList = new ArrayList<>();
                        // 按首字母分组，每组前插入一个字母标题项
                        for (String letter : TOP_LETTERS_1) {
                            // Header rows have type 1 and carry only the letter; one is added for
                            // every letter, even when no brand falls under it.
                            CarBrand bean = new CarBrand();
                            bean.setTypeString(letter);
                            bean.setType(1);
                            listd.add(bean);
                            dataList.add(bean);
                            // Brands follow a header when their first letter matches it ignoring
                            // case, so for "B" the list gets the B header and then the brands
                            // whose first letter is b or B. Brands whose first letter is outside
                            // A–Z never appear.
                            listd.addAll(t.e(response.getData().getList(), new t.b_2<CarBrand>() {
                                @Override
                                public boolean a(CarBrand carBean) {
                                    return carBean.getBfirstletter().toLowerCase().equals(letter.toLowerCase());
                                }
                            }));
                        }
                        adapter.setItems(listd);
                    }
                });
    }

    @Override
    public void initView() {
        sideBar = findViewById(R.id.side_bar);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * The regex requires at least one ASCII letter and the length check allows exactly one
     * character, so "B" gives true while "7" and "BMW" give false.
     */
    public boolean isSingleLetter(String str) {
        return Pattern.compile(".*[a-zA-Z]+.*").matcher(str).matches() && str.length() == 1;
    }

    /**
     * 车型选择回调
     */
    public interface OnCarBannerListener {

        void onBannerSelected(String banner);
    }

    @DebugLog
    public static void start(BaseActivity activity, OnCarBannerListener listener) {
        activity.startActivityForResult(new Intent(activity, CarBannerelectActivity.class)
                , (resultCode, data) -> {
                    if (listener != null) {
                        if (data == null) return;
                        listener.onBannerSelected(data.getStringExtra("banner"));
                    }
                });
    }
}
