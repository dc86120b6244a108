/*
 * Lets the user pick a destination address and returns it to the caller as a CommonAddressBean
 * under the "address" extra. Typing in the input runs a keyword POI search in the city shown in
 * cityView, and the results fill poiAdapter. Other routes to a result are a saved home or company
 * shortcut, a tapped list item or a point picked on the map. G0 must run before D0, because D0
 * dereferences the views that G0 looks up. searchKeyword links text input to the later loadData
 * calls, and every route to a result uses the same "address" key that start reads back.
 */
package com.dalvatro.ajin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.base.BaseActivity;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.CommonAddressBean;
import com.dalvatro.ajin.ui.activity.car.CitySelectActivity;

import d.e.a.d.t;
import app.map.ClickGuard;
import app.map.ListCallback;
import app.map.MapController;
import app.annotation.DebugLog;
import app.kv.pack.ShipInfoStore;
import d.r.a.error.ToastException;
import app.map.GeoUtils;
import app.pack.location.PoiStore;
import app.ui.adapter.EndAddressAdapter;
import app.session.LoginSession;

import java.util.List;

/**
 *    desc   : 输入终点地址
 */
public class AddressQueryActivity extends app.map.base.BaseActivity implements MapController, ClickGuard, ListCallback<List<PoiItem>> {

    private ClearEditText inputEdit;
    private TextView closeView;
    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout customAddressLayout;
    private EndAddressAdapter poiAdapter;
    private TextView cityView;
    private TextView ampsView;
    private LinearLayout homeAddressLayout;
    private TextView homeAddressSet;
    private LinearLayout companyAddressLayout;
    private TextView companyAddressSet;
    /**
     * Last keyword given to searchPois, kept so that loadData can repeat the same query for a
     * refresh or a further page.
     */
    String searchKeyword;

    /**
     * The "goneJia" extra is written only by the three-argument start; when it is missing it reads
     * as false, so the shortcut layout stays visible.
     */
    private boolean isGoneJia() {
        return getIntent().getBooleanExtra("goneJia", false);
    }

    @Override
    public int B0() {
        return R.layout.main_end_address_activity;
    }

    /**
     * Needs the views from G0 to be bound already; the setup calls below dereference them without
     * null checks.
     */
    @Override
    public void D0() {
        cityView.setText(LoginSession.getCity());
        if (isGoneJia()) {
            customAddressLayout.setVisibility(View.GONE);
        }
        // The "set" hint is hidden when a formatted home address is already stored; the click
        // handler checks the store again, because the address may be saved later through
        // SetAddressActivity.
        if (!TextUtils.isEmpty(ShipInfoStore.create().getFormatAddress())) {
            homeAddressSet.setVisibility(View.GONE);
        }
        homeAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a stored home address, the click returns it straight away; otherwise it
                // opens SetAddressActivity and this screen stays open.
                if (!TextUtils.isEmpty(ShipInfoStore.create().getFormatAddress())) {
                    homeAddressSet.setVisibility(View.GONE);
                    Log.i("zc","点击了家");
                    // If the conversion throws ToastException, no result is set and the activity
                    // does not finish, so the user stays on this screen.
                    try {
                        CommonAddressBean homeAddress = GeoUtils.getHomeAddress();
                        Intent intent = new Intent().putExtra("address", homeAddress);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (ToastException e) {
                        e.printStackTrace();
                    }

                } else {
                    openActivity(SetAddressActivity.class);

                }
            }
        });
        // The company shortcut counts as set when ShipInfoStore holds a non-empty phone value, and
        // that same test decides the click path below.
        if (!TextUtils.isEmpty(ShipInfoStore.create().getPhone())) {
            companyAddressSet.setVisibility(View.GONE);
        }
        companyAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(ShipInfoStore.create().getPhone())) {
                    companyAddressSet.setVisibility(View.GONE);
                    Log.i("zc","点击了公司");
                    try {
                        CommonAddressBean companyAddress = GeoUtils.getCompanyAddress();
                        Intent intent = new Intent().putExtra("address", companyAddress);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (ToastException e) {
                        e.printStackTrace();
                    }
                } else {
                    openActivity(SetAddressActivity.class);

                }
            }
        });
        poiAdapter = new EndAddressAdapter(getSelf());
        // The callback gets a list position, turns that adapter item into the returned address and
        // also updates the stored recent POI list before it finishes.
        poiAdapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View view, int position) {
                try {
                    PoiItem item = poiAdapter.getItem(position);
                    CommonAddressBean commonAddress = GeoUtils.toCommonAddress(item);
                    List<PoiItem> poiItems = PoiStore.create().getPoiItems();
                    // The predicate matches stored entries whose title equals the tapped item's
                    // title; a null title on a stored entry would throw here.
                    List<PoiItem> rest = (List<PoiItem>) t.f(poiItems, new t.b_2<PoiItem>() {
                        @Override
                        public boolean a(PoiItem candidate) {
                            if (candidate.getTitle().equals(item.getTitle())) {
                                return true;
                            }
                            return false;
                        }
                    });
                    // The tapped item is added to the end of the list returned above, and that
                    // list is saved back to PoiStore for later visits.
                    rest.add(item);
                    PoiStore.create().setPoiItems(rest);
                    Intent intent = new Intent().putExtra("address", commonAddress);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (ToastException e) {
                    e.printStackTrace();
                }

            }
        });
        recyclerView.a(new LinearLayoutManager(getSelf()));
        recyclerView.a(poiAdapter);
        // The saved PoiStore items fill the list before any search, so an empty input still shows
        // earlier picks.
        List<PoiItem> poiItems = PoiStore.create().getPoiItems();
        poiAdapter.setItems(poiItems);
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(getSelf());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        // Clicks on these three views go to onClick below, which tells them apart by identity.
        setOnClickListeners(cityView, closeView,ampsView);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit passes loadMore as false, so results replace the list and do not add
                // to it; clearing the text reaches the empty-keyword branch in searchPois.
                searchPois(editable.toString(), false);
            }
        });
    }

    @Override
    public void G0() {
        // Looks up every view field used by D0 and by the click and search handlers.
        cityView = findViewById(R.id.main_end_address_1_tv_city);
        inputEdit = findViewById(R.id.main_end_address_2_cet_input);
        closeView = findViewById(R.id.main_end_address_3_tv_close);
        recyclerView = findViewById(R.id.main_end_address_4_wrl);
        ampsView = findViewById(R.id.main_end_address_5_amps);
        homeAddressLayout = findViewById(R.id.jia_address);
        homeAddressSet = findViewById(R.id.jia_address_set);
        companyAddressLayout = findViewById(R.id.gongsi_address);
        companyAddressSet = findViewById(R.id.gongsi_address_set);
        refreshLayout = findViewById(R.id.main_end_smartrefreshlayout);
        customAddressLayout = findViewById(R.id.jia_gongsi_diy);
    }

    @Override
    public Activity getHostActivity() {
        return getSelf();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Handles only the three views registered in D0; clicks on any other view are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == cityView) {
            CitySelectActivity.start(getSelf(), new CitySelectActivity.OnProvinceSelectListener() {
                @Override
                public void onCitySelected(String city) {
                    // Only the label changes here and the current results are not searched again;
                    // the next searchPois call reads this text as its city.
                    cityView.setText(city);
                }
            });
        } else if (view == closeView) {
            finish();
        } else if (view == ampsView) {
            //地图选点
            AmpsAddressSelectActivity.start(getSelf(),(address,point)->{
                try {
                    // The map pick gives a RegeocodeAddress and its point; these are converted
                    // into the same CommonAddressBean shape and returned under "address".
                    Intent data = new Intent();
                    data.putExtra("address", GeoUtils.toCommonAddress(address,point));
                    setResult(RESULT_OK, data);
                    finish();
                } catch (ToastException e) {
                    e.printStackTrace();
                }

            });
        }
    }

    @DebugLog
    public static void start(BaseActivity activity, OnClientEndAddressListener listener) {
        // Keeps the home and company shortcuts visible by passing goneJia as false.
        start(activity, false, listener);
    }


    @DebugLog
    public static void start(BaseActivity activity, boolean goneJia, OnClientEndAddressListener listener) {
        Intent intent = new Intent(activity, AddressQueryActivity.class);
        intent.putExtra("goneJia", goneJia);
        // A result reaches the listener only when a listener exists, data is present and the code
        // is RESULT_OK; cancelling or closing with the close view delivers nothing.
        activity.a(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            if (data == null) {
                return;
            }
            if (resultCode != RESULT_OK) {
                return;
            }
            // The key must match the "address" extra written by every result path in this
            // activity.
            CommonAddressBean address = data.getParcelableExtra("address");
            listener.onAddressSelected(address);
        });
    }

    /**
     * Runs one page of POI search and routes the outcome through setItems, appendItems or onEmpty.
     * For example, "airport" with loadMore false asks the adapter for a page index and then
     * replaces the list with the returned POIs.
     */
    public void searchPois(String keyword, boolean loadMore) {
        Log.i("zc",keyword + "iniSRL" + loadMore);
        searchKeyword = keyword;
        // TextUtils.isEmpty also covers null, so loadData before any typing ends loading here
        // without a search request.
        if (TextUtils.isEmpty(keyword)) {
            this.onLoadComplete(false, false);
        } else {
            // Concatenating with "" turns the label's CharSequence into a String; the label is set
            // from LoginSession.getCity in D0 or by the city picker.
            String city = cityView.getText() + "";
            // The adapter supplies the page index from the loadMore flag, so paging state stays
            // with the adapter and not with this activity.
            int advancePageIndex = poiAdapter.advancePageIndex(loadMore);
            searchPoi(keyword, city, advancePageIndex, new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (loadMore) {
                            appendItems(result.getPois());
                        } else {
                            setItems(result.getPois());
                        }
                    } else {
                        // Any non-success code from the search goes to onEmpty, whatever the
                        // loadMore flag was.
                        onEmpty();
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
        }
    }

    /**
     * Reuses the last stored keyword, so refresh and further pages stay tied to the text last
     * searched.
     */
    @Override
    public void loadData(boolean loadMore) {
        searchPois(searchKeyword, loadMore);
    }

    @Override
    public void setItems(List<PoiItem> items) {
        this.poiAdapter.setItems(items, this);
    }

    @Override
    public void appendItems(List<PoiItem> items) {
        this.poiAdapter.appendItems(items, this);
    }

    /**
     * This screen has no map, so these getters return null and the map and marker callbacks below
     * do nothing.
     */
    @Override
    public GeocodeSearch getGeocodeSearch() {
        return null;
    }

    @Override
    public AMap getAMap() {
        return null;
    }

    @Override
    public MapView getMapView() {
        return null;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMyLocationChange(Location location) {
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    /**
     * Receives the chosen address; start calls it only for a RESULT_OK result that carries data.
     */
    public interface OnClientEndAddressListener {
        void onAddressSelected(CommonAddressBean address);
    }

}
