/*
 * Confirms a trip before it is booked. It reads the chosen start and end points from ParcelStore
 * and asks the map service for the driving distance, then posts that distance with the route text
 * to fetch priced trip options for a three-column grid. Popups for time, passenger count, thanks
 * fee and remark, plus the coupon radio group, write each choice back into ParcelStore rather than
 * into fields here. On submit the stored values are checked and sent as an AddTripRequest; the
 * waiting screen then opens and this one closes. Once the map loads, it draws the driving route
 * and fits both endpoints in view.
 */
package com.dalvatro.ajin.ui.activity.main;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.main.popup.MessagePopup;
import com.dalvatro.ajin.ui.activity.main.popup.NumberPopup;
import com.dalvatro.ajin.ui.activity.main.popup.ThanksFeePopup;

import app.map.MessageDialogHelper;
import app.map.MessageDialogHost;
import app.map.base.AmapBaseActivity;
import app.dateutil.DateUtil;
import d.r.a.error.ToastException;
import app.map.GeoUtils;
import app.api.request.AddTripRequest;
import app.api.request.TripPriceRequest;
import app.bean.PromoItem;
import app.api.model.ApiResponse;
import app.kv.pack.ClientBean;
import app.kv.pack.ParcelStore;
import app.ui.dialog.DialogBuilder;
import app.ui.adapter.AddressAdapter;
import app.dialog.timepicker.TimePickerDialogs;
import d.l.b.f_2;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.map.base.BaseActivity;

import java.util.List;

public class Client_2Confirm extends AmapBaseActivity implements MessageDialogHost {
    public static final String TAG = Client_2Confirm.class.getName();

    public Marker startMarker;
    public Marker endMarker;

    public CoordinatorLayout coordinator;
    public NestedScrollView scrollView;
    public WrapRecyclerView countAddressList;

    public AddressAdapter adapter;

    public TextView numberText;
    public TextView thanksFeeText;
    public TextView timeText;
    public TextView messageText;
    public RTextView submitButton;
    public RTextView addressSubmitButton;
    /**
     * Each popup field stays null until its text view is first tapped. The same instance, with its
     * listener, is then shown again on later taps.
     */
    public NumberPopup numberPopup;
    public ThanksFeePopup thanksFeePopup;
    public TimePickerDialogs.SelectTimeDialog timePicker;
    public MessagePopup messagePopup;
    public RadioGroup radioGroup;
    public AppCompatRadioButton discountYesRadio;
    public AppCompatRadioButton discountNoRadio;

    public RegeocodeResult regeocodeResult;
    /**
     * Holds the last successful distance result, stored by loadCarTypes before the price request
     * is sent.
     */
    public DistanceResult distanceResult;

    /**
     * Navigates only when ParcelStore holds a non-empty start business area. TextUtils.isEmpty
     * treats null and empty alike, so either one shows the toast instead.
     */
    public static void openIfPointSelected(BaseActivity navigator) {
        ParcelStore pack = ParcelStore.create();
        String businessArea = pack.getStartBusinessArea();
        if (TextUtils.isEmpty(businessArea)) {
            ToastUtils.c("上车点未选择,请重新选择");
        } else {
            navigator.openActivity(Client_2Confirm.class);
        }
    }

    @Override
    public int getMapLayoutId() {
        return R.id.mapView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.count_address_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView binds every widget field and initData dereferences them, so the views must be
        // bound before initData runs.
        initView();
    }

    @Override
    public void initData() {
        // The channel defaults to "1", the same value the listener writes for the youhuijuan_check
        // button. So the channel check on submit passes even if the radio group is never touched.
        ParcelStore.create().setChannel("1");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.youhuijuan_check) {
                    ParcelStore.create().setChannel("1");
                } else if (checkedId == R.id.youhuijuan_check_2) {
                    ParcelStore.create().setChannel("2");
                }
            }
        });
        // One onClick method handles all five views, telling them apart by identity.
        setOnClickListener(numberText, thanksFeeText, timeText, messageText, submitButton);
        ClientBean pack = ParcelStore.create().getPack();
        Log.i("zcConfig", pack.toString());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getSelf(), 3);
        countAddressList.setLayoutManager(gridLayoutManager);
        adapter = new AddressAdapter(getSelf());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // notifyDataSetChanged rebinds every row, so both the old and the new selected
                // rows are redrawn. The trip type of the tapped item is then stored, and the
                // submit check reads it back from there.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                String tripType = adapter.getItem(position).getTripType();
                ParcelStore.create().setTripType(tripType);
            }
        });
        countAddressList.setAdapter(adapter);
        // Opens the time picker as soon as the screen starts. Its confirm callback then opens the
        // passenger popup, leading the user from time to count.
        timeText.performClick();
        // Loading stays up until the distance callback answers or searchDistance throws. Every
        // path below calls hideLoading.
        showDefaultLoading();
        try {
            searchDistance(pack.getStartLatLon(), pack.getEndLatLon(), new DistanceSearch.OnDistanceSearchListener() {
                @Override
                public void onDistanceSearched(DistanceResult distanceResult, int i) {
                    // Any code other than CODE_AMAP_SUCCESS returns before mileage or prices are
                    // touched, so the grid stays empty.
                    if (i != AMapException.CODE_AMAP_SUCCESS) {
                        showMessage("行程公里数计算失败");
                        hideLoading();
                        return;
                    } else {
                        hideLoading();
                        try {
                            // If GeoUtils.getDistance throws ToastException, mileage is not stored
                            // and loadCarTypes is skipped. The exception text is shown instead.
                            ParcelStore.create().setMileage(GeoUtils.getDistance(distanceResult));
                            loadCarTypes(distanceResult, pack);
                        } catch (ToastException e) {
                            e.printStackTrace();
                            showMessage(e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while the search is being started land here. Failures
            // reported later arrive as a result code in the callback instead.
            e.printStackTrace();
            hideLoading();
            showMessage("上车地点不正确,请返回重新选择");
        }
    }

    @Override
    public void initView() {
        addressSubmitButton = findViewById(R.id.amps_address_select_submit);
        coordinator = findViewById(R.id.coordinatorLayout);
        scrollView = findViewById(R.id.nestedScrollView);
        countAddressList = findViewById(R.id.count_address_1_wrv_pice);
        numberText = findViewById(R.id.number_select_text);
        thanksFeeText = findViewById(R.id.thanks_fee_text);
        timeText = findViewById(R.id.select_time);
        messageText = findViewById(R.id.message);
        submitButton = findViewById(R.id.count_address_submit);
        radioGroup = findViewById(R.id.youhuijuan_check_diy);
        discountYesRadio = findViewById(R.id.youhuijuan_check);
        discountNoRadio = findViewById(R.id.youhuijuan_check_2);
    }

    @Override
    public void onClick(View view) {
        if (view == numberText) {
            // 人数选择
            if (numberPopup == null) {
                // The luggage flag from the popup is ignored; only the count is stored. The label
                // appends 人, so "3" shows as 3人.
                numberPopup = new NumberPopup(getSelf(), new NumberPopup.NumberSelectListener() {
                    @Override
                    public void onNumberSelected(String number, boolean hasLuggage) {
                        numberText.setText(number + "人");
                        ParcelStore.create().setGoNumber(number);
                    }
                })
                        .hideCheckBox();
            }
            numberPopup.show();
        } else if (view == thanksFeeText) {
            // 感谢费选择
            if (thanksFeePopup == null) {
                thanksFeePopup = new ThanksFeePopup(getSelf(), new ThanksFeePopup.ThanksFeeListener() {

                    @Override
                    public void onThanksFeeSubmit(String thanksFee) {
                        // The fee text is stored as entered and shown with 元 appended, so "5"
                        // becomes 5元.
                        thanksFeeText.setText(thanksFee + "元");
                        ParcelStore.create().setThanksFee(thanksFee);
                    }
                });
            }
            thanksFeePopup.show();
        } else if (view == timeText) {
            // 选择时间
            if (timePicker == null) {
                // The picker hides seconds. Only the date-time callback acts; the hour-only
                // callback is left empty.
                timePicker = new TimePickerDialogs.SelectTimeDialog(this)
                        .hideSeconds()
                        .setListener(new TimePickerDialogs.TimeSelectListener() {
                            @Override
                            public void onTimeSelected(f_2 action, int startHour, int startMinute, int endHour, int endMinute) {
                            }

                            @Override
                            public void onDateTimeSelected(f_2 action, String day, String startHour, String startMinute, String endHour, String endMinute) {
                                // The label is the relative day label followed by the time range,
                                // so hours "08", "09" and minutes "30", "00" give "<label> 08:30 -
                                // 09:00". The day and the four time parts are then stored
                                // separately in ParcelStore.
                                timeText.setText(DateUtil.relativeDayLabel(day) + " " + startHour + ":" + startMinute + " - " + endHour + ":" + endMinute);
                                ParcelStore pack = ParcelStore.create();
                                pack.setStartDay(day);
                                pack.setStartHH(startHour);
                                pack.setStartMM(startMinute);
                                pack.setEndHH(endHour);
                                pack.setEndMM(endMinute);
                                // Goes straight into the passenger-count popup after a time is
                                // chosen.
                                onClick(numberText);
                            }

                            @Override
                            public void onCancel(f_2 action) {
                                showMessage("取消了");
                            }
                        });
            }
            timePicker.show();
        } else if (view == messageText) {
            // 留言
            if (messagePopup == null) {
                messagePopup = new MessagePopup(getSelf(), new MessagePopup.MessageSubmitListener() {

                    @Override
                    public void onMessageSubmit(String message) {
                        // The label only changes for non-empty text, but the remark is stored
                        // either way. An empty submit therefore clears an earlier remark while the
                        // label still reads 已留言.
                        if (!TextUtils.isEmpty(message)) {
                            messageText.setText("已留言");
                        }
                        ParcelStore.create().setRemark(message);
                    }

                });
            }
            messagePopup.show();
        } else if (view == submitButton) {
            // Checks run in a fixed order and stop at the first gap. A missing time or passenger
            // count also reopens the matching picker. Trip type and channel come from the grid and
            // the radio group, so there is no popup to reopen for them.
            ClientBean pack = ParcelStore.create().getPack();
            if (TextUtils.isEmpty(pack.getTripType())) {
                showMessage("请选择舒适类型");
                return;
            }
            if (TextUtils.isEmpty(pack.getStartDay())) {
                showMessage("请选择上车时间");
                timeText.performClick();
                return;
            }
            if (TextUtils.isEmpty(pack.getGoNumber())) {
                showMessage("请选择出行人数");
                numberText.performClick();
                return;
            }
            if (TextUtils.isEmpty(pack.getChannel())) {
                showMessage("请选择优惠是否使用");
                return;
            }
            // Every field is copied from the stored pack. The earliest and latest times come from
            // the pack's start and end time getters, not from the raw day and hour parts. The
            // channel value is sent as the coupon flag.
            AddTripRequest addTripRequest = new AddTripRequest().setStartAddress(pack.getStartFormatAddress())
                    .setStartProvince(pack.getStartProvince())
                    .setStartCity(pack.getStartCity())
                    .setStartTowns(pack.getStartDistrict())
                    .setStartLatitude(pack.getStartLatitude())
                    .setStartLongitude(pack.getStartLongitude())
                    .setStartBusinessArea(pack.getStartBusinessArea())
                    .setEndAddress(pack.getEndFormatAddress())
                    .setEndProvince(pack.getEndProvince())
                    .setEndCity(pack.getEndCity())
                    .setEndTowns(pack.getEndDistrict())
                    .setEndLongitude(pack.getEndLongitude())
                    .setEndLatitude(pack.getEndLatitude())
                    .setEndBusinessArea(pack.getEndBusinessArea())
                    .setEarliestTime(pack.getStartTime())
                    .setLatestTime(pack.getEndTime())
                    .setPassengerType(pack.getPassengerType())
                    .setPassengerPhone(pack.getPassengerPhone())
                    .setTripType(pack.getTripType())
                    .setPeopleNum(pack.getGoNumber())
                    .setMileage(pack.getMileage())
                    .setUseCoupon(pack.getChannel());
            // Thanks fee and remark may still be empty here, since neither is checked above.
            addTripRequest.setThankPrice(pack.getThanksFee()).setExplain(pack.getRemark());
            // Only onSucceed is overridden. On success, the trip id from the response opens the
            // waiting screen, and onBackPressed then closes this one.
            EasyHttp.post(getSelf()).api(addTripRequest).request(new HttpCallback<ApiResponse<UserXCBean>>(getSelf()) {
                @Override
                public void onSucceed(ApiResponse<UserXCBean> result) {
                    showSuccess(getSelf());
                    Client_3WaitServise.start(getSelf(), result.getData().getUtId());
                    onBackPressed();
                }
            });
        }
    }

    /**
     * The map and marker callbacks below that have empty bodies take no action on this screen.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

    }

    @Override
    public void onMapLoaded() {
        Log.i(TAG, ParcelStore.create().getPack().toString());
        ClientBean pack = ParcelStore.create().getPack();
        // Coordinates are stored as strings. This assumes both endpoints already hold numeric text
        // in the pack, since parseDouble throws otherwise.
        LatLng startLatLng = toLatLng(parseDouble(pack.getStartLatitude()), parseDouble(pack.getStartLongitude()));
        LatLng endLatLng = toLatLng(parseDouble(pack.getEndLatitude()), parseDouble(pack.getEndLongitude()));
        // Route drawing is requested first. The camera move below does not wait for it and jumps
        // without animation.
        searchDriveRoute(GeoUtils.toLatLonPoint(startLatLng), GeoUtils.toLatLonPoint(endLatLng));

// 计算 LatLngBounds
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(startLatLng)
                .include(endLatLng)
                .build();

// 创建 CameraUpdate 对象，实现缩放和移动
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 150); // 150 是边距
// 更新相机
        getAMap().moveCamera(cameraUpdate);
    }

    /**
     * Double.valueOf throws NumberFormatException for non-numeric text and NullPointerException
     * for null. The boxed result is unboxed on return.
     */
    private double parseDouble(String lon) {
        return Double.valueOf(lon);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    /**
     * Keeps the distance result in a field, then posts the same distance with the pack's route
     * text. A successful reply replaces the grid items. A ToastException from GeoUtils.getDistance
     * propagates to the caller before any request is sent.
     */
    private void loadCarTypes(DistanceResult distanceResult, ClientBean pack) throws ToastException {
        this.distanceResult = distanceResult;
        EasyHttp.post(getSelf()).api(new TripPriceRequest(GeoUtils.getDistance(distanceResult), pack.getRouteText()))
                .request(new HttpCallback<ApiResponse<List<PromoItem>>>(getSelf()) {
                    @Override
                    public void onSucceed(ApiResponse<List<PromoItem>> result) {
                        adapter.setItems(result.getData());
                    }
                });
    }

    /**
     * Sets alpha on every descendant at any depth by recursing into nested groups. The group
     * passed in keeps its own alpha.
     */
    private void setChildrenAlpha(ViewGroup viewGroup, float alpha) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            childView.setAlpha(alpha);

            // 递归遍历子子控件
            if (childView instanceof ViewGroup) {
                setChildrenAlpha((ViewGroup) childView, alpha);
            }
        }
    }


    /**
     * Each MessageDialogHost method passes this activity and its arguments to the matching
     * MessageDialogHelper method.
     */
    @Override
    public void showSuccess(Activity dialog) {
        MessageDialogHelper.showSuccess(this, dialog);
    }

    @Override
    public void showSuccessMessage(Activity dialog, CharSequence msg) {
        MessageDialogHelper.showSuccessMessage(this, dialog, msg);
    }

    @Override
    public void showConfirm(Activity dialog, String title, String msg, DialogBuilder.DialogCallback callback) {
        MessageDialogHelper.showConfirm(this, dialog, title, msg, callback);
    }

    @Override
    public void showError(Activity ok) {
        MessageDialogHelper.showError(this, ok);
    }

    @Override
    public void showErrorMessage(Activity dialog, CharSequence msg) {
        MessageDialogHelper.showErrorMessage(this, dialog, msg);
    }

    @Override
    public void showWarningMessage(Activity dialog, CharSequence msg) {
        MessageDialogHelper.showWarningMessage(this, dialog, msg);
    }

    @Override
    public void showWarning(Activity dialog) {
        MessageDialogHelper.showWarning(this, dialog);
    }
}
