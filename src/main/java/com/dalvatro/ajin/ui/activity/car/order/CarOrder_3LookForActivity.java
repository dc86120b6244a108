/*
 * Shows the passenger orders attached to one driver trip, identified by the dt_id extra that start
 * puts on the intent. initView binds the views, then initData wires the clicks and the list
 * adapter, fills the header from a DriverTripInfoRequest and calls loadData. loadData sends a
 * UserTripListRequest whose result goes through setItems. The trip id is read from the intent on
 * every use rather than stored, and the right-hand action offers to cancel the whole trip after a
 * confirmation dialog.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.car.order.popup.AutoSetOrderPopup;

import app.map.ListCallback;
import app.map.base.BaseActivity;
import app.api.request.DriverCancelTripRequest;
import app.api.request.DriverTripInfoRequest;
import app.api.request.UserTripListRequest;
import app.api.model.ApiListResponse;
import app.api.model.ApiResponse;
import app.ui.dialog.DialogBuilder;
import app.car.order.adapter.UserOrderAdapter;
import app.dateutil.DateUtil;

import java.util.List;

/**
 * 订单查找界面
 */
public class CarOrder_3LookForActivity extends BaseActivity
        implements ListCallback<List<UserXCBean>> {

    /**
     * Reads the trip id from the launching intent each time it is called. It is null when the
     * activity was opened without the dt_id extra, and that null then goes into every request
     * below.
     */
    public String getDtId() {
        return getIntent().getStringExtra("dt_id");
    }

    /**
     * Launches this screen for trip id s, which getDtId later hands unchanged to every request.
     */
    public static void start(Context context, String s) {
        Intent intent = new Intent(context, CarOrder_3LookForActivity.class);
        intent.putExtra("dt_id", s);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * These views are bound in initView and stay null until then, so initData and the click
     * handlers need initView to have run first.
     */
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public RTextView submitButton;
    public WrapRecyclerView recyclerView;
    public RTextView autoButton;
    public TextView startAddressView;
    public TextView endAddressView;
    public TextView timeSeatView;

    /**
     * Holds the passenger orders shown in recyclerView; setItems and appendItems both write
     * through to it.
     */
    public UserOrderAdapter orderAdapter;

    /**
     * Built once in initData and reused afterwards; onClick calls refreshSettings on it when the
     * auto button is tapped.
     */
    public AutoSetOrderPopup autoSetPopup;

    @Override
    public int getLayoutId() {
        return R.layout.look_for_order_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_status_refresh);
        emptyLayout = findViewById(R.id.look_for_order_empty);
        submitButton = findViewById(R.id.number_submit);
        recyclerView = findViewById(R.id.look_for_order_1_wrl);
        autoButton = findViewById(R.id.look_for_order_2_auto);
        startAddressView = findViewById(R.id.look_for_order_1_tv_startAddress);
        endAddressView = findViewById(R.id.look_for_order_2_tv_endAddress);
        timeSeatView = findViewById(R.id.look_for_order_3_tv_earliestTimeAndSeatNum);
    }



    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void initData() {
        // Routes taps on both buttons to onClick, which tells them apart by comparing view
        // identity.
        setOnClickListener(submitButton, autoButton);
        orderAdapter = new UserOrderAdapter(getContext());
        // 条目点击
        orderAdapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View view, int position) {
                // Opens the detail screen for the tapped passenger order, tied to this trip.
                CarOrderDetail_1Activity.startDetail(getSelf(), orderAdapter.getItem(position), getDtId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(orderAdapter);


        // The header comes from a separate DriverTripInfoRequest for the same trip id, independent
        // of the order list that loadData requests.
        d.l.d.c_2.g(getSelf())
                .a(new DriverTripInfoRequest(getDtId()))
                .a(new d.l.d.m.a_2<ApiResponse<DriverXCBean>>(this) {

                    @Override
                    public void a(ApiResponse<DriverXCBean> response) {
                        DriverXCBean bean = response.getData();
                        startAddressView.setText(bean.getFullStartAddress());
                        endAddressView.setText(bean.getFullEndAddress());
                        // For a seat count of 3 the text ends in " · 可载3人", after the relative day
                        // and time that DateUtil.relativeDayWithTime formats from the earliest
                        // departure time.
                        timeSeatView.setText(DateUtil.relativeDayWithTime(bean.getEarliestTime())
                                + " · 可载" + bean.getSeatNum() + "人");
                    }
                });



        // The first list load counts as a refresh, not a load-more.
        loadData(false);

        // The popup is anchored to autoButton and built only once. Any exception during
        // construction is printed and leaves autoSetPopup null.
        try {
            if (autoSetPopup == null) {
                autoSetPopup = new AutoSetOrderPopup(getSelf(), autoButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Submit opens MoreOrderActivity without passing the trip id along.
        if (view == submitButton) {
            openActivity(MoreOrderActivity.class);
        } else if (view == autoButton) {
            // 自动接单
            autoSetPopup.refreshSettings();
        }
    }

    @Override
    public void onRightClick(View view) {
        // Cancelling the trip needs a confirm in this dialog. Only the confirm callback sends
        // DriverCancelTripRequest for this trip id; the cancel callback does nothing.
        new DialogBuilder.Builder(getSelf())
                .setTitle("提示")
                .setMessage("您正在取消订单！")
                .setConfirm(getSelf().getString(R.string.common_confirm))
                .setCancel(getSelf().getString(R.string.common_cancel))
                .setListener(new DialogBuilder.DialogCallback() {
                    @Override
                    public void onConfirm(d.l.b.f_2 dialog) {
                        // 确定
                        d.l.d.c_2.g(getSelf())
                                .a(new DriverCancelTripRequest(null, getDtId()))
                                .a(new d.l.d.m.a_2<ApiResponse<String>>(getSelf()) {
                                    @Override
                                    public void a(ApiResponse<String> response) {
                                        // When this handler runs, the success text is shown and
                                        // onBackPressed then leaves this screen.
                                        CarOrder_3LookForActivity.this.showMessage("取消订单成功");
                                        CarOrder_3LookForActivity.this.onBackPressed();
                                    }
                                });
                    }

                    @Override
                    public void onCancel(d.l.b.f_2 dialog) {
                        //取消
                    }
                })
                .show();
    }

    @Override
    public void loadData(boolean loadMore) {
        // Refresh and load-more send the same request, with no page index. The request returns
        // the whole list, so the result replaces the list in both cases.
        d.l.d.c_2.g(getSelf())
                .a(new UserTripListRequest(getDtId()))
                .a(new d.l.d.m.a_2<ApiListResponse<UserXCBean>>(this) {
                    @Override
                    public void a(ApiListResponse<UserXCBean> response){
                        // 请求不分页，始终替换整个列表
                        if(loadMore){
                            CarOrder_3LookForActivity.this.setItems(response.getData());
                        }else{
                            CarOrder_3LookForActivity.this.setItems(response.getData());
                        }

                    }
                });
    }

    /**
     * Replaces the whole list and switches the empty placeholder. A null or zero-length list shows
     * emptyLayout, and any non-empty list hides it. The list is then passed to the adapter as
     * given, null included.
     */
    @Override
    public void setItems(List<UserXCBean> list) {
        if (list!=null&&list.size()>0)
            emptyLayout.setVisibility(View.GONE);
        else
            emptyLayout.setVisibility(View.VISIBLE);
        orderAdapter.setItems(list);
    }

    @Override
    public void appendItems(List<UserXCBean> list) {
        // Appending leaves the empty view as the last setItems set it.
        orderAdapter.appendItems(list);
    }
}
