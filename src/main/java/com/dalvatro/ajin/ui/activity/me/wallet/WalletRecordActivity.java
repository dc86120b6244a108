/*
 * Lists turnover log entries page by page through WalletAdapter. The activity acts as the
 * ListCallback, supplying the refresh and status layouts and receiving the loaded items. Each load
 * asks the adapter for the page index and sends a TurnoverLogRequest for it. The result then
 * either replaces the list (first load or refresh) or is appended to it (load more).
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
import app.api.request.TurnoverLogRequest;
import app.api.model.ApiListResponse;
import app.map.base.BaseActivity;
import app.ui.wallet.adapter.WalletAdapter;

import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.g.c.d_2;

import java.util.List;

/**
 *    desc   : 提现记录
 */
public class WalletRecordActivity extends BaseActivity implements ListCallback<List<WalletRecordInfo>> {

    public TextView titleView;
    public RTextView actionView;
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;
    public WalletAdapter recordAdapter;

    @Override
    public int getLayoutId() {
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
        // Must be set before loadData runs, because loadData reads the page index from it.
        recordAdapter = new WalletAdapter(getSelf());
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
        // advancePageIndex receives loadMore, so the adapter decides whether this request is for
        // the next page or starts over. The response list goes to appendItems or setItems to
        // match.
        c_2.g(getSelf()).a(new TurnoverLogRequest(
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
        // Both adapter calls pass this activity as the ListCallback along with the data.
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
