/*
 * Lists account log entries for the commission wallet, which opens it from its right title action.
 * It uses the same paging scheme as the turnover record list, but with WalletRecordAdapter and an
 * AccountLogRequest. Each load asks the adapter for the page index of a fresh or further page and
 * sends it with the fixed log code "4". The result goes to setItems for a first load or refresh,
 * and to appendItems when loading more.
 */
package com.dalvatro.ajin.ui.activity.me.wallet;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.widget.layout.WrapRecyclerView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.ListCallback;
import app.bean.WalletRecordInfo;
import app.api.request.AccountLogRequest;
import app.api.model.ApiListResponse;
import app.map.base.BaseActivity;
import app.ui.mine.adapter.WalletRecordAdapter;

import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.g.c.d_2;

import java.util.List;

public class WalletRecordYongJinActivity extends BaseActivity implements ListCallback<List<WalletRecordInfo>> {

    public TextView titleView;
    public RTextView actionView;
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;
    public WalletRecordAdapter recordAdapter;

    @Override
    public int getLayoutId() {
        // Reuses the turnover record layout, so the view ids looked up below are the same ones.
        return R.layout.wallet_record_activity;
    }


    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_wallet_refresh);
        statusLayout = findViewById(R.id.rl_wallet_status);
        recyclerView = findViewById(R.id.rv_status_list);
    }

    @Override
    public void initData() {
        // Created before the first loadData, because every load takes its page index from this
        // adapter.
        recordAdapter = new WalletRecordAdapter(getSelf());
        recyclerView.a(new LinearLayoutManager(getSelf()));
        recyclerView.a(new d_2(getSelf(), 0));
        recyclerView.a(recordAdapter);

        onRetry();
        loadData(false);
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void loadData(boolean loadMore) {
        // The first argument is always "4". Only the page index changes between loads.
        c_2.g(getSelf()).a(new AccountLogRequest("4",
                recordAdapter.advancePageIndex(loadMore))).
                a(new a_2<ApiListResponse<WalletRecordInfo>>(this) {
                    @Override
                    public void a(ApiListResponse<WalletRecordInfo> response) {
                        if (loadMore) {
                            appendItems(response.getData());
                        } else {
                            setItems(response.getData());
                        }
                    }
                });
    }

    @Override
    public void setItems(List<WalletRecordInfo> data) {
        recordAdapter.setItems(data, this);
    }
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void appendItems(List<WalletRecordInfo> data) {
        recordAdapter.appendItems(data, this);
    }
}
