/*
 * Shows one driver position on a map for a goods number. start refuses an empty number and
 * otherwise passes it as the "code" extra. initData reads it back through getCodeExtra, wraps it
 * in a PositionRequest and hands that to the c_2 chain. The callback centres the map on the first
 * returned position at zoom 17 and places a car marker there. The two getters supply the layout
 * and the map container id to the base class.
 */
package com.dalvatro.ajin.ui.activity.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.CheckNet;
import app.annotation.DebugLog;
import app.map.base.AmapBaseActivity;
import com.dalvatro.ajin.http.model.HttpResult;
import com.dalvatro.ajin.http.request.PositionRequest;
import com.dalvatro.ajin.http.response.PositionInfo;

import d.k.d.c_2;
import d.k.d.m.a_2;

import java.util.List;

public class GaodeMapActivity extends AmapBaseActivity {

    @CheckNet
    @DebugLog
    public static void start(Context context, String goodNo) {
        // An empty or null number ends here after the ToastUtils.c call, so no screen is opened
        // with a blank code for getCodeExtra to read.
        if (TextUtils.isEmpty(goodNo)) {
            ToastUtils.c("地址数据错误");
            return;
        }
        Intent intent = new Intent(context, GaodeMapActivity.class);
        intent.putExtra("code", goodNo);
        // A context that is not an Activity has no task of its own, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gaode_map_activity;
    }


    @Override
    public int getMapLayoutId() {
        return R.id.gaode_map;
    }

    /**
     * 请求司机位置并在地图上标记
     */
    @Override
    public void initData() {
        // 获取定位信息
        c_2.g(getSelf())
                .a(new PositionRequest(getCodeExtra()))
                .a(new a_2<HttpResult<PositionInfo>>(this) {
                    @Override
                    public void a(HttpResult<PositionInfo> result) {
                        PositionInfo p = null;
                        List<PositionInfo> list=result.getData().getList();
                        // Only the first list entry is used, because the loop breaks after one
                        // pass. An empty list leaves p null, so there is no camera move and no
                        // marker.
                        for (PositionInfo positionInfo : list) {
                            p = positionInfo;
                            break;
                        }
                        if (p != null) {

                            // The first entry's latitude and longitude become the camera target at
                            // zoom 17f and the position of the marker labelled 司机位置.
                            LatLng latLng = toLatLng(p.getLatitude(), p.getLongitude());
                            animateTo(latLng,17f);
                            addNamedMarker("司机位置",R.drawable.ic_car_location,latLng);

                        }

                    }
                });
    }

    private String getCodeExtra(){
        return getIntent().getStringExtra("code");
    }


}
