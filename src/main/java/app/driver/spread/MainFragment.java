/*
 * Runs the home screen on an AMap map: it follows the user's location with a start marker, turns
 * that point into a start address, and loads banners, a notice line, recommendations and the
 * user's ongoing trips. Start addresses pass through saveStartAddress, which writes them into
 * ParcelStore and updates the start label. End addresses come from the home or company shortcut or
 * from AddressQueryActivity. They are written as end fields into ParcelStore, and then
 * Client_2Confirm takes over. The location path is onMapLoaded → requestLocation →
 * onMyLocationChange → regeocodeAsync → onRegeocodeSearched → saveStartAddress, and lifting a
 * finger off the map starts the lookup again.
 */
package app.driver.spread;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ImageLoader;
import app.annotation.RequiresPermissions;
import app.bean.BannerItem;
import app.bean.MessageItem;
import app.bean.RecommendItem;
import app.session.LoginSession;
import app.api.request.BannerRequest;
import app.api.request.ExtensionRequest;
import app.api.request.NoticeRequest;
import app.api.request.UserTripRequest;
import app.api.model.ApiListResponse;
import app.api.model.ApiResponse;
import app.kv.pack.ClientBean;
import app.kv.pack.ParcelStore;
import app.kv.pack.ShipInfoStore;
import app.map.base.AmapTitleFragment;
import app.dateutil.DateUtil;
import d.r.a.error.ToastException;
import app.map.BottomSheetHost;
import app.map.ClickGuard;
import app.map.MapController;
import app.ui.adapter.BannerAdapter;
import app.map.GeoUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.CommonAddressBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.AddressQueryActivity;
import com.dalvatro.ajin.ui.activity.BrowserActivity;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.SetAddressActivity;
import com.dalvatro.ajin.ui.activity.main.Client_2Confirm;
import com.dalvatro.ajin.ui.activity.main.Client_3WaitServise;
import com.dalvatro.ajin.ui.activity.main.Client_3_1Activity;
import com.dalvatro.ajin.ui.activity.main.Client_5Activity;
import com.dalvatro.ajin.ui.activity.main.Client_6Activity;
import com.dalvatro.ajin.ui.activity.main.Client_7FinishOrderActivity;
import com.dalvatro.ajin.ui.activity.main.Taxi_1Activity;
import com.dalvatro.ajin.ui.activity.main.popup.XingChengPopup;
import com.dalvatro.ajin.ui.activity.main.view.AddFragment_1View;
import com.dalvatro.ajin.ui.activity.pack.Pack_3Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_4Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_5CompleteOrderActivity;
import com.dalvatro.ajin.widget.RxRunTextView;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The fragment passes itself as the RegeocodeCallback to regeocodeAsync. As a result,
 * onRegeocodeSearched receives both the lookups started by location fixes and those started by
 * touch.
 */
public class MainFragment extends AmapTitleFragment<HomeActivity> implements ClickGuard, MapController.RegeocodeCallback
        , BottomSheetHost {

    public static final String TAG = MainFragment.class.getName();

    public RecyclerView adList;
    public BGABanner banner;
    public RxRunTextView marqueeView;
    public TextView homeAddressView;
    public TextView companyAddressView;
    public TextView toTaxiView;
    public TextView toPackView;
    public TextView startAddressView;
    public LinearLayout startAddressDiyLayout;
    public AddFragment_1View xcDiyView;
    public TextView xcTitleView;
    public TextView xcAddressView;
    public NestedScrollView scrollView;
    public CoordinatorLayout coordinatorLayout;
    public TextView endAddressView;
    public View headView, footView;
    /**
     * Holds the last address passed to saveStartAddress. It stays null until the first lookup
     * succeeds or the user picks a start. While it is null, the end-address flow refuses to open.
     */
    public CommonAddressBean startAddress;
    /**
     * The same marker is handed back to markerWithIcon on every location fix. It is destroyed in
     * onDestroy, and onTouch does nothing while it is still null.
     */
    public Marker startMarker;


    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mian_fragment;
    }

    @Override
    public int getMapViewId() {
        return R.id.mapView;
    }

    @Override
    public boolean isImmersionEnabled() {
        return false;
    }

    @Override
    public void initData() {
        // These five views all go to onClick below. The home and company views get their own
        // listeners instead.
        setOnClickListener(startAddressDiyLayout, startAddressView, endAddressView, toTaxiView, toPackView);
        // The "家" label is set only when a home formatted address is stored. Otherwise the label
        // keeps its layout text.
        if (!TextUtils.isEmpty(ShipInfoStore.create().getFormatAddress())) {
            homeAddressView.setText("家");
        }
        homeAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShipInfoStore is read again on each click, so an address saved after initData is
                // still used.
                if (!TextUtils.isEmpty(ShipInfoStore.create().getFormatAddress())) {
                    homeAddressView.setText("家");
                    ParcelStore parcelStore = ParcelStore.create();
                    parcelStore.setEndProvince(ShipInfoStore.create().getProvince());
                    parcelStore.setEndCity(ShipInfoStore.create().getCity());
                    parcelStore.setEndDistrict(ShipInfoStore.create().getDistrict());
                    parcelStore.setEndFormatAddress(ShipInfoStore.create().getFormatAddress());
                    parcelStore.setEndBusinessArea(ShipInfoStore.create().getName());

                    // Coordinates are stored as strings through + "", so 31.23 becomes "31.23".
                    // Passenger type "1" is the same value every end-address flow in this class
                    // writes.
                    parcelStore.setEndLatitude(ShipInfoStore.create().getLatitude() + "");
                    parcelStore.setEndLongitude(ShipInfoStore.create().getLongitude() + "");
                    parcelStore.setPassengerType("1");
                    Client_2Confirm.openIfPointSelected(getHostContext());
                } else {
                    //地址为空 - 设置地址
                    openActivity(SetAddressActivity.class);
                }
            }
        });
        // The company shortcut depends on getPhone being non-empty. Its address is read from
        // differently named ShipInfoStore fields: Room gives the province, ZipCode the city,
        // Remark the district, Phone the formatted address, Type the business area, and Detail and
        // Floor the latitude and longitude.
        if (!TextUtils.isEmpty(ShipInfoStore.create().getPhone())) {
            companyAddressView.setText("公司");
        }
        companyAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ShipInfoStore.create().getPhone())) {
                    companyAddressView.setText("公司");
                    ParcelStore parcelStore = ParcelStore.create();
                    parcelStore.setEndProvince(ShipInfoStore.create().getRoom());
                    parcelStore.setEndCity(ShipInfoStore.create().getZipCode());
                    parcelStore.setEndDistrict(ShipInfoStore.create().getRemark());
                    parcelStore.setEndFormatAddress(ShipInfoStore.create().getPhone());
                    parcelStore.setEndBusinessArea(ShipInfoStore.create().getType());

                    parcelStore.setEndLatitude(ShipInfoStore.create().getDetail() + "");
                    parcelStore.setEndLongitude(ShipInfoStore.create().getFloor() + "");
                    parcelStore.setPassengerType("1");
                    Client_2Confirm.openIfPointSelected(getHostContext());
                } else {
                    //地址为空 - 设置地址
                    openActivity(SetAddressActivity.class);
                }
            }
        });
        initContent();
        initRecommendList();
        bindViews(xcDiyView, footView, headView);
    }

    @Override
    public void m() {
        super.m();
        // Every view that initData and the request callbacks touch is bound here. This method must
        // therefore run before initData, or those calls would hit null fields.
        startAddressView = findViewById(R.id.main_fragment_1_startAddress);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        scrollView = findViewById(R.id.nestedScrollView);
        endAddressView = findViewById(R.id.mian_fragment_2_endAddress);
        homeAddressView = findViewById(R.id.jia_address);
        companyAddressView = findViewById(R.id.gongsi_address);
        toTaxiView = findViewById(R.id.mian_fragment_2_toTaxi);
        toPackView = findViewById(R.id.mian_fragment_3_toPack);
        startAddressDiyLayout = findViewById(R.id.main_fragment_1_startAddress_diy);
        xcDiyView = findViewById(R.id.mian_fragment_4_xc_diy);
        xcTitleView = findViewById(R.id.mian_fragment_4_xc_title);
        xcAddressView = findViewById(R.id.mian_fragment_4_xc_address);
        banner = findViewById(R.id.main_fragment_1_banner);
        marqueeView = findViewById(R.id.marqueeView);
        adList = findViewById(R.id.mian_fragment_5_rl_guanggao);
        headView = findViewById(R.id.head_diy);
        footView = findViewById(R.id.foot_diy);
    }

    @Override
    public NestedScrollView getScrollView() {
        return scrollView;
    }


    private void initRecommendList() {
        // The adapter is attached empty so the list exists at once. The request callback fills it
        // with the recommended items once the server answers.
        adList.setLayoutManager(new LinearLayoutManager(getHostContext()));
        BannerAdapter adapter = new BannerAdapter(getHostContext());
        adList.setAdapter(adapter);
        d.l.d.c_2.g(getHostContext())
                .a(new ExtensionRequest())
                .a(new d.l.d.m.a_2<ApiListResponse<RecommendItem>>(null) {
                    @Override
                    public void a(ApiListResponse<RecommendItem> result) {
                        List<RecommendItem> datas = result.getData();
                        adapter.setItems(datas);

                    }
                });
    }

    private void initContent() {
        // A TextView only marquees when it is single-line, uses MARQUEE ellipsizing and has focus.
        // A repeat limit of Integer.MAX_VALUE keeps the notice text scrolling.
        marqueeView.setMarqueeRepeatLimit(Integer.MAX_VALUE);
        marqueeView.setFocusable(true);
        marqueeView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeView.setSingleLine();
        marqueeView.setFocusableInTouchMode(true);
        marqueeView.setHorizontallyScrolling(true);

        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerItem model, int position) {
                // Each page loads its item's image, with the URL first passed through
                // ImageLoader.resolveUrl, into that page's ImageView.
                d.f.a.c_2.a(itemView)
                        .a(ImageLoader.resolveUrl(model.getImageUrl()))
                        .b()
                        .f()
                        .a(itemView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerItem model, int position) {
                // Tapping a banner page opens BrowserActivity at that item's link URL.
                BrowserActivity.start(getHostContext(), model.getLinkUrl());
            }
        });
        d.l.d.c_2.g(getHostContext())
                .a(new BannerRequest())
                .a(new d.l.d.m.a_2<ApiListResponse<BannerItem>>(null) {
                    @Override
                    public void a(ApiListResponse<BannerItem> result) {
                        // Only the models are passed; the tip texts are null, so no captions are
                        // shown under the pages.
                        banner.setData(result.getData(), null);
                    }
                });
        d.l.d.c_2.g(getHostContext())
                .a(new NoticeRequest())
                .a(new d.l.d.m.a_2<ApiResponse<MessageItem>>(null) {
                    @Override
                    public void a(ApiResponse<MessageItem> result) {
                        // The notice's title becomes the scrolling text of the marquee.
                        marqueeView.setText(result.getData().getTitle());
                    }
                });

    }

    @Override
    public void onClick(View v) {
        if (v == startAddressDiyLayout) {
            // A start address picked here goes through saveStartAddress, just as an address found
            // by location does.
            AddressQueryActivity.start(getHostContext(), new AddressQueryActivity.OnClientEndAddressListener() {

                @Override
                public void onAddressSelected(CommonAddressBean addressBean) {
                    saveStartAddress(addressBean);

                }
            });
        } else if (v == endAddressView) {
            // An end address needs a start address first. Without one, the user sees a message and
            // nothing else happens.
            if (startAddress == null) {
                showMessage((CharSequence) "请选择起始地址！");
                return;
            }
            // The current start is written into ParcelStore again before the end picker opens.
            saveStartAddress(startAddress);
            AddressQueryActivity.start(getHostContext(), new AddressQueryActivity.OnClientEndAddressListener() {

                @Override
                public void onAddressSelected(CommonAddressBean addressBean) {
                    // The picked end is stored field by field in the same format as the home and
                    // company shortcuts, then Client_2Confirm takes over.
                    ParcelStore parcelStore = ParcelStore.create();
                    parcelStore.setEndProvince(addressBean.getProvince());
                    parcelStore.setEndCity(addressBean.getCity());
                    parcelStore.setEndDistrict(addressBean.getDistrict());
                    parcelStore.setEndBusinessArea(addressBean.getBusinessArea());
                    parcelStore.setEndFormatAddress(addressBean.getFormatAddress());

                    parcelStore.setEndLatitude(addressBean.getLatitude() + "");
                    parcelStore.setEndLongitude(addressBean.getLongitude() + "");
                    parcelStore.setPassengerType("1");
                    Client_2Confirm.openIfPointSelected(getHostContext());
                }
            });
        } else if (v == toTaxiView) {
            openActivity(Taxi_1Activity.class);
        } else if (v == toPackView) {
            // The parcel entry simply clicks the host activity's homePackView, so that flow runs
            // through the host's own handler.
            getHostContext().homePackView.performClick();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (startMarker != null) {
            startMarker.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay follows onStart and onStop, so the pages only turn while the fragment is
        // started.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
    }


    @Override
    public void onMapLoaded() {
        // The location request only starts once the map has loaded. requestLocation carries the
        // fine-location permission annotation.
        requestLocation();


    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Any finished camera move makes the start marker jump.
        jumpMarker(startMarker);
    }

    @Override
    public void onMyLocationChange(Location location) {
        super.onMyLocationChange(location);
        // All overlays are removed before the start marker is placed again. The true argument asks
        // AMap to keep the my-location layer.
        getAMap().clear(true);

        // The old marker is passed in, and the marker that comes back replaces it in the field.
        startMarker = markerWithIcon(R.drawable.amap_start, startMarker);
        // Each location fix starts a reverse lookup for that point; for example, latitude 31.2 and
        // longitude 121.5 become LatLonPoint(31.2, 121.5). The answer arrives in
        // onRegeocodeSearched.
        regeocodeAsync(GeoUtils.toLatLonPoint(location.getLatitude(), location.getLongitude()), this);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {
        // Only result code 1000 is handled, and it falls through into the empty default. Every
        // other code is ignored.
        switch (resultCode) {
            case 1000:
                try {
                    // If any step here throws ToastException, the steps after it are skipped, and
                    // province, city or start address may stay unsaved.
                    formatAddress(result.getRegeocodeAddress());
                    LoginSession.setProvince(result.getRegeocodeAddress().getProvince());
                    LoginSession.setCity(result.getRegeocodeAddress().getCity());
                    // The start address is built from the looked-up address plus the query's own
                    // point. Its coordinates are therefore the ones that were searched for.
                    saveStartAddress(GeoUtils.toCommonAddress(result.getRegeocodeAddress(), result.getRegeocodeQuery().getPoint()));
                } catch (ToastException e) {
                    e.printStackTrace();
                }
            default:
        }
    }


    @Override
    public void onRefresh(boolean force) {
        // Every refresh reloads the trip list from the server.
        loadUserTrips();
    }

    private void loadUserTrips() {
        d.l.d.c_2.g(getHostContext())
                .a(new UserTripRequest())
                .a(new d.l.d.m.a_2<ApiListResponse<UserXCBean>>(null) {
                    @Override
                    public void a(ApiListResponse<UserXCBean> result) {
                        // There are three cases. With no trips, or null data, the trip card is
                        // hidden. With several trips, the card shows a count and opens a picker.
                        // With exactly one, the card shows that trip and opens it directly. For
                        // example, three trips give "你有3个行程进行中".
                        if (result.getData() != null && result.getData().size() > 0) {
                            xcDiyView.setVisibility(View.VISIBLE);
                            if (result.getData().size() > 1) {
                                xcTitleView.setText("你有" + result.getData().size() + "个行程进行中");
                                xcAddressView.setVisibility(View.GONE);
                                xcDiyView.setOnClickListener(new View.OnClickListener() {
                                    // The popup is created on the first tap and kept in this
                                    // listener. Each tap refreshes it with the list captured from
                                    // this response.
                                    public XingChengPopup popup;

                                    @Override
                                    public void onClick(View v) {
                                        if (popup == null) {
                                            popup = new XingChengPopup(getHostContext(), result.getData(), new d.l.b.e_2.c_2() {
                                                @Override
                                                public void a(RecyclerView recyclerView, View view, int position) {
                                                    // The tapped row is read from the popup's adapter by
                                                    // its position, routed through showUserTrip, and
                                                    // then the popup is dismissed.
                                                    UserXCBean userXCBean = popup.getAdapter().getItem(position);
                                                    showUserTrip(userXCBean);
                                                    popup.dismiss();

                                                }
                                            });
                                        }
                                        popup.refreshList(result.getData());

                                    }

                                });
                            } else {
                                // 单个情况：进入详情界面
                                UserXCBean userXCBean = result.getData().get(0);
                                // The title joins the trip's status text and the relative day and
                                // time of its earliest time.
                                xcTitleView.setText(userXCBean.getStatusTxt() + " " + DateUtil.relativeDayWithTime(userXCBean.getEarliestTime()));
                                xcAddressView.setVisibility(View.VISIBLE);
                                // The address line shows the full start address, then an arrow,
                                // then the full end address.
                                xcAddressView.setText(userXCBean.getFullStartAddress() + "➡" + userXCBean.getFullEndAddress());
                                xcDiyView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showUserTrip(userXCBean);
                                    }
                                });
                            }
                        } else {
                            // 没有行程， 隐藏行程容器
                            xcDiyView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 行程详情界面跳转
     */
    private void showUserTrip(UserXCBean userXCBean) {
        // With a trip order id, order type 2 opens Pack_5CompleteOrderActivity for status 4 and
        // Pack_4Activity for every other status. Other order types that are paid open Client_5, 6
        // or 7 for status 1, 2 or 3 and nothing for other statuses; unpaid ones open
        // Client_3_1Activity. For example, a type-1 paid trip with status 2 opens
        // Client_6Activity.
        if (!TextUtils.isEmpty(userXCBean.getTripOrderId())) {
            if (userXCBean.getOrderType() == 2) {
                if (userXCBean.getStatus() == 1) {
                    Pack_4Activity.start(getHostContext(), userXCBean.getTripOrderId());
                } else if (userXCBean.getStatus() == 2) {
                    Pack_4Activity.start(getHostContext(), userXCBean.getTripOrderId());
                } else if (userXCBean.getStatus() == 3) {
                    Pack_4Activity.start(getHostContext(), userXCBean.getTripOrderId());
                } else if (userXCBean.getStatus() == 4) {
                    Pack_5CompleteOrderActivity.start(getHostContext(), userXCBean.getTripOrderId());
                } else {
                    Pack_4Activity.start(getHostContext(), userXCBean.getTripOrderId());
                }
            } else {
                if (userXCBean.isPaid()) {
                    if (userXCBean.getStatus() == 1) {
                        Client_5Activity.start(getHostContext(), userXCBean.getTripOrderId());
                    } else if (userXCBean.getStatus() == 2) {
                        Client_6Activity.start(getHostContext(), userXCBean.getTripOrderId());
                    } else if (userXCBean.getStatus() == 3) {
                        Client_7FinishOrderActivity.start(getHostContext(), userXCBean.getTripOrderId());
                    }
                } else {
                    // 未支付
                    Client_3_1Activity.start(getHostContext(), userXCBean.getTripOrderId());
                }
            }


        } else {
            // Without a trip order id, the trip's utId is used instead. Type 2 goes to
            // Pack_3Activity, and every other type goes to Client_3WaitServise.
            if (userXCBean.getOrderType() == 2) {
                Pack_3Activity.start(getHostContext(), userXCBean.getUtId());
            } else {
                Client_3WaitServise.start(getHostContext(), userXCBean.getUtId());
            }

        }
    }

    /**
     * A fresh ClientBean is filled with only the start fields and passenger type "1", then saved
     * through savePack.
     */
    private void saveStartAddress(CommonAddressBean addressBean) {
        startAddress = addressBean;
        ClientBean clientBean = new ClientBean();
        clientBean.setStartProvince(addressBean.getProvince());
        clientBean.setStartCity(addressBean.getCity());
        clientBean.setStartDistrict(addressBean.getDistrict());
        clientBean.setStartBusinessArea(addressBean.getBusinessArea());
        clientBean.setStartFormatAddress(addressBean.getFormatAddress());

        clientBean.setStartLatitude(addressBean.getLatitude() + "");
        clientBean.setStartLongitude(addressBean.getLongitude() + "");
        clientBean.setPassengerType("1");
        ParcelStore.create().savePack(clientBean);
        // The label update is posted to the view's UI-thread queue. This lets the method be called
        // from lookup and picker callbacks.
        startAddressView.post(new Runnable() {
            @Override
            public void run() {
                startAddressView.setText(addressBean.getFormatAddress());
            }
        });
    }


    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @RequiresPermissions("android.permission.ACCESS_FINE_LOCATION")
    private void requestLocation() {
        // startLocation is reached only through this method, which carries the fine-location
        // permission annotation.
        startLocation();
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }


    @Override
    public void onTouch(MotionEvent ev) {
        // Only ACTION_UP is handled. Every other touch action is ignored.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                if (startMarker == null) {
                    break;
                }
                //释放手指
                // 坐标位置
                Log.i("zc坐标位置", startMarker.getPosition().toString());
                // The start point is reverse geocoded again at the marker's position. Nothing is
                // done while startMarker is still null.
                regeocodeAsync(new LatLonPoint(startMarker.getPosition().latitude, startMarker.getPosition().longitude), this);
                startMarker.getPosition();
                break;
        }
    }
}
