/*
 * Shows the user's coupons in a pull-to-refresh list. initView sets the title and binds the views,
 * and initEvent builds couponAdapter, wires it into the recycler view and starts the first load.
 * loadData sends MyCouponRequest and routes the reply through setItems or appendItems, and both
 * pass the list to couponAdapter with this activity as the ListCallback.
 */
package com.dalvatro.ajin.ui.activity.me.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.content.ContextCompat;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.ListCallback;
import app.map.base.BaseActivity;
import app.api.request.MyCouponRequest;
import app.bean.Coupon;
import app.api.model.ApiListResponse;
import app.ui.mine.adapter.CouponAdapter;
import d.l.d.m.a_2;
import d.l.g.c.d_2;

import java.util.List;

/**
 * 优惠券
 */
public class MyCouponActivity extends BaseActivity implements ListCallback<List<Coupon>> {

    /**
     * Bound in initView against the rl_pingjia and rv_pingjia ids, from the same
     * order_ping_jia_activity layout that OrderPingJiaActivity uses.
     */
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;

    public CouponAdapter couponAdapter;


    @Override
    public void initEvent() {

        couponAdapter = new CouponAdapter(getSelf());

        recyclerView.a(new LinearLayoutManager(getSelf()));
        recyclerView.a(new d_2(getSelf(), 0, 20, ContextCompat.getColor(getSelf(), R.color.white5)));
        recyclerView.a(couponAdapter);

        onRetry();
        // Passing false makes the first reply replace the adapter's items rather than add to them.
        loadData(false);
    }

    @Override
    public void initView() {
        setTitle("优惠券");

        refreshLayout = findViewById(R.id.rl_pingjia_refresh);
        statusLayout = findViewById(R.id.rl_pingjia_status);
        recyclerView = findViewById(R.id.rv_pingjia_list);
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // MyCouponRequest carries no page index, so isLoadMore only decides whether the reply
        // replaces or extends the list.
        d.l.d.c_2.g(getSelf()).a(new MyCouponRequest()).a(new a_2<ApiListResponse<Coupon>>(null) {
            @Override
            public void a(ApiListResponse<Coupon> data) {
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
    public void appendItems(List<Coupon> list) {
        couponAdapter.appendItems(list, this);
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
    public void setItems(List<Coupon> list) {
        couponAdapter.setItems(list, this);
    }
}
