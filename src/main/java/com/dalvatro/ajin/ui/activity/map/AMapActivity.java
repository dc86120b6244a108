/*
 * Lets the user pick a pickup point and a delivery point on an AMap map, enter names and phones
 * for both, and pass them to SubmitAMapActivity. A location fix, or a tap on an address view,
 * places a marker pinned at screen pixel (500, 1000), and mode records which end is being edited.
 * When a finger lifts off the map, onTouch reverse-geocodes the point under that marker.
 * onRegeocodeSearched then files the reply as startResult or endResult by mode, shows its address
 * and draws the route once both ends exist. The search box only moves the camera, and submitting
 * requires checkInput to pass.
 */
package com.dalvatro.ajin.ui.activity.map;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dalvatro.ajin.aop.Permission;
import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.model.HttpResult;
import com.dalvatro.ajin.http.request.AddressListRequest;
import com.dalvatro.ajin.http.response.AddressInfo;
import com.dalvatro.ajin.ui.adapter.AddressAdapter;
import com.hjq.widget.layout.WrapRecyclerView;
import com.hjq.widget.view.RegexEditText;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;

import d.e.a.d.b1;
import d.e.a.d.c1;
import d.k.d.c_2;
import d.k.d.m.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for every map, marker, touch and geocode interface it implements, all
 * registered in iniMap, so those callbacks share the fields below.
 */
public class AMapActivity extends BaseActivity implements
        AMap.OnMarkerDragListener,        //标记
        AMap.OnMyLocationChangeListener,  //位置改变
        AMap.OnMapClickListener,          //点击监听
        AMap.OnMapLongClickListener,      //地图长按事件回调接口
        AMap.OnCameraChangeListener,      //地图移动时的监听事件连接口
        AMap.OnMapTouchListener,          //地图触摸事件回调接口，响应触摸屏事件的回调
        GeocodeSearch.OnGeocodeSearchListener {
    public com.amap.api.maps.MapView mapView;
    public AMap aMap;
    public UiSettings uiSettings;
    public MyLocationStyle myLocationStyle;
    /**
     * The marker the user positions. It is reassigned by onMyLocationChange and by the two address
     * clicks, and onTouch reads it for the point to reverse-geocode. It stays null until one of
     * those runs, which is why onTouch checks it.
     */
    public Marker currentMarker;
    /**
     * Shared reverse-geocoding client whose replies arrive in onRegeocodeSearched; the search box
     * uses a separate instance with its own listener.
     */
    public GeocodeSearch geocodeSearch;
    public CoordinatorLayout coordinatorLayout;
    public CardView cardView;
    public AppCompatEditText searchView;
    public NestedScrollView nestedScrollView;

    public TextView sendAddressView;
    public RegexEditText sendNameInput;
    public RegexEditText sendPhoneInput;

    public TextView receiveAddressView;
    public RegexEditText receiveNameInput;
    public RegexEditText receivePhoneInput;

    /**
     * Raw marker coordinates, recorded in onTouch when a query is sent and before its reply
     * arrives; drawRoute needs both to be non-null.
     */
    public LatLng startLatLng;
    public LatLng endLatLng;
    /**
     * Kept so that the previous line can be removed before a new one is drawn.
     */
    public Polyline routePolyline;    //路线的标记
    /**
     * It starts at 0, so a location fix before any address click is treated as the sending end;
     * dispatchByMode treats every other value as the receiving end.
     */
    public int mode;   //当前操作的模式  0：发货地址  1：收件地址
    public SubmitButton submitButton;

    /**
     * The last accepted reverse-geocode reply for each end. checkInput requires both, and onClick
     * reads the province, city, district, formatted address and queried point from them.
     */
    public RegeocodeResult startResult;
    public RegeocodeResult endResult;

    public WrapRecyclerView addressRecyclerView;
    public AddressAdapter addressAdapter;

    /**
     * One instance per activity, refilled on each successful submit and handed to
     * SubmitAMapActivity.start.
     */
    public SendHuoBean orderInfo = new SendHuoBean();
    //-------------------------------------------------------------------------

    @Permission("android.permission.ACCESS_FINE_LOCATION")
    private void iniMap() {
        // Runs from onCreate once aMap is set, and wires the location dot, the shared geocoder and
        // all map listeners to this activity.
        uiSettings = aMap.getUiSettings();
        //------------------开启并完成加载个人位置-----------------
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //定位间隔 2 秒
        aMap.getUiSettings().setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        // -----------定位一次，且将视角移动到地图中心点---------------------
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        //------------------------------------------------------------
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerDragListener(this);

        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every query sent from onTouch reports back through onRegeocodeSearched on this activity.
        geocodeSearch.setOnGeocodeSearchListener(this);

        // The click, long-click and camera callbacks only log; onTouch is the one that triggers
        // reverse geocoding.
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLongClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this);
    }

    /**
     * Replaces everything on the map with a single draggable marker, using the start icon, at the
     * old currentMarker position. clear(true) also removes the route line and the earlier marker,
     * while its argument keeps the location dot. If currentMarker is null, the
     * NullPointerException from getPosition is caught, a message is shown and null is returned, so
     * callers must check the result.
     */
    private Marker addStartMarker() {
        MarkerOptions markerOptions;
        try {
            aMap.clear(true);
            markerOptions = new MarkerOptions();
            markerOptions.position(currentMarker.getPosition()).title("收货地址").draggable(true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_start)));
            markerOptions.setFlat(false);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("添加起点标记失败");
            return null;
        }
        return aMap.addMarker(markerOptions);
    }

    /**
     * Follows the same steps as addStartMarker but uses the end icon. It also clears the start
     * marker and any route from the map, although startLatLng and startResult stay set.
     */
    private Marker addEndMarker() {
        MarkerOptions markerOptions;
        try {
            aMap.clear(true);
            markerOptions = new MarkerOptions();
            markerOptions.position(currentMarker.getPosition()).title("收货地址").draggable(true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_end)));
            markerOptions.setFlat(false);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("添加起点标记失败");
            return null;
        }
        return aMap.addMarker(markerOptions);
    }

    /**
     * 绘制两个坐标点之间的
     */
    private void drawRoute() {
        // Does nothing until both ends have coordinates. The line joins exactly two points, start
        // then end, so it is a straight segment rather than a road route: 10 px wide, opaque red,
        // dashed.
        if (startLatLng != null && endLatLng != null) {
            if (routePolyline != null) {
                // Removing the previous polyline keeps at most one route per redraw.
                routePolyline.remove();
            }
            List<LatLng> points = new ArrayList<>();
            points.add(startLatLng);
            points.add(endLatLng);
            routePolyline = aMap.addPolyline(new PolylineOptions().
                    addAll(points).width(10).color(Color.argb(255, 255, 0, 0)));
            routePolyline.setDottedLine(true);
        }
    }

    /**
     * 加载列表数据
     */
    @Override
    public void initData() {
        // Requests the address list with type 0 and, on success, hands result.getData().getList()
        // to addressAdapter. addressAdapter is created in initView, so that must run first.
        // onClick later reads item 0 from this list.
        c_2.g(getContext()).a(new AddressListRequest(b1.c().a("type", 0))).a(new a_2<HttpResult<AddressInfo>>(this) {
            @Override
            public void a(HttpResult<AddressInfo> result) {
                addressAdapter.setData(result.getData().getList());
            }
        });
    }

    @Override
    public void initView() {
        // mapView is bound here and must exist before onCreate calls mapView.onCreate on it.
        mapView = findViewById(R.id.mapView);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        cardView = findViewById(R.id.cardView);

        searchView = findViewById(R.id.search_view);
        nestedScrollView = findViewById(R.id.nestedScrollView);

        sendAddressView = findViewById(R.id.gaode_map_gps_1_tv_sendAddress);
        sendNameInput = findViewById(R.id.gaode_map_gps_2_tv_sendName);
        sendPhoneInput = findViewById(R.id.gaode_map_gps_3_tv_sendPhone);

        receiveAddressView = findViewById(R.id.gaode_map_gps_4_tv_receiveAddress);
        receiveNameInput = findViewById(R.id.gaode_map_gps_5_tv_receiveName);
        receivePhoneInput = findViewById(R.id.gaode_map_gps_6_tv_receivePhone);

        submitButton = findViewById(R.id.gaode_map_gps_0_sub_step);
        addressRecyclerView = findViewById(R.id.gaode_map_gps_14_rv);

        // Taps on these three views are routed to onClick below.
        setOnClickListener(sendAddressView, receiveAddressView, submitButton);

        //-----------------
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, but true is returned on every
                // path, so every editor action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.i("---", "搜索操作执行" + v.getText() + "eeeeddd///" + searchView.getText());

                    // Blank text stops here without sending a query.
                    if (TextUtils.isEmpty(searchView.getText())) {
                        return true;
                    }

                    GeocodeSearch geocoderSearch = null;
                    try {
                        // A fresh GeocodeSearch is built for each search, so this listener only
                        // handles this search's reply and leaves the shared geocodeSearch and its
                        // callbacks untouched.
                        geocoderSearch = new GeocodeSearch(getSelf());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        //地理编码   地址 到 经纬度 (geocode)
                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                            Log.i("---", "搜索回调" + "onGeocodeSearched");
                            // Requires a success code and at least one candidate; when there are
                            // several matches, the first one is used.
                            if (rCode == AMapException.CODE_AMAP_SUCCESS && geocodeResult.getGeocodeAddressList().size() > 0) {
                                GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                                // CameraPosition(target, zoom, tilt, bearing) centres on the match
                                // at zoom 18, tilted 30 degrees and facing north. Because the
                                // marker is pinned to a screen pixel, the map point under it
                                // changes with the camera, but nothing is geocoded until the next
                                // finger lift in onTouch.
                                CameraPosition cp = new CameraPosition(new LatLng(address.getLatLonPoint().getLatitude(), address.getLatLonPoint().getLongitude()), 18, 30, 0);
                                CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
                                aMap.animateCamera(cu);
                            } else {
                                showMessage("未查询到相关地点！");
                            }
                        }

                        //逆地理编码   经纬度 到 地址 (regeocode)
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                            Log.i("---", "搜索回调" + result.getRegeocodeAddress().getCity());
                            result.getRegeocodeQuery().getPoint();

                            CameraPosition cp = new CameraPosition(new LatLng(result.getRegeocodeQuery().getPoint().getLongitude(), result.getRegeocodeQuery().getPoint().getLatitude()), 18, 30, 0);
                            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
                            aMap.animateCamera(cu);
                        }
                    });
                    GeocodeQuery geocodeQuery = new GeocodeQuery(v.getText().toString(), "" /*city*/);
                    geocoderSearch.getFromLocationNameAsyn(geocodeQuery);
                }
                return true;
            }
        });
        //-----------------
        //实例化layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 设置布局管理器为水平布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 关联布局管理器
        addressRecyclerView.a(layoutManager);

        addressAdapter = new AddressAdapter(getContext());
        addressRecyclerView.a(addressAdapter);

        //关联SnapHelper和RecyclerView
        SnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the view already
        // has an OnFlingListener, so a null OnFlingListener is passed first.
        addressRecyclerView.a((RecyclerView.OnFlingListener) null);    //清除可能存在的监听
        snapHelper.attachToRecyclerView(addressRecyclerView);

        // On each scroll-state change, the first attached child's adapter position becomes the
        // adapter's current position. getViewAdapterPosition returns NO_POSITION (-1) for an
        // unbound child, and any exception is swallowed so that scrolling carries on.
        addressRecyclerView.a(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams();
                        int currentPosition = layoutParams.getViewAdapterPosition();
                        Log.e("=====currentPosition", currentPosition + "");
                        addressAdapter.setCurrentPosition(currentPosition);
                    } catch (Exception e) {

                    }
                }


            }
        });

    }

    /**
     * Returns true when something is missing, the reverse of a usual validity check, and reports
     * only the first gap. The order is: both geocoded ends, then the sender's name and phone, then
     * the receiver's address text, name and phone; for text fields the message is the field's
     * hint. Example: with both ends chosen and the sender name empty, it shows sendNameInput's
     * hint and returns true, and onClick calls submitButton.a(3000L) instead of submitting.
     */
    public boolean checkInput() {
        if (this.startResult == null) {
            showMessage("请选择发货地址");
            return true;
        }
        if (this.endResult == null) {
            showMessage("请选择收货地址");
            return true;
        }
        if (TextUtils.isEmpty(this.sendNameInput.getText())) {
            showMessage(this.sendNameInput.getHint());
            return true;
        }
        if (TextUtils.isEmpty(this.sendPhoneInput.getText())) {
            showMessage(this.sendPhoneInput.getHint());
            return true;
        }
        // Within this class, receiveAddressView's text is set only from endResult, so this
        // overlaps the endResult check above.
        if (TextUtils.isEmpty(this.receiveAddressView.getText())) {
            showMessage(this.receiveAddressView.getHint());
            return true;
        }
        if (TextUtils.isEmpty(this.receiveNameInput.getText())) {
            showMessage(this.receiveNameInput.getHint());
            return true;
        }
        if (TextUtils.isEmpty(this.receivePhoneInput.getText())) {
            showMessage(this.receivePhoneInput.getHint());
            return true;
        }
        return false;
    }

    //地图移动时的监听事件连接口
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Fires repeatedly while the map moves; it only logs.
        Log.i("zcon" + "CameraChange",  "onCameraChange:"+cameraPosition.toString());
    }

    //地图移动完毕时的监听事件连接口
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.i("zcon" + "CameraChange",  "onCameraChangeFinish:"+cameraPosition.toString());
        //map的边界
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
    }

    /**
     * Tapping an address view chooses which end later touches edit, rebuilds the marker with that
     * end's icon and pins it at pixel (500, 1000). The existing result for that end stays until a
     * new reply overwrites it.
     */
    @Override
    public void onClick(View v) {
        if (v == sendAddressView) {
            mode = 0;
            currentMarker = addStartMarker();
            if (currentMarker != null) {
                currentMarker.setPositionByPixels(500, 1000);//设置屏幕上的位置。
            }
        } else if (v == receiveAddressView) {
            mode = 1;
            currentMarker = addEndMarker();
            if (currentMarker != null) {
                currentMarker.setPositionByPixels(500, 1000);//设置屏幕上的位置。
            }
        } else if (v == this.submitButton) {
            if (checkInput()) {
                // Validation failed; checkInput has already shown the message.
                this.submitButton.a(3000L);
            } else {

                // Coordinates come from the query point, which is the marker position sent in
                // onTouch, while the address text fields come from the returned address.
                orderInfo.setSendAddress(this.startResult.getRegeocodeAddress().getFormatAddress());
                orderInfo.setSendName(this.sendNameInput.getText());
                orderInfo.setSendPhone(this.sendPhoneInput.getText());
                orderInfo.setSendLongitude(this.startResult.getRegeocodeQuery().getPoint().getLongitude());  //经纬度 到 地址 (regeocode)
                orderInfo.setSendLatitude(this.startResult.getRegeocodeQuery().getPoint().getLatitude());
                orderInfo.setSendProvince(this.startResult.getRegeocodeAddress().getProvince());
                orderInfo.setSendCity(this.startResult.getRegeocodeAddress().getCity());
                orderInfo.setSendTowns(this.startResult.getRegeocodeAddress().getDistrict());

                orderInfo.setReceiveAddress(this.endResult.getRegeocodeAddress().getFormatAddress());
                orderInfo.setReceiveName(this.receiveNameInput.getText());
                orderInfo.setReceivePhone(this.receivePhoneInput.getText());
                orderInfo.setReceiveLatitude(this.endResult.getRegeocodeQuery().getPoint().getLatitude());         //经纬度 到 地址 (regeocode)
                orderInfo.setReceiveLongitude(this.endResult.getRegeocodeQuery().getPoint().getLongitude());
                orderInfo.setReceiveProvince(this.endResult.getRegeocodeAddress().getProvince());
                orderInfo.setReceiveCity(this.endResult.getRegeocodeAddress().getCity());
                orderInfo.setReceiveTowns(this.endResult.getRegeocodeAddress().getDistrict());

                // The id comes from adapter item 0; with an empty list, orderInfo keeps its
                // previous value.
                if (addressAdapter.getItemCount() > 0) {
                    orderInfo.setDockcarId(addressAdapter.getItem(0).getId() + "");
                }
                SubmitAMapActivity.start(getContext(), orderInfo);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mapView has to be bound already, since mapView.onCreate is called on it right after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);

        mapView.getMap();

        // aMap is assigned only here, before iniMap uses it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Zoom 16 is applied before iniMap turns on location.
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(16);
        aMap.moveCamera(cameraUpdate);

        iniMap();
    }

    /**
     * MapView needs the host's lifecycle calls forwarded; each override here passes its call on
     * after the activity's own.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    //--------------------------------------------

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only reverse queries are sent through the shared geocodeSearch, so forward results are
        // just logged here.
        Log.i("zcGeocodeResult", geocodeResult.toString());

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // A failure code, a null result or a missing address drops the reply, leaving earlier
        // results and the address views unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        Log.i("zcRegeocodeSearched", regeocodeResult.getRegeocodeAddress().toString());

        Log.i("zcRegeocodeSearched", regeocodeResult.getRegeocodeAddress().getFormatAddress());

        // mode is read when the reply arrives, not when the query was sent, so switching ends
        // between onTouch and the reply files it under the new end.
        dispatchByMode(new ModeCallback() {
            @Override
            public void onStartMode(int mode) {
                startResult = regeocodeResult; //发起

                // post queues the text change on the view's UI thread.
                sendAddressView.post(new Runnable() {
                    @Override
                    public void run() {
                        sendAddressView.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    }
                });
            }

            @Override
            public void onEndMode(int mode) {
                endResult = regeocodeResult;    //终点

                receiveAddressView.post(new Runnable() {
                    @Override
                    public void run() {
                        receiveAddressView.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    }
                });
            }
        });

        // Runs after every accepted reply, but it draws from startLatLng and endLatLng set in
        // onTouch, not from the reply's coordinates.
        drawRoute();
    }

    /**
     * Lets a caller supply both branches while dispatchByMode runs exactly one; the argument is
     * the current value of mode.
     */
    public interface ModeCallback {
        void onStartMode(int mode);

        void onEndMode(int mode);
    }

    /**
     * A mode of 0 calls onStartMode and any other value calls onEndMode; for example, mode 1 after
     * a receiveAddressView tap calls onEndMode.
     */
    public void dispatchByMode(ModeCallback callback) {

        if (mode == 0) {
            //起点模式
            callback.onStartMode(mode);
        } else {
            //终点模式
            callback.onEndMode(mode);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.gaode_map_gps_activity;
    }

    /**
     * Each location update wipes the map with clear(true), dropping any route and user marker,
     * then adds a start-icon marker titled 发货地址 at the fix. The screen and OpenGL projections
     * computed afterwards are only logged. mode is not changed here.
     */
    @Override
    public void onMyLocationChange(Location location) {
        Log.i("zc" + "地图定位", location.toString());
        aMap.clear(true);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude())).title("发货地址").draggable(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_start)));
        markerOptions.setFlat(false);
        currentMarker = aMap.addMarker(markerOptions);

        Point point = aMap.getProjection().toScreenLocation(currentMarker.getPosition());
        PointF pointF = aMap.getProjection().toOpenGLLocation(currentMarker.getPosition());
        Log.i("zcpoint", point.toString());
        Log.i("zcpointF", pointF.toString());
        //(OpenGLLocation)坐标系位置信息

        currentMarker.setPositionByPixels(point.y, point.x);//设置屏幕上的位置。
        // This second call overrides the first and pins the marker at x 500, y 1000 on screen. As
        // the map moves beneath it, currentMarker.getPosition() returns the map point under that
        // pixel, which onTouch relies on.
        currentMarker.setPositionByPixels(500, 1000);//设置屏幕上的位置。
    }

    //----------------标记监听----------------
    @Override
    public void onMarkerDrag(Marker marker) {
        // The drag callbacks only log; the start and end points change only in onTouch.
        Log.i("zconon" + "MarkerDrag", marker.toString());
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        Log.i("zcon" + "MarkerDragEnd", marker.toString());
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        Log.i("zcon" + "MarkerDragStart", marker.toString());
    }
    //--------------------------------------------

    //----------------点击监听----------------
    @Override
    public void onMapClick(LatLng latLng) {
        // Taps and long presses on the map are only logged.
        Log.i("zcon" + "MapClick", "tapped, point=" + latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        Log.i("zcon" + "MapLongClick", "long pressed, point=" + latLng);
    }

    /**
     * Every finger lift on the map, including the end of a pan, sends one reverse-geocode query
     * for the point under the pinned marker and records that point for the current mode. Example:
     * with mode 1, panning a street under pixel (500, 1000) and lifting the finger sets endLatLng
     * at once, while endResult and the address text follow when the reply reaches
     * onRegeocodeSearched.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        // 定位标记尚未添加时不处理
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && currentMarker != null) {
            Log.i("zcon" + "CameraChange",  "触摸事件：屏幕位置/x/" + motionEvent.getX() + " /y/" + motionEvent.getY());

            Log.i("zcon" + "CameraChange111x", "" + c1.e());
            Log.i("zcon" + "CameraChange222y", "" + c1.b());
            Log.i("zcon" + "CameraChange333x/2", "" + c1.e() / 2);
            Log.i("zcon" + "CameraChange444y/2", "" + c1.b() / 2);
            Log.i("zc" + "坐标位置", currentMarker.getPosition().toString());

            // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            LatLonPoint latLonPoint = new LatLonPoint(currentMarker.getPosition().latitude, currentMarker.getPosition().longitude);

            // 200 is the search radius in metres; GeocodeSearch.AMAP marks the point as using
            // AMap's own coordinate system, the same one marker positions use.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);


            // This is recorded synchronously, before the reply, so if the reply fails, endLatLng
            // or startLatLng can point somewhere other than the stored result.
            dispatchByMode(new ModeCallback() {
                @Override
                public void onStartMode(int mode) {
                    startLatLng = currentMarker.getPosition();
                }

                @Override
                public void onEndMode(int mode) {
                    endLatLng = currentMarker.getPosition();
                }
            });


        }


    }
    //--------------------------------------------
}
