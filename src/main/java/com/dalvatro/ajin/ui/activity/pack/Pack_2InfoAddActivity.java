/*
 * Collects the details of a parcel order and submits it. Start and end addresses, contact names,
 * phones and coordinates live in a PackBean that is read from PackBeanStore and written back to
 * it. Each time the screen loads, or either address changes, calculateDistance asks searchDistance
 * for the distance and then requests a price for it. Pickup times, goods type, weight, photo,
 * message and thank-you fee are kept in fields that the dialogs and popups opened from onClick
 * fill in. Submitting copies the stored bean and those fields into an AddGoodsRequest and uploads
 * the photo first when there is one. It then sends the order and passes the returned id to
 * Pack_3Activity.start.
 */
package com.dalvatro.ajin.ui.activity.pack;

import android.app.Activity;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.hjq.widget.layout.SettingBar;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.CommonAddressBean;
import com.dalvatro.ajin.ui.activity.main.popup.MessagePopup;
import com.dalvatro.ajin.ui.activity.main.popup.ThanksFeePopup;
import com.dalvatro.ajin.ui.activity.pack.popup.InsurednPopup;
import com.dalvatro.ajin.ui.activity.pack.popup.PackThingPopup;

import app.map.base.BaseActivity;
import app.api.request.AddGoodsRequest;
import app.api.request.ImageUploadRequest;
import app.api.request.OrderPriceRequest;
import app.bean.PriceResult;
import app.bean.UtIdBean;
import app.kv.pack.PackBean;
import app.kv.pack.PackBeanStore;
import app.api.model.ApiResponse;
import app.map.GeoUtils;
import app.map.MapController;
import app.session.LoginSession;
import app.dateutil.DateUtil;
import app.timepicker.TimeDialogs;
import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

import java.io.File;

/**
 * Implements MapController without holding a map. The map getters return null and the map
 * callbacks are empty. Only getActivity returns something.
 */
public class Pack_2InfoAddActivity extends BaseActivity implements MapController {
    public static final String TAG = Pack_2InfoAddActivity.class.getName();
    private LinearLayout startDiyLayout;
    private RLinearLayout endDiyLayout;
    private TextView startAddressText, startTelText, endAddressText, endTelText, agreeContentText;
    private SettingBar receiveTimeBar, sendTimeBar, thingTypeBar, messageBar, couponBar, insuredBar, tipBar, safeBar, phoneSafeBar;
    private AppCompatCheckBox agreeCheckBox;
    private RTextView submitButton;
    private TextView priceText, distanceText;
    /**
     * Order values gathered from the dialogs. Each stays null until its dialog or popup submits,
     * and submit copies whatever they hold into the request. distanceKm holds the formatted
     * distance from the last successful search and is reset to null when a search fails.
     */
    private String earliestTime, latestTime, weight, thingType, picturePath, message, thanksFee, distanceKm;
    /**
     * Rebuilt on every tap of receiveTimeBar, so it only carries state within one two-step pick.
     */
    private TimeDialogs.CarTimeDialog timePicker;
    /**
     * Created on the first tap of thingTypeBar and then reused. While it is still null, submit
     * treats the goods as not yet chosen.
     */
    private PackThingPopup thingPopup;


    @Override
    protected int getLayoutId() {
        return R.layout.pack_info_add;
    }

    @Override
    protected void initView() {
        startDiyLayout = findViewById(R.id.pack_fragment_1_ll_startDiy);
        startAddressText = findViewById(R.id.pack_info_add_1_tv_startAddress);
        startTelText = findViewById(R.id.pack_info_add_1_tv_tel);
        endDiyLayout = findViewById(R.id.pack_fragment_3_ll_endDiy);
        endAddressText = findViewById(R.id.pack_info_add_2_seb_endAddress);
        endTelText = findViewById(R.id.pack_info_add_2_tv_endTel);
        receiveTimeBar = findViewById(R.id.pack_info_add_3_seb_receiveTime);
        sendTimeBar = findViewById(R.id.pack_info_add_4_seb_SendTime);
        thingTypeBar = findViewById(R.id.pack_info_add_5_seb_thingType);
        messageBar = findViewById(R.id.pack_info_add_6_seb_message);
        couponBar = findViewById(R.id.pack_info_add_7_seb_Coupon);
        insuredBar = findViewById(R.id.pack_info_add_8_seb_Insuredn);
        tipBar = findViewById(R.id.pack_info_add_9_seb_tip);
        safeBar = findViewById(R.id.pack_info_add_10_seb_safe);
        phoneSafeBar = findViewById(R.id.pack_info_add_11_seb_Phonesafe);
        agreeCheckBox = findViewById(R.id.pack_info_add_12_cb_check);
        agreeContentText = findViewById(R.id.pack_info_add_12_cb_tv_content);
        submitButton = findViewById(R.id.number_submit);
        priceText = findViewById(R.id.pack_info_add_12_tv_pice);
        distanceText = findViewById(R.id.pack_info_add_13_tv_dis);
    }

    @Override
    public void initData() {
        // Logs the stored bean as the screen loads, before any address on this screen has changed
        // it.
        Log.i(TAG, PackBeanStore.create().getPackBean().toString());
        // onClick tells these views apart by identity, so only views registered here reach its
        // branches.
        setOnClickListener(startDiyLayout, endDiyLayout, receiveTimeBar, sendTimeBar, thingTypeBar, messageBar,
                insuredBar, tipBar, submitButton);
        // The bean already holds the addresses picked on earlier steps. Each contact line joins
        // name and phone with a single space.
        PackBean packBean = PackBeanStore.create().getPackBean();
        startAddressText.setText(packBean.getStartFormatAddress());
        endAddressText.setText(packBean.getEndFormatAddress());
        startTelText.setText(packBean.getStartName() + " " + packBean.getStartPhone());
        endTelText.setText(packBean.getEndName() + " " + packBean.getEndPhone());
        // Distance and price are worked out once on load and again after each address change.
        calculateDistance();
    }

    /**
     * Reads both coordinate pairs as strings from the stored bean and turns them into LatLonPoints
     * through GeoUtils. It shows a loading message while searchDistance runs. The callback formats
     * the first distance result and uses that one string both for display and as the mileage in
     * the price request. The second price argument is LoginSession.compareIds of the start and end
     * cities.
     */
    private void calculateDistance() {
        PackBean packBean = PackBeanStore.create().getPackBean();
        LatLng startLatLng = GeoUtils.toLatLng(packBean.getStartLatitude(), packBean.getStartLongitude());
        LatLng endLatLng = GeoUtils.toLatLng(packBean.getEndLatitude(), packBean.getEndLongitude());
        LatLonPoint startPoint = GeoUtils.toLatLonPoint(startLatLng);
        LatLonPoint endPoint = GeoUtils.toLatLonPoint(endLatLng);
        showLoading("获取距离中...", false);
         searchDistance(startPoint, endPoint, (distanceResult, errorCode) -> {
            // Hidden before parsing, so the loading message clears on failure as well.
            hideLoading();
             // errorCode is not checked. An empty result list makes get(0) throw
             // IndexOutOfBoundsException, and a null result throws NullPointerException; both land
             // in the catch below.
             try {
                 distanceText.setText(GeoUtils.formatDistance(distanceResult.getDistanceResults().get(0).getDistance()) + "公里");
                 // Same input and formatter as the line above, so the stored mileage always
                 // matches the text shown.
                 distanceKm = GeoUtils.formatDistance(distanceResult.getDistanceResults().get(0).getDistance());
                 //查询价格
                 c_2.g(getSelf())
                         .a(new OrderPriceRequest(distanceKm, LoginSession.compareIds(packBean.getStartCity(), packBean.getEndCity())))
                         .a(new a_2<ApiResponse<PriceResult>>(getSelf()) {
                             @Override
                             public void a(ApiResponse<PriceResult> data) {
                                 // The price from the response is shown with a currency suffix;
                                 // nothing else on the screen stores it.
                                 priceText.setText(data.getData().getPrice() + "元");
                             }
                         });
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // With distanceKm cleared, a later submit sends null mileage, and setWeight
                    // shows the weight with no distance before it.
                    distanceKm = null;
                    distanceText.setText("");
                    priceText.setText("");
                    showMessage("行车距离测算失败，请重新选择物品尝试！");}

        });
    }

    @Override
    public void onClick(View v) {
        if (v == startDiyLayout) {
            // Both address branches open the same picker. Only the callback differs, deciding
            // whether the result updates the start or the end of the route.
            PackAmpsSelectActivity.start(getSelf(), new PackAmpsSelectActivity.OnAddressListener() {
                @Override
                public void onAddressResult(CommonAddressBean item, String name, String telNumber) {
                    saveStartAddress(item, name, telNumber);
                }
            });
        } else if (v == endDiyLayout) {
            PackAmpsSelectActivity.start(getSelf(), new PackAmpsSelectActivity.OnAddressListener() {
                @Override
                public void onAddressResult(CommonAddressBean item, String name, String telNumber) {
                    saveEndAddress(item, name, telNumber);
                }
            });
        } else if (v == receiveTimeBar) {
            // 先选最早取件时间，确认后再选最晚取件时间
            timePicker = new TimeDialogs.CarTimeDialog(this)
                    .hideSecond()
                    .hideCheckBox();
            timePicker.setOnTimeSelectedListener(new TimeDialogs.OnTimeSelectedListener() {
                @Override
                public void onSubmit(f_2 dialog, String day, String hour, String minute, boolean isAllDay) {
                    // Stored as day, a space, then hour:minute. For example, a day D with hour
                    // "09" and minute "30" gives "D 09:30". The bar shows the relative day label
                    // in place of the raw day.
                    earliestTime = day + " " + hour + ":" + minute;
                    receiveTimeBar.d(DateUtil.relativeDayLabel(day) + hour + ":" + minute);
                    // The same dialog serves both steps. Its listener is swapped inside the first
                    // submit, so the next confirm sets the latest time. setDay(day) pins the
                    // second pick to the day chosen first. Tapping the bar again builds a new
                    // dialog, so no day stays pinned.
                    timePicker.setOnTimeSelectedListener(new TimeDialogs.OnTimeSelectedListener() {
                        @Override
                        public void onSubmit(f_2 dialog, String day, String hour, String minute, boolean isAllDay) {
                            // latestTime holds the latest pickup time. The send bar only gets the
                            // day label.
                            latestTime = day + " " + hour + ":" + minute;
                            receiveTimeBar.d(receiveTimeBar.g() + "~" + DateUtil.relativeDayLabel(day) + hour + ":" + minute);
                            sendTimeBar.d(DateUtil.relativeDayLabel(day));
                        }
                    })
                            .setTitle("最晚可取件时间")
                            .setDay(day)
                            .show();
                }
            })
                    .setTitle("最早可取件时间")
                    .show();
        } else if (v == sendTimeBar) {
            //送达日期随取件时间自动填写
        } else if (v == thingTypeBar) {
            // Built once, so a later tap shows the same popup with its callback still in place.
            if (thingPopup == null) {
                thingPopup = new PackThingPopup(getSelf(), new PackThingPopup.PackThingCallback() {
                    @Override
                    public void setType(String title) {
                        thingType = title;
                        thingTypeBar.d(title);
                    }

                    @Override
                    public void setWeight(String weigh) {
                        // weight keeps the raw value from the popup. The unit suffix is added only
                        // to the displayed text.
                        weight = weigh;
                        thingTypeBar.d(thingTypeBar.g() + " " + weigh + "斤");
                        // Shows the weight after the current distance. calculateDistance
                        // later rewrites the line without the weight.
                        distanceText.setText((distanceKm == null ? "" : distanceKm + "公里") + weigh + "斤");
                    }

                    @Override
                    public void setImage(String path) {
                        // A local file path. A non-empty value makes submit upload the file before
                        // sending the order.
                        picturePath = path;
                    }

                });
            }
            thingPopup.show();
        } else if (v == messageBar) {
            new MessagePopup(getSelf(), new MessagePopup.MessageSubmitListener() {
                @Override
                public void onMessageSubmit(String content) {
                    // The full text goes into the request as the explanation, while the bar shows
                    // a fixed label instead of the content.
                    message = content;
                    messageBar.d("已留言");
                }
            })
                    .show();
        } else if (v == insuredBar) {
            // No listener is passed, so nothing chosen in this popup is copied into the request.
            new InsurednPopup(getSelf())
                    .show();
        } else if (v == tipBar) {
            new ThanksFeePopup(getSelf(), new ThanksFeePopup.ThanksFeeListener() {
                @Override
                public void onThanksFeeSubmit(String value) {
                    // Stored as the string the popup returns. The screen does not display it, and
                    // it is sent as the thank-you price.
                    thanksFee = value;
                }
            })
                    .show();
        } else if (v == submitButton) {
            // Reads the bean from the store at submit time, so addresses saved through
            // saveStartAddress or saveEndAddress are included.
            PackBean b = PackBeanStore.create().getPackBean();
            AddGoodsRequest request = new AddGoodsRequest();
            request.setStartLongitude(b.getStartLongitude());
            request.setStartLatitude(b.getStartLatitude());
            request.setStartProvince(b.getStartProvince());
            request.setStartCity(b.getStartCity());
            request.setStartTowns(b.getStartDistrict());
            request.setStartAddress(b.getStartFormatAddress());
            request.setSendUserName(b.getStartName());
            request.setSendUserPhone(b.getStartPhone());
            request.setEndLongitude(b.getEndLongitude());
            request.setEndLatitude(b.getEndLatitude());
            request.setEndProvince(b.getEndProvince());
            request.setEndCity(b.getEndCity());
            request.setEndTowns(b.getEndDistrict());
            request.setEndAddress(b.getEndFormatAddress());
            request.setReceiveUserName(b.getEndName());
            request.setReceiveUserPhone(b.getEndPhone());
            // Both stay null unless the two-step pick was completed in this session.
            request.setEarliestTime(earliestTime);
            request.setLatestTime(latestTime);
            // When goods were never chosen, the popup opens instead and this submit is dropped.
            // The user has to tap submit again.
            if (thingPopup == null) {
                onClick(thingTypeBar);return;
            }
            request.setGoodsType(thingType);
            request.setGoodsWeight(weight);
            request.setGoodsImgs(picturePath);
            request.setThankPrice(thanksFee);
            request.setExplain(message);
            request.setMileage(distanceKm);
            // When isCheck() returns true, the method stops here and no upload or order request
            // starts.
            if (request.isCheck())return;
            // With a picture, the image upload runs first and the order is sent from its callback,
            // carrying the uploaded image's URL in place of the local path.
            if (!TextUtils.isEmpty(picturePath)) {
                // The request built above is captured by the callback, so the image URL lands in
                // that same object before submitOrder sends it.
                c_2.g(getSelf())
                        .a(new ImageUploadRequest(new File(picturePath)))
                        .a(new a_2<ApiResponse<String>>(this) {
                            @Override
                            public void a(ApiResponse<String> data) {
                                request.setGoodsImgs(data.getData());
                                submitOrder(request);
                            }
                        });
            } else {
                // Without a picture, goodsImgs keeps picturePath as it is, which is null or empty
                // at this point.
                submitOrder(request);
            }

        }
    }

    @Override
    public Activity getActivity() {
        // Hands MapController the same activity that getSelf returns.
        return getSelf();
    }

    /**
     * Copies the picked address into the stored bean. Coordinates become strings through + ""
     * because the bean keeps them as text. The bean is saved before calculateDistance runs,
     * because that method reads the coordinates back from the store rather than from this object.
     */
    private void saveStartAddress(CommonAddressBean item, String name, String telNumber) {
        PackBean packBean = PackBeanStore.create().getPackBean();
        packBean.setStartFormatAddress(item.getFormatAddress());
        packBean.setStartProvince(item.getProvince());
        packBean.setStartCity(item.getCity());
        packBean.setStartDistrict(item.getDistrict());
        packBean.setStartLongitude(item.getLongitude() + "");
        packBean.setStartLatitude(item.getLatitude() + "");
        packBean.setStartName(name);
        packBean.setStartPhone(telNumber);
        PackBeanStore.create().savePackBean(packBean);
        startAddressText.setText(packBean.getStartFormatAddress());
        startTelText.setText(packBean.getStartName() + " " + packBean.getStartPhone());
        calculateDistance();

    }

    /**
     * Mirror of saveStartAddress for the receiving side. It saves first for the same reason, so
     * the distance search uses the new end point.
     */
    private void saveEndAddress(CommonAddressBean item, String name, String telNumber) {
        PackBean packBean = PackBeanStore.create().getPackBean();
        packBean.setEndFormatAddress(item.getFormatAddress());
        packBean.setEndProvince(item.getProvince());
        packBean.setEndCity(item.getCity());
        packBean.setEndDistrict(item.getDistrict());
        packBean.setEndLongitude(item.getLongitude() + "");
        packBean.setEndLatitude(item.getLatitude() + "");
        packBean.setEndName(name);
        packBean.setEndPhone(telNumber);
        PackBeanStore.create().savePackBean(packBean);
        endAddressText.setText(packBean.getEndFormatAddress());
        endTelText.setText(packBean.getEndName() + " " + packBean.getEndPhone());
        calculateDistance();
    }

    /**
     * Sends the finished request. The overridden a(...) reads utId from the response, passes it to
     * Pack_3Activity.start, and then calls onBackPressed, which closes this form screen.
     */
    private void submitOrder(AddGoodsRequest request) {
        c_2.g(getSelf())
                .a(request)
                .a(new a_2<ApiResponse<UtIdBean>>(getSelf()) {
                    @Override
                    public void a(ApiResponse<UtIdBean> data) {
                        Pack_3Activity.start(getContext(), data.getData().getUtId());
                        onBackPressed();
                    }
                });
    }

    /**
     * getGeocodeSearch, getAMap and getMapView all return null, and the camera, map, marker,
     * location and touch callbacks below have empty bodies.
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
    public void onCameraChange(CameraPosition position) {}

    @Override
    public void onCameraChangeFinish(CameraPosition position) {}

    @Override
    public void onMapClick(LatLng latLng) {}

    @Override
    public void onMapLoaded() {}

    @Override
    public void onMapLongClick(LatLng latLng) {}

    @Override
    public void onMarkerDrag(Marker marker) {}

    @Override
    public void onMarkerDragEnd(Marker marker) {}

    @Override
    public void onMarkerDragStart(Marker marker) {}

    @Override
    public void onMyLocationChange(Location location) {}

    @Override
    public void onTouch(MotionEvent event) {}

}
