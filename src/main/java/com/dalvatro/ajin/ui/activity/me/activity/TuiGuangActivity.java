/*
 * Shows a pull-to-refresh list of UserInfo entries for the type given by the int "type" extra.
 * start builds the Intent with that extra, initView creates tuiGuangAdapter and wires the recycler
 * view, and initEvent starts the first load. loadData sends TeamRequest with the type key and
 * replaces or extends the adapter's items depending on isLoadMore.
 */
package com.dalvatro.ajin.ui.activity.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.content.ContextCompat;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.ListCallback;
import app.map.base.BaseActivity;
import app.api.request.TeamRequest;
import app.bean.UserInfo;
import app.api.model.ApiListResponse;
import app.ui.mine.adapter.PromoteAdapter;
import d.l.d.m.a_2;
import d.l.g.c.d_2;

import java.util.List;

public class TuiGuangActivity extends BaseActivity implements ListCallback<List<UserInfo>> {

    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;

    public PromoteAdapter tuiGuangAdapter;

    /**
     * Reads type on every call and returns it as text, so 2 becomes "2". A missing extra defaults
     * to 1, unlike the 0 default in OrderxinyongActivity.
     */
    private String getTypeKey() {
        int type = getIntent().getIntExtra("type", 1);
        return type + "";
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, TuiGuangActivity.class);
        intent.putExtra("type", type);
        // The flag is added only when context is not an Activity, which Android requires when
        // starting an activity from such a context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    public void initEvent() {

        onRetry();
        loadData(false);
    }

    @Override
    public void initView() {

        // Created here rather than in initEvent, so loadData and both item setters depend on
        // initView having run first.
        tuiGuangAdapter = new PromoteAdapter(getSelf());

        refreshLayout = findViewById(R.id.rl_tuiguang_refresh);
        statusLayout = findViewById(R.id.rl_tuiguang_status);
        recyclerView = findViewById(R.id.rv_tuiguang_list);

        recyclerView.a(new LinearLayoutManager(getSelf()));
        recyclerView.a(new d_2(getSelf(), 0, 20, ContextCompat.getColor(getSelf(), R.color.white15)));
        recyclerView.a(tuiGuangAdapter);
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // TeamRequest takes no page index, so isLoadMore only chooses between appendItems and
        // setItems for the reply.
        d.l.d.c_2.g(getSelf()).a(new TeamRequest(getTypeKey())).a(new a_2<ApiListResponse<UserInfo>>(this) {
            @Override
            public void a(ApiListResponse<UserInfo> data) {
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
    public void appendItems(List<UserInfo> list) {
        tuiGuangAdapter.appendItems(list, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tui_guang_activity;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void setItems(List<UserInfo> list) {
        tuiGuangAdapter.setItems(list, this);
    }
}
