/*
 * Lists the user's cars in a recycler view and offers adding one from the title bar. initView
 * binds the views, and initEvent titles the page, builds carAdapter, sends CartListRequest and
 * fills the adapter from the reply. When the list is empty, the page shows its empty state and
 * gives the title bar a listener whose right click opens CarProofActivity_2; otherwise the
 * activity's own onRightClick opens CarVerify_2Activity. When an exception comes back, the page
 * shows an error state whose retry reruns initEvent.
 */
package com.dalvatro.ajin.ui.activity.me.activity;

import android.view.View;
import android.widget.StackView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.car.CarProofActivity_2;
import com.dalvatro.ajin.ui.activity.car.CarVerify_2Activity;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.StatusLayoutHost;
import app.map.base.BaseActivity;
import app.api.request.CartListRequest;
import app.bean.CarInfo;
import app.api.model.ApiListResponse;
import app.ui.mine.adapter.CarStackAdapter;
import d.l.d.m.a_2;
import d.l.g.c.d_2;

public class MyCarActivity extends BaseActivity implements StatusLayoutHost {


    public StackView stackView;
    public CarStackAdapter carAdapter;
    public StatusLayout statusLayout;
    public RecyclerView recyclerView;


    @Override
    public void initEvent() {
        setTitle("我的爱车");
        setRightTitleText("添加爱车");
        onRetry();
        carAdapter = new CarStackAdapter(getSelf());
        // The error retry reruns initEvent on the same recycler view, so this count check keeps a
        // second divider from stacking on the first.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new d_2(getSelf(), 0, 20, ContextCompat.getColor(getSelf(), R.color.white15)));
        }
        recyclerView.setAdapter(carAdapter);
        d.l.d.c_2.g(getSelf()).a(new CartListRequest()).a(new a_2<ApiListResponse<CarInfo>>(this) {
            @Override
            public void a(ApiListResponse<CarInfo> data) {

                carAdapter.setItems(data.getList());
                hideStatus();
                // A null list and a zero-size list are both treated as empty.
                if (data.getList() == null || data.getList().size() <= 0) {
                    showEmpty();
                    // Built only for an empty list: right clicks go to CarProofActivity_2 instead
                    // of CarVerify_2Activity, and left clicks finish the activity.
                    getTitleBar().a(new d.l.a.c_2() {

                        @Override
                        public void onRightClick(View v) {
                            MyCarActivity.this.openActivity(CarProofActivity_2.class);
                        }

                        @Override
                        public void a(View v) {

                        }

                        @Override
                        public void onLeftClick(View v) {
                            MyCarActivity.this.finish();
                        }
                    });
                }

            }

            @Override
            public void a(Exception e) {
                super.a(e);
                // Retry calls initEvent in full, so it also makes a fresh carAdapter and sends the
                // request again.
                showErrorStatus(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initEvent();
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        stackView = findViewById(R.id.stackview);
        statusLayout = (StatusLayout) findViewById(R.id.status_layout);
        recyclerView = findViewById(R.id.order_car_list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_car_activity;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onRightClick(View v) {
        openActivity(CarVerify_2Activity.class);
    }


}
