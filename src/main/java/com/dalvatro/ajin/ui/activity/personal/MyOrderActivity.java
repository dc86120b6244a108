/*
 * Lists the logged-in user's orders, sends an OrderButtonApi request when a row's button is
 * pressed, and opens the goods or trailer detail behind a tapped row. loadData builds an
 * OrderListApi from orderAdapter's page number and the session user id. It passes the response to
 * replaceList or appendList by the refresh flag. A successful button request reloads the list with
 * refresh=true. getItemTarget picks the bean inside an order by its type, and that bean goes to
 * ServiceStarter.dispatch for the detail screen.
 */
package com.dalvatro.ajin.ui.activity.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.map.ListCallback;
import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.response.GoodsBean;
import com.dalvatro.ajin.http.response.OrderBean;
import com.dalvatro.ajin.http.response.TrailerBean;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.model.HttpResult;
import com.dalvatro.ajin.http.request.OrderButtonApi;
import com.dalvatro.ajin.http.request.OrderListApi;
import com.dalvatro.ajin.ui.adapter.OrderAdapter;
import com.dalvatro.ajin.ui.helper.ServiceStarter;
import app.session.LoginSession;

import androidx.annotation.NonNull;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.MyFindGoodsDetailActivity;
import com.dalvatro.ajin.ui.activity.find.MyTrailerDetailActivity_2;
import com.dalvatro.ajin.widget.StatusLayout;

import d.k.d.c_2;
import d.k.d.m.a_2;
import d.k.h.c.d_2;
import d.o.a.a.b.a.f_2;
import d.o.a.a.b.d.h_2;

import okhttp3.Call;

public class MyOrderActivity extends BaseActivity
        implements h_2,
                   d.k.b.e_2.c_2,
                   ListCallback<HttpResult<OrderBean>> {
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;

    public OrderAdapter orderAdapter;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean isRefreshAllowed() {
        // Returns the opposite of BaseActivity's answer.
        return !super.isRefreshAllowed();
    }

    @Override
    public void onRetry() {
        showLoading();
        startRefresh(getRefreshLayout());
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void showError(java.lang.Exception error) {
        // Sets only a retry listener, which calls f() on the refresh layout; the exception itself
        // is not shown.
        setRetryListener((v)-> getRefreshLayout().f());
    }

    /**
     * With refresh=true the rows are replaced; with false the next page from the adapter's paging
     * is appended. Results are limited to LoginSession.getId().
     */
    @Override
    public void loadData(final boolean refresh) {
        // 条件查询
        c_2.g(getSelf()).a(new OrderListApi(orderAdapter.getPageNumber(refresh))
                .setUserId(LoginSession.getId()))
                .a(new a_2<HttpResult<OrderBean>>(this) {

                    @Override
                    public void a(HttpResult<OrderBean> result) {
                        if (refresh) {
                            replaceList(result);
                        } else {
                            appendList(result);
                        }
                    }
                });
    }

    @Override
    public void appendList(HttpResult<OrderBean> result) {
        orderAdapter.appendData(result.getData().getList(), this);
    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        // One of two replace paths, along with the button's success callback; both call
        // loadData(true).
        loadData(true);
    }

    @Override
    public void replaceList(HttpResult<OrderBean> result) {
        orderAdapter.replaceData(result.getData().getList(), this);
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
        // getItemTarget returns null for any type other than 0 or 1, and that null is passed to
        // dispatch as it is.
        ServiceStarter.dispatch(
                getItemTarget(position),
                new ServiceStarter.OnTypeListener() {
                    @Override
                    public void onGoods(GoodsBean findGoods) {
                        MyFindGoodsDetailActivity.start(getSelf(), findGoods.getId());
                    }

                    @Override
                    public void onTrailer(TrailerBean trailer) {
                        MyTrailerDetailActivity_2.start(getSelf(), trailer.getId());
                    }


                });
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        // Appends the next page with refresh=false.
        loadData(false);
    }

    @Override
    public int getLayoutId() {
        // Same layout as MyCarActivity, so initView looks up the same three view ids.
        return R.layout.my_car_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.my_car_activity_1_srl);
        statusLayout = findViewById(R.id.my_car_activity_2_stl);
        recyclerView = findViewById(R.id.my_car_activity_3_wrv);
        initWidgets();
    }

    public void initWidgets() {
        setTitle(R.string.stirng_title_1);
        refreshLayout.a(this);
        orderAdapter = new OrderAdapter(getSelf(),1);
        orderAdapter.a(this);
        // Registers a listener keyed to the my_order_adapter_7_tv_button id. Its c method receives
        // the row position, and that row's order id goes into the request.
        orderAdapter.a(R.id.my_order_adapter_7_tv_button, new d.k.b.e_2.a_2() {
            @Override
            public void c(RecyclerView recyclerView, View itemView, int position) {
                // Unlike the list requests, this callback is built with null instead of the
                // activity. Its own overrides show the default loading view, show the exception's
                // message and hide the loading view.
                c_2.g(getSelf()).a(new OrderButtonApi(orderAdapter.getItem(position).getOrderId())).a(new a_2<ApiResponse<Void>>(null){


                    @Override
                    public void b(Call call) {
                        hideLoading();
                    }

                    @Override
                    public void a(Call call) {
                        showDefaultLoading();

                    }

                    @Override
                    public void a(Exception e) {
                        showMessage(e.getMessage());

                    }

                    // On success the list is loaded again with refresh=true, so the response goes
                    // through replaceList and the row shows its new state.
                    @Override
                    public void a(ApiResponse<Void> result) {
                        loadData(true);
                    }
                });
            }


        });

        recyclerView.a(new d_2(getSelf(),
                0, 20, getSelf().getResources().getColor(R.color.gray_divider_item_line)));
        recyclerView.a(orderAdapter);
        // 初始化数据
        initData();
        // The first load appends to the newly created, empty adapter. It must follow the
        // orderAdapter assignment, because loadData reads orderAdapter.getPageNumber.
        loadData(false);
    }

    /**
     * 取得不同分类项目的数据
     */
    public Object getItemTarget(int position){
        // Type 0 yields the order's goods bean and type 1 its trailer bean; any other type returns
        // null. getItem is looked up again in each branch for the same position.
        if (orderAdapter.getItem(position).getType() == 0) {
            return orderAdapter.getItem(position).getGoods();
        } else if (orderAdapter.getItem(position).getType() == 1) {
            return orderAdapter.getItem(position).getTrailer();
        }
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }
}
