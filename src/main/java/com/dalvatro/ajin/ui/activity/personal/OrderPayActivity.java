/*
 * Lists the signed-in user's orders awaiting payment for the order code passed in, and combines
 * goods rows and trailer rows into one list. initData builds the adapter, wires its clicks and
 * binds it to the recyclerView inherited from OrderAuditActivity. loadData then fires one goods
 * request and one trailer request, and each success callback appends its rows through appendList.
 * Tapping a row opens the matching detail screen. Tapping the row's pay button opens
 * OrderPaySubmitActivity, tagged 0 for goods or 1 for trailer.
 */
package com.dalvatro.ajin.ui.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.find.MyFindGoodsDetailActivity;
import com.dalvatro.ajin.ui.activity.find.MyTrailerDetailActivity_2;

import app.annotation.DebugLog;
import com.dalvatro.ajin.http.response.GoodsBean;
import com.dalvatro.ajin.http.response.TrailerBean;
import com.dalvatro.ajin.http.model.HttpResult;
import com.dalvatro.ajin.http.request.GoodsPayListApi;
import com.dalvatro.ajin.http.request.TrailerPayListApi;
import com.dalvatro.ajin.ui.adapter.OrderPayAdapter;
import com.dalvatro.ajin.ui.helper.ServiceStarter;
import app.session.LoginSession;
import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses the list screen, paging and refresh flow of OrderAuditActivity, and swaps in
 * OrderPayAdapter so that appendList and replaceList act on the pay adapter instead.
 */
public class OrderPayActivity extends OrderAuditActivity {
    public OrderPayAdapter payAdapter;

    /**
     * Returns -1 when the activity was started without a "code" extra, and that -1 is then sent
     * as-is to the adapter and to both list requests.
     */
    public int getOrderCode() {
        return getIntent().getIntExtra("code", -1);
    }

    @DebugLog
    public static void start(Context context, int code) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("code", code);
        // Starting an activity from a context that is not an Activity, such as an application
        // context, needs FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();

        //标题
        setTitle("待支付货物");

        // The adapter must exist before the first loadData call, because loadData reads its page
        // number and the callbacks append to it.
        payAdapter = new OrderPayAdapter(getSelf(), getOrderCode());
        payAdapter.setOnItemClickListener(this);
        // The child listener is registered on the pay button id only. ServiceStarter.dispatch
        // routes the tapped bean by type to onGoods or onTrailer.
        payAdapter.setOnChildClickListener(R.id.my_good_pay_adapter_2_tv_toPay, new BaseAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View view, int position) {
                ServiceStarter.dispatch(payAdapter.getItem(position), new ServiceStarter.OnTypeListener() {
                    @Override
                    public void onGoods(GoodsBean entity) {
                        // The type value 0 or 1 set here is what OrderPaySubmitActivity later
                        // sends to the detail and pay APIs, so the two screens must agree on it.
                        OrderPaySubmitActivity.start(getSelf(), entity.getId(), 0);
                    }
                    @Override
                    public void onTrailer(TrailerBean entity) {
                        OrderPaySubmitActivity.start(getSelf(), entity.getId(), 1);

                    }

                });
            }
        });
        recyclerView.bindAdapter(payAdapter);

    }
    /**
     * Both list responses come in through this method, so rows are added to the pay adapter and
     * never replace it.
     */
    @Override
    public void appendList(List<Object> data) {
        payAdapter.appendData(data, this);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        Log.i("zc",""+payAdapter.getItem(position));
        // Uses the same type dispatch as the pay button, but opens the read-only detail screen for
        // goods or trailers instead of payment.
        ServiceStarter.dispatch(payAdapter.getItem(position), new ServiceStarter.OnTypeListener() {
            @Override
            public void onGoods(GoodsBean entity) {
                MyFindGoodsDetailActivity.start(getSelf(), entity.getId());
            }

            @Override
            public void onTrailer(TrailerBean entity) {

                MyTrailerDetailActivity_2.start(getSelf(), entity.getId());
            }
        });
    }

    @Override
    public void loadData(boolean refresh) {
        // A refresh load (the first, each return to the screen and a pull-down) starts from an
        // empty list; both responses are then appended to it.
        if (refresh) {
            replaceList(new ArrayList<Object>());
        }
        //找货
        EasyHttp.g(getSelf())
                .api(new GoodsPayListApi(
                        payAdapter.getPageNumber(refresh)).setCode(getOrderCode()).setUserId(LoginSession.getId()))
                .request(new HttpCallback<HttpResult<GoodsBean>>(OrderPayActivity.this) {
                    @Override
                    public void onSucceed(HttpResult<GoodsBean> result) {
                        // The data list is untyped because goods and trailer beans share one
                        // List<Object> in the adapter. A GoodsBean page with three rows adds three
                        // rows.
                        List searchFindGoodsBeans = result.getData().getList();

                        // On refresh each response is appended to the emptied list. On load-more each is
                        // appended below the rows shown, the other response's included.
                        if (refresh) {
                            appendList(searchFindGoodsBeans);
                        } else {
                            if (payAdapter.getData().size() > 0) {
                                appendList(searchFindGoodsBeans);
                            } else {
                                appendList(searchFindGoodsBeans);
                            }
                        }
                    }
                });
        //找车
        EasyHttp.g(getSelf())
                .api(new TrailerPayListApi(
                        payAdapter.getPageNumber(refresh)).setUserId(LoginSession.getId()).setCode(getOrderCode()))
                .request(new HttpCallback<HttpResult<TrailerBean>>(OrderPayActivity.this) {
                    @Override
                    public void onSucceed(HttpResult<TrailerBean> result) {
                        // The trailer request runs in parallel with the goods request. Whichever
                        // response arrives first is appended first, so the relative order of goods
                        // and trailer rows depends on timing.
                        List searchFindGoodsBeans = result.getData().getList();

                        if (refresh) {
                            appendList(searchFindGoodsBeans);
                        } else {
                            if (payAdapter.getData().size() > 0) {
                                appendList(searchFindGoodsBeans);
                            } else {
                                appendList(searchFindGoodsBeans);
                            }
                        }

                    }
                });

    }

    /**
     * Called with an empty list at the start of a refresh, so rows left from the previous load are
     * cleared before the two responses are appended.
     */
    @Override
    public void replaceList(List<Object> data) {
        payAdapter.replaceData(data, this);
    }
}
