/*
 * Tracks a trip request, keyed by the "ut_id" intent extra, while it waits for a trip order.
 * initData installs a one-page pager holding PackListFragment, loads the trip detail once to fill
 * the header texts and userBean, and only then calls startTask. startTask passes closeTask with a
 * 5-second value to j1.g, and each run of its b method repeats the detail request. A response with
 * order state 4 ends the flow with PackClosePopup, while a non-empty trip order id moves the user
 * to Pack_4Activity.
 */
package com.dalvatro.ajin.ui.activity.pack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.widget.layout.NestedViewPager;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.pack.popup.PackClosePopup;
import com.dalvatro.ajin.widget.XCollapsingToolbarLayout;

import d.e.a.d.j1;
import d.l.b.k_2;
import d.l.d.c_2;
import d.l.d.m.a_2;
import app.api.model.ApiResponse;
import app.api.request.UserTripDetailRequest;
import app.pack.location.BaseOrderFragment;
import app.pack.list.PackListFragment;

import java.util.concurrent.TimeUnit;

public class Pack_3Activity extends BaseOrderFragment {

    public XCollapsingToolbarLayout collapsingToolbar;
    public NestedViewPager viewPager;
    public k_2 pagerAdapter;
    public UserXCBean userBean;
    public TextView titleView;
    public TextView startAddressView;
    public TextView endAddressView;
    public TextView timeView;
    public j1.g_2 closeTask;

    /**
     * Puts the trip id under "ut_id", which getUtId reads back; a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context, String utId) {
        Intent intent = new Intent(context, Pack_3Activity.class);
        intent.putExtra("ut_id", utId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pack_3_activity;
    }

    @Override
    public void initData() {
        // The adapter holds one page, so item 0 is the only position.
        pagerAdapter = new k_2<>(this);
        pagerAdapter.a(PackListFragment.newInstance(getUtId()));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // startTask runs from this callback, after userBean is set. onRightClick reads
        // userBean once it is set and uses the ut_id extra before then.
        c_2.g(getSelf()).a(new UserTripDetailRequest(getUtId()))
                .a(new a_2<ApiResponse<UserXCBean>>(this) {
                    @Override
                    public void a(ApiResponse<UserXCBean> result) {
                        userBean = result.getData();
                        titleView.setText(userBean.getReminder());
                        startAddressView.setText(userBean.getFullStartAddress());
                        endAddressView.setText(userBean.getFullEndAddress());
                        // Joins three values with single spaces: an earliest time "09:30", goods
                        // type "Sofa" and weight text "2t" give "09:30 Sofa 2t".
                        timeView.setText(userBean.getEarliestTime()+" "+userBean.getGoodsType()+" "+userBean.getGoodsWeightText());
                        startTask();
                    }
                });
    }

    @Override
    public void initView() {
        collapsingToolbar =  findViewById(R.id.ctl_home_bar);
        viewPager =  findViewById(R.id.vp_pack_pager);
        titleView = findViewById(R.id.pack_3_1_tv_title);
        startAddressView = findViewById(R.id.pack_3_2_tv_startAddress);
        endAddressView = findViewById(R.id.pack_3_3_tv_endAddress);
        timeView = findViewById(R.id.pack_3_4_tv_time);
    }


    /**
     * 每五秒查询订单信息状态
     */
    @Override
    public void startTask() {
        // closeTask is assigned as it is handed to j1.g, so both later j1.a calls receive this
        // same object; until startTask runs it stays null.
        j1.g(closeTask = new j1.g_2<String>() {
            @Override
            public String b() throws Throwable {
                c_2.g(getSelf()).a(new UserTripDetailRequest(getUtId()))
                        .a(new a_2<ApiResponse<UserXCBean>>(null) {
                            @Override
                            public void a(ApiResponse<UserXCBean> result) {
                                UserXCBean po = result.getData();
                                // State 4 finishes every pack page, shows PackClosePopup
                                // with this response, and hands closeTask to j1.a. Any other state
                                // goes to fillViews.
                                if(result.getData().getOrderState()==4){
                                    finishPackPagesExcept(null);
                                    new PackClosePopup(getSelf(), po).show();
                                    j1.a(closeTask);
                                }else{
                                    fillViews(result.getData());
                                }
                            }
                        });
                // The String result is not used; a(String), a(Throwable) and e() are left empty.
                return null;
            }

            @Override
            public void a(String result) {

            }

            @Override
            public void a(Throwable e) {

            }

            @Override
            public void e() {

            }
        }, 5, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroy() {
        // Passes the same task object the state-4 branch passes to j1.a; if the first detail
        // response never arrived, closeTask is still null here.
        j1.a(closeTask);
        super.onDestroy();
    }


    private void fillViews(UserXCBean data) {
        titleView.setText(data.getReminder());
         // Each poll refreshes only the title; once the response carries a trip order id,
         // Pack_4Activity opens with it and this screen finishes.
         if(!TextUtils.isEmpty(data.getTripOrderId())){
            Pack_4Activity.start(getContext(),data.getTripOrderId());
            finish();
         }
    }

    @Override
    public void onRightClick(View view) {
            // Prefers the id from the loaded trip detail and falls back to the launch extra while
            // userBean is still null.
            cancelOrder(userBean != null ? userBean.getUtId() : getUtId());
    }


    private String getUtId(){
        // Read from the intent on every call; this id drives both requests, getPackId and the
        // cancel fallback.
        return getIntent().getStringExtra("ut_id");
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public int getMapLayoutId() {
        // Returns 0, where Pack_4Activity returns R.id.mapView.
        return 0;
    }

    @Override
    public String getPackId() {
        return getUtId();
    }

    /**
     * Left empty: this screen updates its views only from its own detail requests.
     */
    @Override
    public void onTripInfoLoaded(User_getUserTripInfoApiBean data) {

    }
}
