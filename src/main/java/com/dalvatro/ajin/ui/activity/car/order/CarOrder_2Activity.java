/*
 * Collects a driver's trip post before searching. The start and end addresses come from
 * CarBeanCache. The departure time and the seat count are picked through a dialog and a popup, and
 * both are written back into the cache. On submit, a DriverAddTripRequest is built from the cached
 * bean and the driver picks a car. The request then goes out, and CarOrder_3LookForActivity opens
 * with the response data. The dialog and popups are created on first click and reused afterwards.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.car.order.popup.AutoSetOrderPopup;
import com.dalvatro.ajin.ui.activity.car.popup.SelecrCarPopup;
import com.dalvatro.ajin.ui.activity.main.popup.NumberPopup;

import app.map.MessageDialogHost;
import app.map.base.BaseActivity;
import app.bean.CarInfo;
import app.kv.pack.CarBean;
import app.kv.pack.CarBeanCache;
import app.api.model.ApiResponse;
import app.api.request.DriverAddTripRequest;
import app.session.LoginSession;
import app.timepicker.TimeDialogs;
import app.dateutil.DateUtil;
import d.l.b.f_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class CarOrder_2Activity extends BaseActivity implements MessageDialogHost {
    public static final String CLASS_NAME = CarOrder_2Activity.class.getName();

    public TextView startAddressView, endAddressView;
    public TextView timeView;
    public TextView numberView;
    public TextView autoView;
    public RTextView submitButton;

    /**
     * Created lazily on first tap and kept, so the same listener and last selection are reused on
     * later taps.
     */
    public TimeDialogs.CarTimeDialog timePicker;
    public NumberPopup numberPopup;
    public AutoSetOrderPopup autoSetPopup;

    @Override
    public int B0() {
        return R.layout.car_order_2_activity;
    }

    @Override
    public void G0() {
        startAddressView = findViewById(R.id.car_order_2_1_tv_startAddress);
        endAddressView = findViewById(R.id.car_order_2_3_tv_endAddress);
        timeView = findViewById(R.id.car_order_2_4_tv_time);
        numberView = findViewById(R.id.car_order_2_5_tv_number);
        autoView = findViewById(R.id.car_order_2_6_tv_auto);
        submitButton = findViewById(R.id.number_submit);

    }

    @Override
    public void D0() {
        // Calls toString on the cached bean, so a null result from getBean2 would throw here.
        Log.i(CLASS_NAME, CarBeanCache.create().getBean2().toString());

        submitButton.setText("发布并搜索");
        a(timeView, numberView, autoView, submitButton);

        // Addresses are read from the cache once in D0 and are not refreshed while the screen
        // stays open.
        startAddressView.setText(CarBeanCache.create().getStartFormatAddress());
        endAddressView.setText(CarBeanCache.create().getEndFormatAddress());


    }

    @Override
    public void onClick(View v) {
        if (v == timeView) {
            if (timePicker == null)
                timePicker = new TimeDialogs.CarTimeDialog(this)
                        .hideSecond()
                        .hideCheckBox()
                        .setTitle("选择出发时间")
                        .setOnTimeSelectedListener(new TimeDialogs.OnTimeSelectedListener() {
                            @Override
                            public void onSubmit(f_2 dialog, String year, String month, String day, boolean isCheckbox) {
                                // The listener's parameter names do not match their use: year is
                                // stored as the day, month as the hour and day as the minute. For
                                // example ("D", "08", "30") shows relativeDayLabel("D") + "
                                // 08:30".
                                timeView.setText(DateUtil.relativeDayLabel(year) + " " + month + ":" + day);
                                CarBeanCache carBeanCache = CarBeanCache.create();
                                carBeanCache.setGoDay(year);
                                carBeanCache.setGoHH(month);
                                carBeanCache.setGoMM(day);
                            }

                            @Override
                            public void onCancel(f_2 dialog) {
                                showMessage("取消了");
                            }

                            @Override
                            public void onConfirm(f_2 dialog, int year, int month, int day, int week) {

                            }
                        });
            timePicker.g();
        } else if (v == numberView) {
            if (numberPopup == null)
                numberPopup = new NumberPopup(I0(), new NumberPopup.NumberSelectListener() {
                    @Override
                    public void onNumberSelected(String num, boolean isCheck) {
                        // Kept in the withFriends field for submit as well as in the cache. For
                        // example num "2" with isCheck true shows "2人 · 有亲友".
                        withFriends = isCheck;
                        String str = isCheck ? "有亲友" : "无亲友";
                        numberView.setText(num + "人 · " + str);
                        CarBeanCache carBeanCache = CarBeanCache.create();
                        carBeanCache.setGoNumber(num);
                        carBeanCache.setGoQingyou(isCheck);
                    }
                });
            numberPopup.P();
        } else if (v == autoView) {
            // Any exception from building or refreshing the popup is caught and printed, so the
            // click cannot crash the activity.
            try {
                if (autoSetPopup == null)
                    autoSetPopup = new AutoSetOrderPopup(this, autoView);
                autoSetPopup.refreshSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == submitButton) {
            // The request is rebuilt from the cache on every submit. For example goDay "D", goHH
            // "08" and goMM "30" give an earliestTime of "D 08:30".
            final CarBean carBean = CarBeanCache.create().getBean2();
            final DriverAddTripRequest request = new DriverAddTripRequest();
            request.setStartLatitude(carBean.getStartLatitude());
            request.setStartLongitude(carBean.getStartLongitude());
            request.setStartProvince(carBean.getStartProvince());
            request.setStartCity(carBean.getStartCity());
            request.setStartTowns(carBean.getStartDistrict());
            request.setStartBusinessArea(carBean.getStartBusinessArea());
            request.setStartAddress(carBean.getStartFormatAddress());

            request.setEndLatitude(carBean.getEndLatitude());
            request.setEndLongitude(carBean.getEndLongitude());
            request.setEndProvince(carBean.getEndProvince());
            request.setEndCity(carBean.getEndCity());
            request.setEndTowns(carBean.getEndDistrict());
            request.setEndBusinessArea(carBean.getEndBusinessArea());
            request.setEndAddress(carBean.getEndFormatAddress());

            request.setEarliestTime(carBean.getGoDay() + " " + carBean.getGoHH() + ":" + carBean.getGoMM());
            request.setDriverPhone(LoginSession.getPhone());
            request.setSeatNum(carBean.getGoNumber());
            // Sends "2" with friends and "1" without. The value comes from the field, not the
            // cache, so it is "1" whenever the number popup was not used in this activity
            // instance.
            request.setIsRelatives(withFriends ? "2" : "1");
            // When isCheck() returns true, submit stops here before any car is chosen or anything
            // is sent.
            if (request.isCheck())
                return;

            // The car id is filled in only inside the selection callback, so the request goes out
            // only after a car has been chosen.
            new SelecrCarPopup(CarOrder_2Activity.this, new SelecrCarPopup.OnCarSelectListener() {
                @Override
                public void onCarSelected(CarInfo car) {
                    request.setCartId(car.getId());
                    c_2.g(CarOrder_2Activity.this)
                            .a(request)
                            .a(new a_2<ApiResponse<String>>(CarOrder_2Activity.this) {
                                @Override
                                public void a(ApiResponse<String> response) {
                                    // Passes the response's string data to the next screen.
                                    CarOrder_3LookForActivity.start(CarOrder_2Activity.this, response.getData());
                                    CarOrder_2Activity.this.showError(CarOrder_2Activity.this.I0());
                                }
                            });
                }
            }).P();

        }
    }

    /**
     * Defaults to false until the number popup reports a selection.
     */
    public boolean withFriends;
}
