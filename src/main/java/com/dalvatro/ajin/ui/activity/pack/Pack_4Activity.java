/*
 * Shows an accepted trip order, keyed by the "trip_orders_id" extra, with its details, driver,
 * route map and payment. initData first finishes other pack pages except this class, then loads
 * the trip info into the shared tripInfo field, binds the order and driver views through the
 * binder classes, sets the title and pay button, draws the route via onMapLoaded and calls
 * startTask. Tapping the unpaid button builds a Paypopup once and refetches the trip info to show
 * the amount on it; its Alipay and WeChat callbacks request payment parameters and, on a true
 * result, mark the button paid and call loadTripInfo. Later loads arrive in onTripInfoLoaded,
 * which hides the button once paid and opens the completion screen at status 3.
 */
package com.dalvatro.ajin.ui.activity.pack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.main.popup.Paypopup;
import com.dalvatro.ajin.widget.IMView;
import com.dalvatro.ajin.widget.PayMethodView;

import d.l.d.c_2;
import d.l.d.m.a_2;
import app.api.model.ApiResponse;
import app.api.request.WxPayRequest;
import app.api.request.AlipayRequest;
import app.api.request.UserTripInfoRequest;
import app.bean.PayResponse;
import app.bean.WxPayParams;
import app.bean.PayInfoRaw;
import app.map.GeoUtils;
import app.dateutil.DateUtil;
import app.pack.location.BaseOrderFragment;
import app.pack.order.detail.PackInfoView;
import app.driver.spread.action.DriverView;
import app.driver.spread.action.DriverViewBinder;
import app.bean.DriverInfo;
import app.pack.order.detail.PackInfoBinder;

import d.g.b.a.f_2;
import io.reactivex.functions.Consumer;

public class Pack_4Activity extends BaseOrderFragment implements PackInfoView,DriverView {

    public CoordinatorLayout coordinatorLayout;
    public LinearLayout infoView;
    public LinearLayout dayView;
    public LinearLayout moreView;
    public RTextView submitButton;
    public TextView titleView;
    public Paypopup payPopup;
    public IMView messageView;

    /**
     * The id is stored under "trip_orders_id", the key getPackId reads; Pack_3Activity calls this
     * with the trip order id from its poll.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, Pack_4Activity.class);
        intent.putExtra("trip_orders_id", id);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pack_4_activity;
    }

    @Override
    public void initData() {
        // Runs before the request, so the waiting screen and any other pack pages are finished
        // while instances of this class are kept.
        finishPackPagesExcept(Pack_4Activity.class);
		// 通过订单ID获得行程详情
        c_2.g(getSelf()).a(new UserTripInfoRequest(getPackId())).a(new a_2<ApiResponse<User_getUserTripInfoApiBean>>(this) {
            @Override
            public void a(ApiResponse<User_getUserTripInfoApiBean> result) {
                tripInfo = result.getData();
                // tripInfo is assigned before anything reads it: the message view link, the pay
                // button and onMapLoaded all depend on it.
                setItemLink(messageView, tripInfo.getId(), false, tripInfo.getImNum());
				// 显示订单信息
                showPackInfo(result.getData().getUserTrip());
				// 展示司机信息
                showDriverProfile(result.getData().getDriverInfo());
                titleView.setText(tripInfo.getStatusTxt());
                // Only an unpaid trip gets the price label and a click listener; a payPrice of
                // 35.5 gives "支付35.5元". A paid trip keeps the button's layout text and gets no
                // listener here.
                if (!tripInfo.getUserTrip().isPaid()) {
                    submitButton.setText("支付" + tripInfo.getUserTrip().getPayPrice() + "元");
                    setOnClickListener(new View[]{submitButton});
                }
                // onMapLoaded returns early while tripInfo is null, so this call after the
                // response is what draws the route and frames the camera when the map was ready
                // first.
                onMapLoaded();
                startTask();
            }
        });

    }

    @Override
    public void initView() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        infoView = findViewById(R.id.pacK_info_view_diy);
        submitButton = findViewById(R.id.number_submit);
        titleView = findViewById(R.id.pacl_5_1_tv_title);
        dayView = findViewById(R.id.user_info_day);
        moreView = findViewById(R.id.user_xc_more_diy);
        messageView = findViewById(R.id.user_5_iv_message);
    }

    @Override
    public View getProfileView() {
        return dayView;
    }

    @Override
    public View getRootView() {
        return infoView;
    }

    @Override
    public View getMoreView2() {
        return moreView;
    }

	/**
	 * Returns null; initView looks up no separate order view.
	 */
	@Override
	public View getOrderView() {
		return null;
	}

    /**
     * The view callbacks below each pass this activity to one static binder method; the pairings
     * are as written, so showDriverInfo calls updateOrder and showOrderDetails calls
     * bindDriverInfo.
     */
    @Override
    public void showPackInfo(UserXCBean userTripDetail) {
        PackInfoBinder.bindPackInfo(this, userTripDetail);
    }

    @Override
    public void showProfile(DriverInfo profile) {
        DriverViewBinder.bindProfile(this, profile);
    }

    @Override
    public void showOrder(DriverXCBean order) {
        DriverViewBinder.bindOrderDetails(this, order);
    }

    @Override
    public void refreshMore() {
        DriverViewBinder.bindMoreMenu(this);
    }

    @Override
    public void showDriverInfo(DriverXCBean driver) {
        DriverViewBinder.updateOrder(this, driver);
    }

    @Override
    public void showDriverProfile(DriverInfo profile) {
        DriverViewBinder.updateProfile(this, profile);
    }

    @Override
    public void showOrderDetails(DriverXCBean order) {
        DriverViewBinder.bindDriverInfo(this, order);
    }

    /**
     * 获取行程Id
     */
    @Override
    public String getPackId() {
        // Here the pack id is the trip order id from start, not the ut id that Pack_3Activity
        // uses; cancel and payment use tripInfo.getUtId() instead.
        return getIntent().getStringExtra("trip_orders_id");
    }

    @Override
    public MenuItem[] getMoreItems() {
        MenuItem menuItem = new MenuItem("取消订单", R.drawable.ic_close_1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tripInfo stays null until the first trip info response, so a tap before then
                // shows a message instead of cancelling.
                if (tripInfo == null) {
                    showMessage("订单未获取");
                    return;
                }
                // Cancels by the trip's ut id, not by the trip order id returned from getPackId.
                cancelOrder(tripInfo.getUtId());
            }
        });
        return new MenuItem[]{menuItem};
    }


    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // The popup and its callbacks are built on the first tap and reused; the callbacks
            // read tripInfo when a method is picked, so they use the latest loaded trip.
            if (payPopup == null) {
                payPopup = new Paypopup(getSelf(), new PayMethodView.PayMethodCallback() {
                    // Requests Alipay parameters with the literal "2" and the ut id; on response
                    // the popup is dismissed and the payInfo string goes to f_2's a method.
                    @Override
                    public void payWithAlipay() {
                        // 获取支付参数
                        c_2.g(getSelf()).a(new AlipayRequest("2", tripInfo.getUtId()))
                                .a(new a_2<ApiResponse<PayInfoRaw>>(getSelf()) {
                                    @Override
                                    public void a(ApiResponse<PayInfoRaw> result) {
                                        payPopup.dismiss();
                                        f_2 payHelper = new f_2(getSelf());
                                        payHelper.a(result.getData().getPayInfo())
                                                .b(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean t) throws Exception {
                                                        // Only a true result changes the button to "已支付" and
                                                        // reloads through loadTripInfo; false does nothing,
                                                        // and an error shows its message after "支付状态：".
                                                        if (t) {
                                                            submitButton.setText("已支付");
                                                            loadTripInfo();
                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable t) throws Exception {
                                                        showMessage("支付状态：" + t.getMessage());
                                                    }
                                                });

                                    }
                                });
                    }

                    // Same flow as Alipay but with the literal "1" and a PayResponse whose nested
                    // payInfo fields are copied one by one.
                    @Override
                    public void payWithWechat() {
                        c_2.g(getSelf()).a(new WxPayRequest("1", tripInfo.getUtId()))
                                .a(new a_2<ApiResponse<PayResponse>>(getSelf()) {
                                    @Override
                                    public void a(ApiResponse<PayResponse> result) {
                                        payPopup.dismiss();
                                        // Six fields are copied from the nested payInfo,
                                        // serialized with Gson into one JSON string and passed to
                                        // f_2's b method.
                                        WxPayParams pay = new WxPayParams();
                                        pay.setNonceStr(result.getData().getPayInfo().getNoncestr());
                                        pay.setPartnerId(result.getData().getPayInfo().getPartnerid());
                                        pay.setPackageValue(result.getData().getPayInfo().getPackageX());
                                        pay.setPrepayId(result.getData().getPayInfo().getPrepayid());
                                        pay.setSign(result.getData().getPayInfo().getSign());
                                        pay.setTimeStamp(result.getData().getPayInfo().getTimestamp());
                                        f_2 payHelper = new f_2(getSelf());
                                        payHelper.b(new Gson().toJson(pay))
                                                .b(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(Boolean t) throws Exception {
                                                        if (t) {
                                                            // 支付成功
                                                            submitButton.setText("已支付");
                                                            loadTripInfo();

                                                        }
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable t) throws Exception {
                                                        showMessage("支付状态：" + t.getMessage());
                                                    }
                                                });

                                    }
                                });
                    }
                });

            }
            // Runs on every tap, even when the popup already exists, so tripInfo and the amount
            // shown are current; a payPrice of 35.5 shows "35.5元".
            c_2.g(getSelf()).a(new UserTripInfoRequest(getPackId())).a(new a_2<ApiResponse<User_getUserTripInfoApiBean>>(this) {
                @Override
                public void a(ApiResponse<User_getUserTripInfoApiBean> result) {
                    tripInfo = result.getData();
                    payPopup.showAmount(result.getData().getUserTrip().getPayPrice()+"元");
                }
            });

        }
    }

    @Override
    public void onMapLoaded() {
        // Can be reached before the first response; with no trip yet there is nothing to draw.
        if (tripInfo == null) return;

        // Coordinates arrive as strings and are parsed with DateUtil.parseDouble before becoming
        // LatLng values.
        LatLng startLocation = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getStartLatitude()), DateUtil.parseDouble(tripInfo.getUserTrip().getStartLongitude()));
        LatLng endLocation = toLatLng(DateUtil.parseDouble(tripInfo.getUserTrip().getEndLatitude()), DateUtil.parseDouble(tripInfo.getUserTrip().getEndLongitude()));

        searchDriveRoute(GeoUtils.toLatLonPoint(startLocation), GeoUtils.toLatLonPoint(endLocation));
        // The bounds are built from exactly the two points; the camera fits them with 150 pixels
        // of padding, then startLocation runs.
        LatLngBounds bounds = new LatLngBounds.Builder()
                .include(startLocation)
                .include(endLocation)
                .build();
        getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        startLocation();
    }

    /**
     * Shared trip state: written by initData and each pay tap, read by the cancel item, the pay
     * callbacks and onMapLoaded.
     */
    public User_getUserTripInfoApiBean tripInfo;

    @Override
    public int getMapLayoutId() {
        // Returns a view id, R.id.mapView, unlike Pack_3Activity's 0.
        return R.id.mapView;
    }

	@Override
	public void onTripInfoLoaded(User_getUserTripInfoApiBean data2) {
		// Repeats the title and pay-button steps of initData for later loads but does not store
		// data2 in tripInfo.
		titleView.setText(data2.getStatusTxt());
		if (!data2.getUserTrip().isPaid()) {
			submitButton.setText("支付" + data2.getUserTrip().getPayPrice() + "元");
			setOnClickListener(new View[]{submitButton});
		}
		// With pay state 1 the button is hidden; if the status is also 3,
		// Pack_5CompleteOrderActivity starts with the trip id, while this page stays open.
		if (data2.getPayState() == 1) {
			submitButton.setVisibility(View.GONE);
			if (data2.getStatus() == 3) {
				Pack_5CompleteOrderActivity.start(getSelf(),data2.getId());
			}
		}
	}
}
