/*
 * Lists the logged-in user's goods or trailer entries in one GoodsAdapter and switches between the
 * two kinds through a choice dialog opened from the right title. tabIndex holds the chosen kind,
 * and loadTabData maps 0 to loadFindGoods and 1 to loadTrailers. Each loader builds its request
 * from the adapter's page number and the session user id. The response's inner list goes as a raw
 * List to replaceList or appendList according to the refresh flag. A tapped row is handed to
 * ServiceStarter.dispatch, whose listener opens the goods or trailer detail screen.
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
import com.dalvatro.ajin.ui.adapter.GoodsAdapter;
import app.ui.dialog.ChoiceDialog;
import com.dalvatro.ajin.ui.helper.ServiceStarter;
import app.session.LoginSession;

import androidx.annotation.NonNull;

import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.MyFindGoodsDetailActivity;
import com.dalvatro.ajin.ui.activity.find.MyTrailerDetailActivity_2;
import com.dalvatro.ajin.widget.StatusLayout;

import d.k.b.f_2;
import d.k.d.c_2;
import d.k.d.m.a_2;
import d.k.h.c.d_2;
import d.o.a.a.b.d.h_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyGoodsActivity extends BaseActivity
        implements h_2,
                   d.k.b.e_2.c_2,
                   ListCallback<List> {
    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public WrapRecyclerView recyclerView;

    public GoodsAdapter goodsAdapter;

    /**
     * Position last chosen in the dialog, 0 by default, so the screen starts on goods. The b and a
     * overrides read it to reload or extend the same kind.
     */
    public  int tabIndex;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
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
       loadFindGoods(false);
    }
    private void loadFindGoods(boolean refresh){
        // Requests the goods page for the adapter's page number, filtered to the session user id.
        // The items are passed on as a raw List, so both kinds can go through the same
        // ListCallback<List> methods.
        c_2.g(getSelf()).a(new GoodsListApi(goodsAdapter.getPageNumber(refresh))
                .setUserId(LoginSession.getId()))
                .a(new a_2<HttpResult<GoodsBean>>(this) {
                    @Override
                    public void a(Call call) {
                        // Only the goods request overrides a(Call) to show this loading view;
                        // hideLoading is called in onRefreshComplete.
                        showLoading("提交中", false);
                    }


                    @Override
                    public void a(HttpResult<GoodsBean> result) {
                        List items = result.getData().getList();
                        // refresh=true replaces whatever rows are shown, which is how a switch
                        // between kinds discards the other kind's rows; false adds the page below
                        // them.
                        if (refresh) {
                            replaceList(items);
                        } else {
                            appendList(items);
                        }
                    }
                });
    }
    public  void loadTrailers(boolean refresh){
        // Same flow as loadFindGoods but with TrailerListApi. It asks the same goodsAdapter for
        // its page number, so both kinds share that paging.
        c_2.g(getSelf()).a(new TrailerListApi(goodsAdapter.getPageNumber(refresh))
                .setUserId(LoginSession.getId()))
                .a(new a_2<HttpResult<TrailerBean>>(this) {

                    @Override
                    public void a(HttpResult<TrailerBean> result) {
                        List items = result.getData().getList();
                        if (refresh) {
                            replaceList(items);
                        } else {
                            appendList(items);
                        }
                    }
                });
    }
    @Override
    public void appendList(List o) {
        goodsAdapter.appendData(o, this);
    }

    @Override
    public void b(@NonNull d.o.a.a.b.a.f_2 refreshLayout) {
        // Reloads the kind named by tabIndex with refresh=true; for example, after choosing
        // trailers, tabIndex is 1 and loadTrailers(true) replaces the rows.
        loadTabData(tabIndex, true);
    }

    @Override
    public void replaceList(List o) {
        goodsAdapter.replaceData(o, this);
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
        // dispatch receives the raw row and this listener. onGoods opens the goods detail screen
        // and onTrailer the trailer detail screen, each with the bean's id.
        ServiceStarter.dispatch(
                goodsAdapter.getItem(position),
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
    public void a(@NonNull d.o.a.a.b.a.f_2 refreshLayout) {
        // Asks for the next page of the kind named by tabIndex, appending with refresh=false.
        loadTabData(tabIndex, false);
    }

    @Override
    public int getLayoutId() {
        // Reuses the my_car_activity layout, so initView looks up the same three view ids as
        // MyCarActivity.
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
        setTitle(getString(R.string.my_good_string));
        // This starting text is replaced by the chosen entry each time an item is picked in
        // onRightClick.
        setRightTitleText("货运单");
        setRightIconRes(R.drawable.arrows_bottom_ic);
        refreshLayout.a(this);
        goodsAdapter = new GoodsAdapter(getSelf());
        goodsAdapter.a(this);

        recyclerView.a(new LinearLayoutManager(getSelf()));
        recyclerView.a(new d_2(getSelf(),
                0, 20, getSelf().getResources().getColor(R.color.gray_divider_item_line)));
        recyclerView.a(goodsAdapter);
        // 初始化数据
        initData();
        // loadData calls loadFindGoods(false), so the screen opens on the goods list, matching
        // tabIndex's starting value of 0.
        loadData(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        // Entry order sets the positions: index 0 and 1 become the tabIndex values that
        // loadTabData maps to goods and trailers.
        List items = new ArrayList();
        items.add("货车单");
        items.add("拖车单");
        // 选择订单类型
        new ChoiceDialog.Builder(getSelf()).setList(items).setListener(new ChoiceDialog.ChoiceListener() {
            @Override
            public void onItemChosen(d.l.b.f_2 dialog, int position, Object string) {
                // The list is raw, so the chosen entry is cast back; only String entries are added
                // above, and each can be cast to CharSequence.
                setRightTitleText((java.lang.CharSequence) items.get(position));

                // Selecting loads with refresh=true, so the new type's first page replaces the
                // rows through replaceList on the same adapter.
                tabIndex = position;
                loadTabData(position, true);
            }

            @Override
            public void onDialogDismiss(d.l.b.f_2 dialog) {
            }
        }).show();
    }
    private void loadTabData(int position, boolean refresh) {
        // Positions other than 0 and 1 match no case and load nothing.
        switch (position) {
            case 0:
                loadFindGoods(refresh);
                break;
            case 1:
                loadTrailers(refresh);
                break;
        }
    }
}
