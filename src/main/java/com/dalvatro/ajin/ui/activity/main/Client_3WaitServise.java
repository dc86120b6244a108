/*
 * Runs the screen where a passenger waits for drivers to answer a trip, identified by the "ut_id"
 * extra. On setup it fetches the trip detail to fill in the addresses, fare and thanks fee, loads
 * the driver list page by page into the adapter, and registers a repeating trip task. Each run of
 * that task re-fetches the detail and goes on to a paid or unpaid order screen once a trip order
 * id appears. The fields userBean and utId are shared by the menu, pay and thanks-fee handlers,
 * and initData relies on initView having already bound every view field.
 */
package com.dalvatro.ajin.ui.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.main.popup.MenuPopup;
import com.dalvatro.ajin.ui.activity.main.popup.Paypopup;
import com.dalvatro.ajin.ui.activity.main.popup.ThanksFeePopup;
import com.dalvatro.ajin.widget.PayMethodView;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.ListCallback;
import app.map.StatusLayoutHelper;
import app.map.StatusLayoutHost;
import app.api.model.ApiListResponse;
import app.api.model.ApiResponse;
import app.api.request.AddThankPriceRequest;
import app.api.request.AlipayRequest;
import app.api.request.DriverTripListRequest;
import app.api.request.UserCancelTripRequest;
import app.api.request.UserTripDetailRequest;
import app.api.request.WxPayRequest;
import app.bean.PayInfoRaw;
import app.bean.PayResponse;
import app.bean.ThankPrice;
import app.bean.WxPayParams;
import app.driver.spread.MainFragment;
import app.driver.spread.TripOrderBaseActivity;
import app.ui.adapter.ClientWaitAdapter;

import d.e.a.d.j1;
import d.l.d.c_2;
import d.l.d.m.a_2;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * desc   : 请稍等
 */
public class Client_3WaitServise
        extends TripOrderBaseActivity
        implements StatusLayoutHost, ListCallback<List<DriverXCBean>> {

    public static final String TAG
            = Client_3WaitServise.class.getName();

    public TitleBar titleBar2;

    public TextView startAddressText;
    public TextView endAddressText;
    public RTextView payButton;
    public RTextView thanksFeeButton;
    public Paypopup payPopup;


    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public ClientWaitAdapter adapter;
    public RecyclerView recyclerView;
    public TextView titleText;
    /**
     * Latest trip detail from the server; it stays null until the first detail response arrives,
     * and handlers read it for the paid state and fare.
     */
    public UserXCBean userBean;
    public TextView priceText;
    public LinearLayout payButtonDiy;
    public RTextView submitButton;
    /**
     * Cached trip id, filled lazily by getUtId from the launching intent.
     */
    public String utId;

    /**
     * Used both when the trip is already paid and after a payment callback reports success, so a
     * paid trip never shows the fare or pay button.
     */
    private void hidePriceViews() {
        payButtonDiy.setVisibility(View.GONE);
        priceText.setVisibility(View.GONE);
    }

    /**
     * Callers pass the trip id, which getUtId later reads back under the same "ut_id" key.
     */
    public static void start(Context context, String utId) {
        Intent intent = new Intent(context, Client_3WaitServise.class);
        intent.putExtra("ut_id", utId);
        // Starting an activity from a non-Activity context, such as an application or service,
        // requires FLAG_ACTIVITY_NEW_TASK on Android, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.client_wait_servise;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) this.findViewById(R.id.client_wait_servie_1_rv);
        titleText = (TextView) this.findViewById(R.id.client_wait_servie_2_tv_title);
        titleBar2 = (TitleBar) this.findViewById(R.id.client_servise_titleBar);
        startAddressText = (TextView) this.findViewById(R.id.cws_1_tv_startAddress);
        endAddressText = (TextView) this.findViewById(R.id.cws_2_tv_endAddress);
        payButton = (RTextView) this.findViewById(R.id.cws_3_tv_pay);
        thanksFeeButton = (RTextView) this.findViewById(R.id.cws_4_tv_thanksFee_botton);
        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.client_wait_smartRefreshLayout);
        statusLayout = (StatusLayout) this.findViewById(R.id.client_wait_statusLayout);
        priceText = (TextView) this.findViewById(R.id.client_18_pice);
        payButtonDiy = (LinearLayout) this.findViewById(R.id.pay_button_diy);
        submitButton = (RTextView) this.findViewById(R.id.number_submit);
    }


    @Override
    public void initData() {
        // Registers the repeating trip-detail task before anything else, so the screen can react
        // to an assigned order while the rest of the setup runs.
        startTripInfoTask();
        submitButton.setText("预约确定");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button simply closes this screen; it sends no request.
                Client_3WaitServise.this.finish();
            }
        });

        // 初始化点击事件
        this.setOnClickListener(payButton, thanksFeeButton);

        // Initial detail fetch, which stores the result as userBean and fills the address texts.
        // The same response object is passed as both arguments of refreshPriceInfo, so the paid
        // state, fare and thanks fee all come from one snapshot.
        c_2
                .g(this.getSelf())
                .a(new UserTripDetailRequest(this.getUtId()))
                .a(new a_2<ApiResponse<UserXCBean>>(this) {
                    @Override
                    public void a(ApiResponse<UserXCBean> result) {
                        userBean = result.getData();

                        Client_3WaitServise.this.startAddressText.setText(result.getData().getFullStartAddress());
                        Client_3WaitServise.this.endAddressText.setText(result.getData().getFullEndAddress());
                        Client_3WaitServise.refreshPriceInfo(Client_3WaitServise.this, Client_3WaitServise.this.userBean, result.getData());
                    }
                });
        // The right-hand title action opens a menu whose click sends a UserCancelTripRequest for
        // this trip. Once that response arrives, the home screen is opened with MainFragment and
        // this screen is backed out of.
        titleBar2.a(new d.l.a.c_2() {
            @Override
            public void a(View view) {

            }

            @Override
            public void onRightClick(View view) {
                new MenuPopup(getSelf(), new View.OnClickListener() {
                    @Override
                    public void onClick(final View menuView) {

                        // 取消订单
                        c_2
                                .g(getSelf())
                                .a(new UserCancelTripRequest(getUtId()))
                                .a(new a_2<ApiResponse<String>>(getSelf()) {
                                    @Override
                                    public void a(ApiResponse<String> result) {
                                        HomeActivity.start(getSelf(), MainFragment.class);
                                        Client_3WaitServise.this.onBackPressed();
                                    }
                                });
                    }
                }).showPopupWindow(view);
            }

            @Override
            public void onLeftClick(View view) {
                Client_3WaitServise.this.onBackPressed();
            }
        });
        // Builds the waiting hint from three text pieces, with the colour value passed right after
        // the "10-15分钟" piece.
        SpanUtils
                .with(titleText)
                .a("车主通常需要")
                .a("10-15分钟")
                .g(getResources().getColor(R.color.common_confirm_text_color))
                .a("接单，请耐心等待...")
                .b();
        adapter = new ClientWaitAdapter(getSelf());
        // Tapping a driver row opens the invite screen with that row's DriverXCBean and the
        // current trip id.
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                DriverXCBean driverBean = adapter.getItem(position);
                Client_4YaoqingActivity.open(getSelf(), driverBean, getUtId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getSelf()));
        recyclerView.setAdapter(adapter);
        // Shows the loading state before requesting the first page; loadData(false) replaces the
        // list rather than appending to it.
        StatusLayoutHelper.showLoading(this);
        this.loadData(false);
    }

    /**
     * Static entry point that lets the anonymous response callbacks reach the private price
     * update.
     */
    public static void refreshPriceInfo(Client_3WaitServise cws, UserXCBean user, UserXCBean user1) {
        cws.updatePriceInfo(user, user1);
    }


    /**
     * The first argument supplies the paid state and fare, the second the thanks fee. Every caller
     * shown passes the same object twice. An empty thank price leaves the button text as it was,
     * which also keeps an empty string away from the BigDecimal parse.
     */
    private void updatePriceInfo(UserXCBean user, UserXCBean user1) {
        if (user.isPaid()) {
            hidePriceViews();
        } else {
            // Example: a pay price of "32.5" is shown as "(车费：32.5)元".
            priceText.setText("(车费：" + user.getPayPrice() + ")元");
        }

        if (!TextUtils.isEmpty(user1.getThankPrice())) {
            setThanksFeeText(user1.getThankPrice());
        }
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * This screen has no trip order yet, so it reports null as its order id.
     */
    @Override
    public String getOrderId() {
        return null;
    }

    /**
     * Returns 0 as the map layout id, since this layout has no map area.
     */
    @Override
    public int getMapLayoutId() {
        return 0;
    }

    /**
     * Deliberately empty: trip updates here arrive through the detail request inside
     * startTripInfoTask, not through this hook.
     */
    @Override
    public void onTripInfoLoaded(User_getUserTripInfoApiBean bean) {
    }

    @Override
    public void startTripInfoTask() {
        // Of the task's overrides, only b() does real work: it fetches the trip detail and hands
        // the data to openTripPage inside the response callback, then returns null. The other
        // overrides only write log lines.
        setTripTask(new j1.g_2<String>() {
            @Override
            public void a(Throwable e) {
                Log.i("zcTaskonFail", "onFail");
            }

            @Override
            public void e() {
                Log.i("zcTaskonCancel", "onCancel");
            }

            @Override
            public String b() throws Throwable {
                Log.i("zcTaskdoInBackground", "doInBackground");
                c_2
                        .g(getSelf())
                        .a(new UserTripDetailRequest(getUtId()))
                        .a(new a_2<ApiResponse<UserXCBean>>(null) {
                            @Override
                            public void a(ApiResponse<UserXCBean> result) {
                                openTripPage(result.getData());
                            }
                        });
                return null;
            }

            @Override
            public void a(String s) {
                Log.i("zcTaskonSuccess", "onSuccess");
            }
        });

        // 每 5 秒轮询一次行程信息
        j1.g(getTripTask(), 5L, TimeUnit.SECONDS);
    }


    /**
     * compareTo returns 1 only when the amount is strictly greater than zero. For example "5.50"
     * shows "已加5.50元", while "0" or "0.00" shows the "  添加  " label. A string that is not a valid
     * decimal makes the BigDecimal constructor throw NumberFormatException.
     */
    private void setThanksFeeText(String thankPrice) {
        BigDecimal decimal = new BigDecimal(thankPrice);
        int value = decimal.compareTo(new BigDecimal("0"));
        if (value == 1) {
            thanksFeeButton.setText("已加" + decimal + "元");
        } else {
            thanksFeeButton.setText("  添加  ");
        }
    }

    /**
     * Called with each repeated detail result. When a trip order id is present, the user is sent
     * to Client_5Activity if the trip is paid, otherwise to Client_3_1Activity, with that order
     * id. In every case the title is replaced by the server's reminder text and the price views
     * are refreshed from the same object.
     */
    public void openTripPage(UserXCBean user) {
        if (!TextUtils.isEmpty(user.getTripOrderId())) {

            this.onBackPressed();
            if (user.isPaid()) {
                Client_5Activity.start(getSelf(), user.getTripOrderId());
                this.onBackPressed();
            } else {
                Client_3_1Activity.start(getSelf(), user.getTripOrderId());
                this.onBackPressed();
            }
        }
        titleText.setText(user.getReminder());
        updatePriceInfo(user, user);
    }

    /**
     * Static wrapper used from the thanks-fee response callback to reach the private text update.
     */
    public static void updateThanksFee(Client_3WaitServise activity, String th) {
        activity.setThanksFeeText(th);
    }


    @Override
    public void onClick(View v) {
        if (v == payButton) {
            // The pay popup and its callbacks are built only on the first tap and then reused, so
            // later taps only refresh the amount shown.
            if (payPopup == null) {
                payPopup = new Paypopup(getSelf(), new PayMethodView.PayMethodCallback() {
                    @Override
                    public void payWithAlipay() {
                        c_2
                                .g(getSelf())
                                .a(new AlipayRequest("1", getUtId()))
                                .a(new a_2<ApiResponse<PayInfoRaw>>(getSelf()) {
                                    @Override
                                    public void a(ApiResponse<PayInfoRaw> result) {
                                        // The popup is dismissed before the payment flow starts,
                                        // whatever the outcome of the payment.
                                        payPopup.a();
                                        // 调用支付宝支付

                                        String payParam = result.getData().getPayInfo();
                                        new d.g.b.a.f_2(getSelf())
                                                .a(payParam)
                                                .b(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        // Only a true result marks the local trip as paid
                                                        // (pay state 1) and hides the fare. A false result
                                                        // changes nothing, and errors surface as a message
                                                        // prefixed with "支付状态：".
                                                        if (aBoolean) {
                                                            userBean.setPayState(1);
                                                            hidePriceViews();
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        showMessage("支付状态：" + throwable.getMessage());
                                                    }
                                                });
                                    }
                                });
                    }

                    @Override
                    public void payWithWechat() {
                        c_2
                                .g(getSelf())
                                .a(new WxPayRequest("1", getUtId()))
                                .a(new a_2<ApiResponse<PayResponse>>(getSelf()) {
                                    @Override
                                    public void a(ApiResponse<PayResponse> result) {
                                        payPopup.a();

                                        // Copies the six WeChat parameters field by field from the
                                        // server's pay info into WxPayParams. That object is then
                                        // serialised to a JSON string, because the payment call
                                        // below takes text rather than an object.
                                        WxPayParams wxPayParams = new WxPayParams();
                                        wxPayParams.setNonceStr(result.getData().getPayInfo().getNoncestr());
                                        wxPayParams.setPartnerId(result.getData().getPayInfo().getPartnerid());
                                        wxPayParams.setPackageValue(result.getData().getPayInfo().getPackageX());
                                        wxPayParams.setPrepayId(result.getData().getPayInfo().getPrepayid());
                                        wxPayParams.setSign(result.getData().getPayInfo().getSign());
                                        wxPayParams.setTimeStamp(result.getData().getPayInfo().getTimestamp());

                                        //反转为json字符串
                                        Gson gson = new Gson();
                                        String json = gson.toJson(wxPayParams);


                                        // 调用微信支
                                        new d.g.b.a.f_2(getSelf())
                                                .b(json)
                                                .b(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean aBoolean) throws Exception {
                                                        // Same success handling as the Alipay path: pay
                                                        // state 1, and the fare views are hidden.
                                                        if (aBoolean) {
                                                            userBean.setPayState(1);
                                                            hidePriceViews();
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        showMessage("支付状态：" + throwable.getMessage());
                                                    }
                                                });
                                    }
                                });
                    }
                });
            }
            /* 更新支付价格 */
            c_2
                    .g(getSelf())
                    .a(new UserTripDetailRequest(this.getUtId()))
                    .a(new a_2<ApiResponse<UserXCBean>>(this) {
                        @Override
                        public void a(ApiResponse<UserXCBean> result) {
                            userBean = result.getData();

                            // Example: a pay price of "32.5" appears in the popup as "32.5元".
                            payPopup.showAmount(userBean.getPayPrice() + "元");
                        }
                    });
        } else if (v == thanksFeeButton) {
            // Ignores taps until the first detail response has set userBean, because the paid
            // check below needs it.
            if (userBean == null) {
                return;
            }
            if (userBean.isPaid()) {
                showMessage("订单已支付");
                return;
            }
            /* 添加谢费弹窗 */
            new ThanksFeePopup(getSelf(), new ThanksFeePopup.ThanksFeeListener() {
                @Override
                public void onThanksFeeSubmit(String thx) {
                    c_2
                            .g(getSelf())
                            .a(new AddThankPriceRequest(
                                    getUtId(),
                                    thx))
                    
                            .a(new a_2<ApiResponse<ThankPrice>>(getSelf()) {
                                @Override
                                public void a(ApiResponse<ThankPrice> result) {
                                    updateThanksFee(Client_3WaitServise.this, result.getData().getThankPrice());
                                }
                            });
                }
            }).P();
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        Log.i("zc", "更新状态参数" + isLoadMore);
        // advancePageIndex(isLoadMore) yields the page to request for this load. The result then
        // either replaces the list (first load) or is appended to it (load more), using the same
        // flag that chose the page.
        c_2
                .g(getSelf())
                .a(new DriverTripListRequest(getUtId()).setPage(adapter.advancePageIndex(isLoadMore)))
                .a(new a_2<ApiListResponse<DriverXCBean>>(null) {
                    @Override
                    public void a(ApiListResponse<DriverXCBean> result) {
                        if (isLoadMore) {
                            appendItems(result.getData());
                        } else {
                            setItems(result.getData());
                        }
                    }
                });
    }

    /**
     * Passing this lets the adapter work with the screen's refresh and status layouts through the
     * StatusLayoutHost methods above.
     */
    @Override
    public void setItems(List<DriverXCBean> drivers) {
        adapter.setItems(drivers, this);
    }

    @Override
    public void appendItems(List<DriverXCBean> drivers) {
        adapter.appendItems(drivers, this);
    }

    /**
     * Reads the intent extra only while the cached value is null or empty, so the lookup is
     * repeated until a non-empty id is found.
     */
    public String getUtId() {
        if (TextUtils.isEmpty(utId)) {
            utId = this.getIntent().getStringExtra("ut_id");
        }
        return utId;
    }
}
