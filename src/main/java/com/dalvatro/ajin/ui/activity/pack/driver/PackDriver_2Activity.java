/*
 * Shows a delivery trip after the driver has accepted it, using the parent's order-detail layout
 * with the submit button and address area hidden. start() passes the trip id as "trip_orders_id".
 * refreshTripInfo stores the trip, links the chat view, starts polling and binds the sender and
 * pack info. showTripInfo updates the title from the status text, and once the trip is paid it
 * opens PackDriver_3Activity and leaves this screen.
 */
package com.dalvatro.ajin.ui.activity.pack.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_2Activity;

import app.api.model.ApiResponse;
import app.session.LoginSession;
import app.pack.order.detail.ContactInfoBinder;
import app.pack.order.detail.PackDetailView;
import app.pack.order.detail.PackInfoBinder;

/**
 * The trip record and its nested user trip are bound with the same helpers as the other pack
 * screens.
 */
public class PackDriver_2Activity extends CarOrderDetail_2Activity implements PackDetailView {


    /**
     * 启动
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, PackDriver_2Activity.class);
        intent.putExtra("trip_orders_id", id);
        // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or Android refuses to
        // launch the activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        super.initData();
        launchActivityFromOrder(PackDriver_2Activity.class);

        setPeekState(4);
        //隐藏掉
        submitButton.setVisibility(View.GONE);

        kuaiSongTagStub.inflate();
        // The inflated pack-info view is kept because getRootView returns it to the pack-info
        // binder.
        extraView = packInfoStub.inflate();
        addressLayout.setVisibility(View.GONE);
    }

    public View extraView;

    @Override
    public View getRootView() {
        return extraView;
    }

    @Override
    public View getContactRootView() {
        return userInfoLayout;
    }

    @Override
    public void showTripInfo(Driver_getDriverTripInfoApiBean data) {
        // The status is spoken only when it differs from the current title, so a poll that returns
        // the same status stays silent.
        if (!titleText.getText().equals(data.getStatusTxt())) {
            LoginSession.speakIfEnabled(this.getSelf(), data.getStatusTxt());
        }

        titleText.setText(data.getStatusTxt());
        messageView.setCount(data.getImNum());

        // When the trip is paid, the driver moves on to the pickup screen and this one is closed
        // through onBackPressed.
        if (data.isPaid()) {
            PackDriver_3Activity.start(this.getSelf(), data.getId());
            onBackPressed();
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * 刷新页面
     *
     * @param data
     */
    @Override
    public void refreshTripInfo(ApiResponse<Driver_getDriverTripInfoApiBean> data) {
        // The pay price is copied from the nested user trip onto tripInfo, so later readers of
        // tripInfo see the price without going through getUserTrip().
        tripInfo = data.getData();
        tripInfo.setPayPrice(data.getData().getUserTrip().getPayPrice());

        // The chat entry gets the trip id and unread count, for example an imNum of 3 for three
        // unread messages.
        setItemLink(messageView, tripInfo.getId(), true, tripInfo.getImNum());
        startPolling();
        showSenderInfo(data.getData().getUserTrip());
        //绑定订单信息
        showPackInfo(data.getData().getUserTrip());
    }

    @Override
    public void showPackInfo(UserXCBean userXCBean) {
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
