/*
 * Shows one of several account logs, chosen by the int "type" extra, with a credit score shown
 * above the list. start builds the Intent, and resolveTitle turns type into the page title and
 * into the string key sent with AccountLogRequest. initEvent sets the title, builds
 * xinYongAdapter, loads the first page and then fetches user info to fill scoreText. loadData asks
 * the adapter for the page index and replaces or extends its items depending on isLoadMore.
 */
package com.dalvatro.ajin.ui.activity.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserInfoBean;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.ListCallback;
import app.map.base.BaseActivity;
import app.api.request.AccountLogRequest;
import app.api.request.UserInfoRequest;
import app.bean.WalletRecordInfo;
import app.api.model.ApiListResponse;
import app.api.model.ApiResponse;
import app.ui.mine.adapter.WalletRecordAdapter;
import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.g.c.d_2;

import java.util.List;

/**
 * 信用分 & 积分
 */
public class OrderxinyongActivity extends BaseActivity implements ListCallback<List<WalletRecordInfo>> {

    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;

    public WalletRecordAdapter xinYongAdapter;
    public LottieAnimationView lottieView;
    public TextView scoreText;

    @Override
    public void initEvent() {

        // resolveTitle must run before setTitle, because it is the only writer of pageTitle; its
        // returned key is ignored here.
        resolveTitle();
        setTitle(pageTitle);

        xinYongAdapter = new WalletRecordAdapter(getSelf());

        recyclerView.a(new LinearLayoutManager(getSelf()));
        recyclerView.a(new d_2(getSelf(), 0));
        recyclerView.a(xinYongAdapter);

        onRetry();
        loadData(false);
        // Sent right after loadData, and fills scoreText with getCredit for every type, not only
        // the credit page.
        c_2.g(getSelf()).a(new UserInfoRequest()).a(new a_2<ApiResponse<UserInfoBean>>(null) {
            @Override
            public void a(ApiResponse<UserInfoBean> data) {
                scoreText.setText(data.getData().getCredit());
            }
        });
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.rl_pingjia_refresh);
        statusLayout = findViewById(R.id.rl_pingjia_status);
        recyclerView = findViewById(R.id.rv_pingjia_list);
        lottieView = findViewById(R.id.lav_splash_lottie);
        scoreText = findViewById(R.id.xinyongfen_1_tv);
    }

    /**
     * Null until resolveTitle first runs.
     */
    public String pageTitle;

    /**
     * Maps type to a title: for example, 2 gives 积分 and returns "2". Any value outside 1 to 4
     * gives 信任分 and returns that number as text. This includes the 0 default when the extra is
     * missing, which returns "0".
     */
    public String resolveTitle() {
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            pageTitle = "营业额";
        } else if (type == 2) {
            pageTitle = "积分";
        } else if (type == 3) {
            pageTitle = "信用分";
        } else if (type == 4) {
            pageTitle = "佣金";
        } else {
            pageTitle = "信任分";
        }
        return type + "";
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // resolveTitle is called again on each request for its key, so pageTitle is also rewritten
        // each time from the current Intent.
        c_2.g(getSelf()).a(new AccountLogRequest(resolveTitle(), xinYongAdapter.advancePageIndex(isLoadMore))).a(new a_2<ApiListResponse<WalletRecordInfo>>(this) {
            @Override
            public void a(ApiListResponse<WalletRecordInfo> data) {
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
    public void appendItems(List<WalletRecordInfo> list) {
        xinYongAdapter.appendItems(list, this);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, OrderxinyongActivity.class);
        intent.putExtra("type", type);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_xin_yong_fen_activity;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void setItems(List<WalletRecordInfo> list) {
        xinYongAdapter.setItems(list, this);
    }
}
