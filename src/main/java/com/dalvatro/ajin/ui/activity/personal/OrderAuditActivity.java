/*
 * Shows the session user's goods and trailer entries requested with status 100 in one
 * AuditAdapter, and opens the matching detail screen when a row is tapped. Every load sends two
 * requests, one for goods and one for trailers. A refresh load first empties the adapter; a
 * callback that finds it still empty replaces the list, and otherwise it appends. As a result,
 * rows of both kinds share one list, in the order the callbacks run. onResume calls
 * loadData(true). initWidgets makes no load itself, so the first load comes from onResume.
 */
package com.dalvatro.ajin.ui.activity.personal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.map.ListCallback;
import app.map.base.BaseActivity;
import com.dalvatro.ajin.http.response.GoodsBean;
import com.dalvatro.ajin.http.response.TrailerBean;
import com.dalvatro.ajin.http.model.HttpResult;
import com.dalvatro.ajin.http.request.GoodsListApi;
import com.dalvatro.ajin.http.request.TrailerListApi;
import com.dalvatro.ajin.ui.adapter.AuditAdapter;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderAuditActivity extends BaseActivity
        implements h_2,
                   d.k.b.e_2.c_2,
                   ListCallback<List<Object>>{

    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;

    /**
     * Holds goods and trailer rows together, which is why the ListCallback methods take
     * List<Object>.
     */
    public AuditAdapter auditAdapter;


    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean isRefreshAllowed() {
        return !super.isRefreshAllowed();
    }
    public static OrderAuditActivity newInstance(){
        OrderAuditActivity fragment = new OrderAuditActivity();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the one after creation, so the list is rebuilt from the
        // first request each time the screen returns to the foreground.
        loadData(true);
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
        setRetryListener((v)-> getRefreshLayout().f());
    }

    @Override
    public void loadData(final boolean refresh) {

        // A refresh load starts from an empty adapter, so each callback below can see whether
        // the other request has already filled it.
        if (refresh){
            auditAdapter.setData(new ArrayList<>());
        }

        // 条件查询
        c_2.g(getSelf()).a(new GoodsListApi(auditAdapter.getPageNumber(refresh))
                .setStatus(100)
                .setUserId(LoginSession.getId()))
                .a(new a_2<HttpResult<GoodsBean>>(this) {

                    @Override
                    public void a(HttpResult<GoodsBean> result) {
                        List items = result.getData().getList();
                        // Example: on refresh the adapter starts empty. If the goods response
                        // arrives first, it replaces the list with, say, 3 goods rows; the trailer
                        // response then finds 3 rows and appends its items below them.
                        if (refresh && auditAdapter.getData().isEmpty()) {
                            replaceList(items);
                        } else {
                            // Otherwise, an empty adapter gets these items appended,
                            // and so does one holding rows from the trailer request.
                            if (auditAdapter.getData().size() > 0) {
                                appendList(items);
                            } else {
                                appendList(items);
                            }

                        }
                    }

                });

        // 条件查询
        c_2.g(getSelf()).a(new TrailerListApi(auditAdapter.getPageNumber(refresh))
                .setStatus(100)
                .setUserId(LoginSession.getId()))
                .a(new a_2<HttpResult<TrailerBean>>(this) {

                    @Override
                    public void a(HttpResult<TrailerBean> result) {
                        List items = result.getData().getList();
                        if (refresh && auditAdapter.getData().isEmpty()) {
                            replaceList(items);
                        } else {
                            // Mirrors the goods callback; if goods rows arrived first, these
                            // trailer rows go below them.
                            if (auditAdapter.getData().size() > 0) {
                                appendList(items);
                            } else {
                                appendList(items);
                            }

                        }
                    }

                });
    }

    @Override
    public void appendList(List<Object> o) {
        auditAdapter.appendData(o, this);
    }

    /**
     * Reloads both lists with refresh=true; the first response replaces the list, the other appends.
     */
    @Override
    public void b(@NonNull f_2 refreshLayout) {
        loadData(true);
    }

    @Override
    public void replaceList(List<Object> o) {
        auditAdapter.replaceData(o, this);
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
        // Each row comes from the goods or trailer list, and dispatch hands it to onGoods or
        // onTrailer, which opens the matching detail screen by id.
        ServiceStarter.dispatch(
                auditAdapter.getItem(position),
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
    /**
     * Loads with refresh=false, which appends to the adapter.
     */
    @Override
    public void a(@NonNull f_2 refreshLayout) {
        loadData(false);
    }

    @Override
    public int getLayoutId() {
        // This screen has its own layout, though initView looks up ids carrying the
        // my_car_activity names.
        return R.layout.order_audit_activity;
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.my_car_activity_1_srl);
        statusLayout = findViewById(R.id.my_car_activity_2_stl);
        recyclerView = findViewById(R.id.my_car_activity_3_wrv);
        setTitle("货物审核中");
        initWidgets();
    }

    public void initWidgets() {
        // 初始化数据
        initData();
        // Unlike the other list screens, initWidgets calls initData first and makes no loadData
        // call; the first load comes from onResume.
        refreshLayout.a(this);
        auditAdapter = new AuditAdapter(getSelf());
        auditAdapter.a(this);
        recyclerView.a(new LinearLayoutManager(getSelf()));
        // The divider uses white here, where the other list screens use gray_divider_item_line.
        recyclerView.a(new d_2(getSelf(),
                0, 20, getResources().getColor(R.color.white)));
        recyclerView.a(auditAdapter);
    }


}
