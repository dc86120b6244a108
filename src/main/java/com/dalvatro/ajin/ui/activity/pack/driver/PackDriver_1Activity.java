/*
 * Shows a delivery order that the driver has not yet taken and lets them accept it. initData fills
 * the goods and note rows from the order passed in the "entity" extra and binds the sender block.
 * A tap on the submit button runs a chain: a car-choice popup, then a time dialog limited to the
 * order's time window, then an accept POST. After that, a detail POST for the trip id the server
 * returned opens PackDriver_2Activity. The static getters return either this activity or its
 * orderBean, so the nested anonymous callbacks reach both through PackDriver_1Activity.this.
 */
package com.dalvatro.ajin.ui.activity.pack.driver;

import android.view.View;

import com.hjq.widget.layout.SettingBar;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_1Activity;
import com.dalvatro.ajin.ui.activity.car.popup.SelecrCarPopup;

import d.l.b.f_2;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import app.map.base.BaseActivity;
import app.bean.CarInfo;
import app.bean.TripOrderIdBean;
import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.api.request.ReceivingTripRequest;
import app.session.LoginSession;
import app.timepicker.TimeDialogs;
import app.timepicker.TimeDialogs.CarTimeDialog;
import app.pack.order.detail.ContactInfoBinder;
import app.pack.order.detail.PackDetailView;
import app.pack.order.detail.PackInfoBinder;

/**
 * 快送订单信息
 */
public class PackDriver_1Activity extends CarOrderDetail_1Activity implements PackDetailView {


    /**
     * The parent's initData runs first because submitButton and the view stubs are used right
     * after it. orderBean is read from the entity extra here: the parent reads it only once the map
     * has loaded.
     */
    @Override
    public void initData() {
        super.initData();
        orderBean = getIntent().getParcelableExtra("entity");
        submitButton.setText("立即接单");

        // Both stubs can be inflated only once, because a ViewStub leaves its parent when it
        // inflates. Only the info stub's inflated root is kept, for the lookups below.
        kuaiSongStub.inflate();
        View rootView = kuaiSongInfoStub.inflate();

        SettingBar goodsType = rootView.findViewById(R.id.pacK_info_view_goods_type_and_goods_weight);
        SettingBar explain = rootView.findViewById(R.id.pacK_info_view_explain);
        // The row shows type and weight text joined by one space: type "A" and weight text "B"
        // give "A B".
        goodsType.setRightText(orderBean.getGoodsType() + " " + orderBean.getGoodsWeightText());
        explain.setRightText(orderBean.getExplain());

        // Only the sender block is bound on this screen; the receiver and pack-info binders are
        // not called from this class's own code.
        showSenderInfo(orderBean);

    }

    @Override
    public View getContactRootView() {
        // Contact views live in the parent's userInfoDayLayout here, unlike the later screens,
        // which use userInfoLayout.
        return userInfoDayLayout;
    }


    @Override
    public void onClick(View v) {
        //立即接单
        if (v == submitButton) {
            // getParcelableExtra gives null when the "entity" extra is absent; the accept chain
            // below needs orderBean for the trip id and the time window.
            if (orderBean == null) {
                showMessage("乘客参数不正确");
                return;
            }
            // The chosen car's id is captured as item and later sent as the cart id of the accept
            // request.
            new SelecrCarPopup(getSelf(), new SelecrCarPopup.OnCarSelectListener() {
                @Override
                public void onCarSelected(CarInfo item) {
                    CarTimeDialog timeDialog = new CarTimeDialog(getSelectContext(PackDriver_1Activity.this));
                    // getRiderInfo and getDriverInfo both return orderBean, so the allowed range
                    // runs from the order's earliest time to its latest time. Seconds are hidden
                    // because the request always sends ":00".
                    timeDialog.hideSecond().setRange(getRiderInfo(PackDriver_1Activity.this).getEarliestTime(), getDriverInfo(PackDriver_1Activity.this).getLatestTime()).setOnTimeSelectedListener(new TimeDialogs.OnTimeSelectedListener() {
                        @Override
                        public void onSubmit(f_2 dialog, String yearDay, String h, String minute, boolean checkRelatives) {
                            // 秒数固定传 00
                            ReceivingTripRequest receivingTripRequest = new ReceivingTripRequest()
                                    .setUtId(getUserXcInfo(PackDriver_1Activity.this).getUtId())
                                    .setEarliestTime(yearDay + " " + h + ":" + minute + ":00")
                                    .setDriverId(LoginSession.getId())
                                    //亲友单传 2, 否则传 1
                                    .setIsRelatives(checkRelatives ? "2" : "1")
                                    //选择的车辆 车辆的id
                                    .setCartId(item.getId());
                            // The accept call returns only a trip order id. The full trip detail
                            // must then be fetched, because the next screen is started with the
                            // detail's own id rather than the returned one.
                            EasyHttp.post(getSubmitContext(PackDriver_1Activity.this))
                                    .api(receivingTripRequest)
                                    .request(new HttpCallback<ApiResponse<TripOrderIdBean>>(getPickupContext(PackDriver_1Activity.this)) {
                                        @Override
                                        public void onSucceed(ApiResponse<TripOrderIdBean> data) {
                                            // The success message is shown before the detail
                                            // request is sent, so it appears even if that second
                                            // call fails.
                                            showSuccessMessage(getAcceptContext(PackDriver_1Activity.this), "已接单");
                                            //通过服务器返回的id  请求 详情接口 查询订单详情
                                            DriverTripInfoDetailRequest tripInfoDetailRequest = new DriverTripInfoDetailRequest(data.getData().getTripOrderId());
                                            // The detail callback is built with a null listener,
                                            // unlike the accept callback, which gets this
                                            // activity.
                                            EasyHttp.post(getTripContext(PackDriver_1Activity.this))
                                                    .api(tripInfoDetailRequest)
                                                    .request(new HttpCallback<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {
                                                        @Override
                                                        public void onSucceed(ApiResponse<Driver_getDriverTripInfoApiBean> data) {
                                                            //跳转到下一页 PackDriver_2Activity
                                                            PackDriver_2Activity.start(
                                                                    PackDriver_1Activity.this.getContext(), data.getData().getId());
                                                        }
                                                    });
                                        }

                                    });


                        }

                        // Only onSubmit carries the chosen date and time; this callback sends
                        // nothing.
                        @Override
                        public void onConfirm(f_2 dialog, int year, int month, int day, int hour) {

                        }

                        @Override
                        public void onCancel(f_2 dialog) {
                            // Cancelling only shows a message; no request is made and the popup
                            // chain ends.
                            showMessage("取消了");

                        }

                    }).show();

                }
            }).showPopupWindow();
        }

    }

    //返回父类获取的订单详情
    public static UserXCBean getUserXcInfo(PackDriver_1Activity that) {
        return that.orderBean;
    }

    /**
     * Each of these context getters returns getSelf(); they differ only in the role their name
     * gives them at the call sites above.
     */
    public static BaseActivity getPickupContext(PackDriver_1Activity that) {
        return that.getSelf();
    }

    public static BaseActivity getAcceptContext(PackDriver_1Activity that) {
        return that.getSelf();
    }

    public static BaseActivity getTripContext(PackDriver_1Activity that) {
        return that.getSelf();
    }

    public static BaseActivity getSubmitContext(PackDriver_1Activity that) {
        return that.getSelf();
    }

    public static UserXCBean getRiderInfo(PackDriver_1Activity that) {
        return that.orderBean;
    }

    public static UserXCBean getDriverInfo(PackDriver_1Activity that) {
        return that.orderBean;
    }

    public static BaseActivity getSelectContext(PackDriver_1Activity that) {
        return that.getSelf();
    }

    @Override
    public View getRootView() {
        // This screen does not supply a pack-info root view; pack info is not bound from initData
        // here.
        return null;
    }

    @Override
    public void showPackInfo(UserXCBean userXCBean) {
        // The three binders get this activity as a PackDetailView and use its overrides above,
        // such as getContactRootView.
        PackInfoBinder.bindPackInfo(this, userXCBean);
    }

    @Override
    public void showSenderInfo(UserXCBean userXCBean) {
        ContactInfoBinder.bindSenderInfo(this, userXCBean);
    }

    @Override
    public void showReceiverInfo(UserXCBean userXCBean) {
        ContactInfoBinder.bindReceiverInfo(this, userXCBean);
    }
}
