/*
 * Base page for the car and pack trip screens that fetches trip details for the id from
 * getOrderId(). Results go to showTripInfo, except that a status of 5 opens a close page and backs
 * out of this one. startPolling stores its task in pollTask, and each run of that task calls
 * queryTripInfo. onDestroy passes pollTask to releasePolling before the parent teardown. The
 * finishing helpers hand off to the car order, pack and driver router classes.
 */
package com.dalvatro.ajin.ui.activity.car.action;

import android.app.Activity;
import android.util.Log;

import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_CloseActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_6CloseActivity;

import app.map.base.AmapBaseActivity;
import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.ui.handler.carorder.CarOrderNavigator;
import app.ui.handler.carorder.CarOrderTarget;
import app.pack.order.detail.DriverPageCallback;
import app.pack.order.detail.DriverPageRouter;
import app.pack.order.detail.PackPageCallback;
import app.pack.order.detail.PackPageRouter;

import d.e.a.d.j1;
import d.l.d.c_2;
import d.l.d.m.a_2;

import java.util.concurrent.TimeUnit;

/**
 * 包车与用车的公共父页面对应公用方法
 * 如:轮询,开关流程导航
 * 公共流程
 */
public abstract class AppCarActivity extends AmapBaseActivity implements CarOrderTarget, PackPageCallback, DriverPageCallback {

    /**
     * Built from the runtime class, so each subclass logs under its own concrete page name.
     */
    public final String logTag = getClass().getName();

    @Override
    public void finishActivity(Class<? extends Activity> aimClazz) {
        CarOrderNavigator.finishOrderActivitiesExcept(this, aimClazz);
    }

    @Override
    public void finishPackPagesExcept(Class<? extends Activity> aimClazz) {
        PackPageRouter.finishPackPagesExcept(this, aimClazz);
    }

    @Override
    public void finishDriverPagesExcept(Class<? extends Activity> aimClazz) {
        DriverPageRouter.finishDriverPagesExcept(this, aimClazz);
    }

    /**
     * Only closes pack pages other than aimClazz; it never starts aimClazz itself.
     */
    public void launchActivityFromTrip(Class<? extends Activity> aimClazz) {
        finishPackPagesExcept(aimClazz);
    }

    /**
     * Only closes driver pages other than aimClazz; nothing is launched here.
     */
    public void launchActivityFromOrder(Class<? extends Activity> aimClazz) {
        finishDriverPagesExcept(aimClazz);
    }

    //按描述页面的数据类型,不一样
    public abstract String getOrderId();

    /**
     * Called from queryTripInfo's response handler for every status except 5.
     */
    public abstract void showTripInfo(Driver_getDriverTripInfoApiBean tripInfo);

    //===========数据更新轮询==============
    public j1.g_2<?> pollTask;

    /**
     * Uses whatever pollTask holds at this moment, which is still null if startPolling never ran.
     */
    public void releasePolling() {
        Log.i(logTag, "onDestroy单线程释放");
        //单线程释放数据轮询
        j1.a(pollTask);
    }

    public void queryTripInfo() {
        c_2.g(getSelf())
                .a(new DriverTripInfoDetailRequest(getOrderId()))
                .a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>(null) {
                    //读取数据
                    @Override
                    public void a(ApiResponse<Driver_getDriverTripInfoApiBean> tripInfo) {
                        Log.i("zc", "是否在主线程"+j1.j());
                        // Status 5 opens a close page and then calls onBackPressed so this page
                        // leaves; any other status just refreshes the display.
                        if ((tripInfo.getData()).getStatus()== 5) {
                            //订单结束
                            if (tripInfo.getData().getOrderType()==2) {
                                // orderType 2 opens the pack close page and every other value, say
                                // 1, opens the car order close page, both with the id from the
                                // response.
                                Pack_6CloseActivity.start(getSelf(), tripInfo.getData().getId(), null);
                            } else {
                                CarOrderDetail_CloseActivity.start(getSelf(), tripInfo.getData().getId(), null);
                            }
                            onBackPressed();
                        } else {
                            showTripInfo(tripInfo.getData());
                        }

                    }
                });
    }

    //轮询开始数据更新,并展示
    public void startPolling() {
        // Assigning inside the call keeps the task for releasePolling; a second startPolling
        // overwrites the field, so only the newest task is released.
        j1.g(pollTask = new j1.g_2<String>() {
            @Override
            public String b() throws Throwable {
                // The result callbacks below are empty, so all display work happens in
                // queryTripInfo's response handler.
                queryTripInfo();
                Log.i("zc", "数据更新轮询");
                return null;
            }

            @Override
            public void a(String result) {
            }

            @Override
            public void e() {

            }

            @Override
            public void a(Throwable throwable) {

            }
        }, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroy() {
        releasePolling();
        super.onDestroy();
    }
}
