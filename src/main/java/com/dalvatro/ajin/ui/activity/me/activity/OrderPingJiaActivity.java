/*
 * Shows a paged pull-to-refresh list of PingJiaItem records. initView binds the views, and
 * initEvent builds pingJiaAdapter, attaches it to the recycler view and loads the first page.
 * loadData sends CommentLogRequest with the page index the adapter returns, then replaces or
 * extends the adapter's items depending on isLoadMore.
 */
package com.dalvatro.ajin.ui.activity.me.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.ListCallback;
import app.map.base.BaseActivity;
import app.api.request.CommentLogRequest;
import app.bean.PingJiaItem;
import app.api.model.ApiListResponse;
import app.ui.mine.adapter.PointsAdapter;
import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.g.c.d_2;

import java.util.List;

public class OrderPingJiaActivity extends BaseActivity implements ListCallback<List<PingJiaItem>> {

    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;

    public PointsAdapter pingJiaAdapter;


    @Override
    public void initEvent() {

        // Must exist before loadData runs, because every request takes its page argument from
        // advancePageIndex on this adapter.
        pingJiaAdapter = new PointsAdapter(getSelf());

        recyclerView.a(new LinearLayoutManager(getSelf()));
        recyclerView.a(new d_2(getSelf(), 0));
        recyclerView.a(pingJiaAdapter);

        onRetry();
        loadData(false);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_pingjia_refresh);
        statusLayout = findViewById(R.id.rl_pingjia_status);
        recyclerView = findViewById(R.id.rv_pingjia_list);
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // The same isLoadMore flag goes to advancePageIndex, whose result becomes the request's
        // page argument, and to the callback, which picks replace or append. Unlike the coupon
        // list, this callback is built with the activity rather than null.
        c_2.g(getSelf()).a(new CommentLogRequest(pingJiaAdapter.advancePageIndex(isLoadMore))).a(new a_2<ApiListResponse<PingJiaItem>>(this) {
            @Override
            public void a(ApiListResponse<PingJiaItem> data) {
                if (isLoadMore) {
                    appendItems(data.getList());
                } else {
                    setItems(data.getList());
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void appendItems(List<PingJiaItem> list) {
        pingJiaAdapter.appendItems(list, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ping_jia_activity;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void setItems(List<PingJiaItem> list) {
        pingJiaAdapter.setItems(list, this);
    }
}
