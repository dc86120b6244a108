/*
 * Shows the logged-in user's cars in a paged list and opens a car's detail screen when a row is
 * tapped. initView finds the three views and calls initWidgets, which creates carAdapter and makes
 * the first loadData call. loadData sends a CarListApi built from the adapter's page number and
 * the session user id. Its result callback hands the response to replaceList or appendList, and
 * each passes the inner list to carAdapter along with this activity. onRefreshComplete hides the
 * loading view and finishes the refresh layout.
 */
package com.dalvatro.ajin.ui.activity.personal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.map.ListCallback;
import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.response.CarBean;
import com.dalvatro.ajin.http.model.HttpResult;
import com.dalvatro.ajin.http.request.CarListApi;
import com.dalvatro.ajin.ui.adapter.CarAdapter;
import app.session.LoginSession;

import androidx.annotation.NonNull;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.car.CarDetailActivity;
import com.dalvatro.ajin.widget.StatusLayout;

import d.k.d.c_2;
import d.k.d.m.a_2;
import d.k.h.c.d_2;
import d.o.a.a.b.a.f_2;
import d.o.a.a.b.d.h_2;

import okhttp3.Call;

public class MyCarActivity extends BaseActivity
        implements h_2,
                   d.k.b.e_2.c_2,
                   ListCallback<HttpResult<CarBean>>{
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;

    public CarAdapter carAdapter;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean isRefreshAllowed() {
        // Returns the opposite of BaseActivity's answer, so the base setting is flipped for this
        // screen.
        return !super.isRefreshAllowed();
    }

    @Override
    public void onRetry() {
        // Shows the loading view first; hideLoading in onRefreshComplete is the call that clears
        // it.
        showLoading();
        startRefresh(getRefreshLayout());
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void showError(java.lang.Exception error) {
        // The exception is not displayed here; only a retry listener is set, and it calls f() on
        // the refresh layout.
        setRetryListener((v)-> getRefreshLayout().f());
    }

    /**
     * The adapter picks the page from the refresh flag. With refresh=true the rows are replaced;
     * with false the next page is appended. Results are limited to LoginSession.getId().
     */
    @Override
    public void loadData(final boolean refresh) {
        // 条件查询
        c_2.g(this).a(new CarListApi(carAdapter.getPageNumber(refresh))
                .setUserId(LoginSession.getId()))
                .a(new a_2<HttpResult<CarBean>>(this) {

                    @Override
                    public void a(HttpResult<CarBean> result) {
                        // The first load from initWidgets and the a override pass false, and the b
                        // override passes true.
                        if (refresh) {
                            replaceList(result);
                        } else {
                            appendList(result);
                        }
                    }
                });
    }

    @Override
    public void appendList(HttpResult<CarBean> result) {
        // Only the list inside result.getData() reaches the adapter, with this activity passed as
        // the ListCallback.
        carAdapter.appendData(result.getData().getList(), this);
    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        loadData(true);
    }

    @Override
    public void replaceList(HttpResult<CarBean> result) {
        carAdapter.replaceData(result.getData().getList(), this);
    }

    @Override
    public void onCallCancel(Call call) {

    }

    @Override
    public void onRefreshComplete(boolean successful, boolean hasMore) {
        hideLoading();
        finishRefresh(getRefreshLayout(), successful, hasMore);
    }

    @Override
    public void a(RecyclerView recyclerView, View itemView, int position) {
        // position indexes carAdapter's current rows, and only the car's id is handed to the
        // detail screen.
        CarDetailActivity.start(getSelf(), carAdapter.getItem(position).getId());
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        loadData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_car_activity;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.car_detail_title_3));
        refreshLayout = findViewById(R.id.my_car_activity_1_srl);
        statusLayout = findViewById(R.id.my_car_activity_2_stl);
        recyclerView = findViewById(R.id.my_car_activity_3_wrv);
        initWidgets();
    }

    public void initWidgets() {
        refreshLayout.a(this);
        carAdapter = new CarAdapter(getSelf());
        carAdapter.a(this);

        recyclerView.a(new LinearLayoutManager(getSelf()));
        recyclerView.a(new d_2(getSelf(),
                0, 20, getSelf().getResources().getColor(R.color.gray_divider_item_line)));
        recyclerView.a(carAdapter);
        // 初始化数据
        initData();
        // The first load uses refresh=false and appends to the adapter created above, which holds
        // no rows yet. loadData reads carAdapter.getPageNumber, so this call must stay after the
        // adapter is created.
        loadData(false);
    }
}
