/*
 * Home screen for ordering a ride, combining device location, destination search, the driver's
 * active trips and two paged order lists. Location runs through LocationHelper, which calls back
 * into this fragment's LocationHost methods; each successful fix is written to LoginSession and
 * cached as the trip start in CarBeanCache. Picking a destination adds the end fields to the same
 * cache and opens CarOrder_2Activity. On every resume or unhide, the driver trip list is reloaded;
 * up to two trips appear inline and more collapse into one entry that opens a popup. Tapping a
 * trip routes by order type and status to a matching screen.
 */
package app.car.order.task;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.hjq.widget.layout.NestedViewPager;
import com.hjq.widget.layout.WrapRecyclerView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.CommonAddressBean;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.ui.activity.AddressQueryActivity;
import com.dalvatro.ajin.ui.activity.HomeActivity;
import com.dalvatro.ajin.ui.activity.car.CarVerifyActivity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_1Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_2Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_3Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_4Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_5Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrder_2Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrder_3LookForActivity;
import com.dalvatro.ajin.ui.activity.car.order.popup.CarXingChengPopup;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_2Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_3Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_4Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_5CompleteOrderActivity;
import com.dalvatro.ajin.widget.XCollapsingToolbarLayout;

import app.kv.pack.CarBean;
import app.kv.pack.CarBeanCache;
import app.api.request.DriverTripRequest;
import app.api.model.ApiListResponse;
import app.map.base.BaseFragment;
import app.car.order.adapter.DriverOrderAdapter;
import app.car.order.adapter.UserOrderAdapter;
import app.car.order.list.CarOrderAltListFragment;
import app.car.order.list.CarOrderListFragment;
import d.r.a.error.ToastException;
import app.map.LocationHelper;
import app.map.LocationHost;
import app.session.LoginSession;
import app.map.GeoUtils;
import d.l.b.e_2;
import d.l.b.k_2;
import d.l.d.c_2;
import d.l.d.m.a_2;

import razerdp.basepopup.BasePopupWindow;

/**
 * 叫车首页
 */
public class CarOrderHomeFragment extends BaseFragment<HomeActivity>
        implements LocationHost, XCollapsingToolbarLayout.OnOffsetChangedListener {
    /**
     * Full class name, used as the log tag when a location fix succeeds.
     */
    public static final String TAG = CarOrderHomeFragment.class.getName();
    /* 定位终端*/
    public AMapLocationClient locationClient;
    /**
     * Top tab for page 0; selected state and fake-bold text mark the current page, set together in
     * selectTab.
     */
    public RTextView carTabOne;
    /**
     * Top tab for page 1, kept opposite to carTabOne by selectTab.
     */
    public RTextView carTabTwo;
    public XCollapsingToolbarLayout toolbarLayout;
    /**
     * Shows either the description of the latest location fix or a start address the user picked,
     * whichever came last.
     */
    public TextView startAddressView;
    /**
     * Tapping it opens address search; the chosen address becomes the destination and starts an
     * order.
     */
    public TextView endAddressView;

    /**
     * Vehicle proof banner whose text and visibility are driven by LoginSession.getCarProof in
     * refreshCarStatus.
     */
    public RLinearLayout proofDiyLayout;

    public RTextView proofSubmitView;

    public FrameLayout proofCloseView;

    public TextView proofContentView;

    public LinearLayout startAddressDiyLayout;

    public TextView serviceView;

    /**
     * Inline trip list backed by xcAdapter, filled only when the driver has one or two trips.
     */
    public WrapRecyclerView serviceRecycler;
    //行程弹窗
    public CarXingChengPopup xingChengPopup;
    public DriverOrderAdapter xcAdapter;
    /**
     * Created lazily when there are more than two trips and set back to null when the count drops,
     * so null means it is not currently in serviceRecycler.
     */
    public TextView serviceTextView;

    /**
     * Container for the trip summary; visible only when the trip request returns a non-empty list.
     */
    public RLinearLayout xcDiyLayout;
    /**
     * Passed to the two list fragments when initView creates them, so they get the value it holds
     * at that moment; later assignments in loadDriverOrders do not reach those fragments.
     */
    public String city;
    /**
     * 个人车辆订单
     */
    public UserOrderAdapter carOrderAdapter;
    /**
     * Holds the two list pages; its page index matches the tab positions used by selectTab.
     */
    public NestedViewPager viewPager;
    /**
     * 分页适配器
     */
    public k_2<Fragment> pagerAdapter;


    /**
     * 选中切换
     */
    private void selectTab(int position) {
        // Only positions 0 and 1 change anything; other values are ignored. setCurrentItem can
        // fire onPageSelected, which calls back here, but ViewPager only reports a page that
        // actually changes, so the loop stops after one pass.
        if (position == 0) {
            carTabOne.setSelected(true);
            carTabTwo.setSelected(false);
            carTabOne.getPaint().setFakeBoldText(true);
            carTabTwo.getPaint().setFakeBoldText(false);
            viewPager.setCurrentItem(position);
        } else if (position == 1) {
            carTabOne.setSelected(false);
            carTabTwo.setSelected(true);
            carTabOne.getPaint().setFakeBoldText(false);
            carTabTwo.getPaint().setFakeBoldText(true);
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * 创建对象
     */
    public static CarOrderHomeFragment newInstance() {
        // No arguments are stored; all state is built in initView.
        return new CarOrderHomeFragment();
    }

    @Override
    public int getLayoutId() {
        // Every id looked up in findViews must exist in this layout, or the casts there yield null
        // fields.
        return R.layout.car_order_fragment;
    }

    /**
     * Must run before any other use of the view fields; initView calls it first.
     */
    public void findViews() {
        carTabOne = (RTextView) findViewById(R.id.car_order_1_tv_title);
        carTabTwo = (RTextView) findViewById(R.id.car_order_2_tv_title);
        toolbarLayout = (XCollapsingToolbarLayout) findViewById(R.id.ctl_home_bar);
        startAddressView = (TextView) findViewById(R.id.main_fragment_1_startAddress);
        endAddressView = (TextView) findViewById(R.id.mian_fragment_2_endAddress);
        proofDiyLayout = (RLinearLayout) findViewById(R.id.car_order_proof_diy);
        proofSubmitView = (RTextView) findViewById(R.id.car_order_proof_submit);
        proofCloseView = (FrameLayout) findViewById(R.id.car_order_proof_close);
        proofContentView = (TextView) findViewById(R.id.car_order_proof_content);
        startAddressDiyLayout = (LinearLayout) findViewById(R.id.main_fragment_1_startAddress_diy);
        serviceView = (TextView) findViewById(R.id.car_order_4_service);
        serviceRecycler = (WrapRecyclerView) findViewById(R.id.car_order_rv_servise);
        xcDiyLayout = (RLinearLayout) findViewById(R.id.car_order_xc_diy);
        viewPager = (NestedViewPager) findViewById(R.id.vp_home_pager);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields registered in initView, so only those
        // six views reach a branch.
        if (view == startAddressDiyLayout) {
            //跳到搜索地址
            AddressQueryActivity.start(getAttachActivity(), new AddressQueryActivity.OnClientEndAddressListener() {
                // Picking a start address only caches it and updates the label; unlike the
                // destination, it does not open the order screen.
                @Override
                public void onAddressSelected(CommonAddressBean address) {
                    //保存选项
                    cacheAddress(address);
                    //修改名称
                    startAddressView.setText(address.getFormatAddress());
                }
            });
        } else if (view == carTabOne) {
            selectTab(0);
        } else if (view == carTabTwo) {
            selectTab(1);
        } else if (view == endAddressView) {
            AddressQueryActivity.start(getAttachActivity(), new AddressQueryActivity.OnClientEndAddressListener() {
                @Override
                public void onAddressSelected(CommonAddressBean address) {
                    // The destination goes straight into the order flow.
                    openCarOrderPage(address);
                }
            });
        } else if (view == proofCloseView) {
            // Hides the banner only until the next refreshCarStatus, which sets visibility again
            // on each resume.
            proofDiyLayout.setVisibility(View.GONE);
        } else if (view == proofSubmitView) {
            //到认证页面
            openActivity(CarVerifyActivity.class);
        }
    }

    @Override
    public void initView() {
        // Views must be found before listeners are attached and before location starts, because
        // location callbacks write into startAddressView.
        findViews();
        setOnClickListener(proofCloseView, startAddressDiyLayout, proofSubmitView, carTabOne, carTabTwo, endAddressView);
        // Results arrive asynchronously in onLocationChanged.
        startLocation();
        toolbarLayout.setOnOffsetChangedListener(this);
        // Sets the look of tab 0 directly, because no page-selected event fires for the initial
        // page.
        carTabOne.setSelected(true);
        carTabOne.getPaint().setFakeBoldText(true);
        //个人订单
        carOrderAdapter = new UserOrderAdapter(getContext());
        carOrderAdapter.a(new e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                CarOrderDetail_1Activity.startDetail(getAttachActivity(), carOrderAdapter.getItem(position));
            }
        });
        //主页上面是否有车辆订单
        xcAdapter = new DriverOrderAdapter(getAttachActivity());
        xcAdapter.a(new e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                // Trip taps are routed by openOrderPage using the trip's type and status.
                DriverXCBean item = xcAdapter.getItem(position);
                openOrderPage(item);
            }
        });
        // 设置布局管理器
        serviceRecycler.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        serviceRecycler.setAdapter(xcAdapter);
        //设置viewpager
        pagerAdapter = new k_2<>(this);
        // Page 0 is the alternate list and page 1 the main list, matching carTabOne and carTabTwo.
        pagerAdapter.a(CarOrderAltListFragment.newInstance(city));
        pagerAdapter.a(CarOrderListFragment.newInstance(city));
        viewPager.setAdapter(pagerAdapter);
        // 左右滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping keeps the tabs in step with the visible page.
            @Override
            public void onPageSelected(int position) {
                //模拟点击事件修改窗为选中状态
                selectTab(position);
            }
        });
    }

    @Override
    public AMapLocationClient getLocationClient() {
        // Created once on first request and reused; the application context keeps the client from
        // holding the activity.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getAttachActivity().getApplicationContext());
        }
        return locationClient;
    }

    @Override
    public AMapLocationClientOption getLocationOption() {
        // Option building, client lifecycle and the notification are all delegated to
        // LocationHelper, with this fragment passed as host.
        return LocationHelper.createLocationOption(this);
    }

    @Override
    public AMapLocationClientOption.AMapLocationPurpose getLocationPurpose() {
        // Tells the location SDK this client is used for sign-in style positioning.
        return AMapLocationClientOption.AMapLocationPurpose.SignIn;
    }

    @Override
    public void destroyLocation() {
        LocationHelper.destroyClient(this);
    }

    @Override
    public void initLocation(Context context) {
        LocationHelper.initClient(this, context);
    }

    @Override
    public void onClientCreated(AMapLocationClient client) {
        LocationHelper.startClient(this, client);
    }

    @Override
    public Notification createNotification(Context context) {
        return LocationHelper.buildNotification(this, context);
    }

    @Override
    public void startLocation() {
        // Goes through LocationHelper.restartLocation rather than starting the client directly, so
        // repeated calls reuse the same path.
        LocationHelper.restartLocation(this);
    }

    @Override
    public void stopLocation() {
        LocationHelper.stopClient(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored; in the AMap SDK an error code of 0 means success, and any other
        // code is only logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                startAddressView.setText(aMapLocation.getDescription());
                // If any call in this block throws ToastException, the remaining session writes
                // and the cache update are skipped, but the label set above stays and the fix is
                // still logged.
                try {
                    LoginSession.setLatitude(aMapLocation.getLatitude());
                    LoginSession.setLongitude(aMapLocation.getLongitude());
                    LoginSession.setProvince(aMapLocation.getProvince());
                    LoginSession.setCity(aMapLocation.getCity());
                    CommonAddressBean commonAddressBean = GeoUtils.toAddressBean(aMapLocation);
                    //经纬度
                    cacheAddress(commonAddressBean);
                } catch (ToastException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, aMapLocation.toString());
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    private void cacheAddress(CommonAddressBean address) {
        // Builds a new CarBean holding only start fields and saves it through CarBeanCache.
        // Coordinates are stored as strings by concatenating with an empty string, so a latitude
        // of 31.2 becomes "31.2".
        CarBean bean = new CarBean();
        bean.setStartFormatAddress(address.getFormatAddress());
        bean.setStartProvince(address.getProvince());
        bean.setStartCity(address.getCity());
        bean.setStartDistrict(address.getDistrict());
        bean.setStartLatitude("" + address.getLatitude());
        bean.setStartLongitude("" + address.getLongitude());
        bean.setStartBusinessArea(address.getBusinessArea());
        CarBeanCache.create().saveBean(bean);
    }

    //打开纯车页面
    private void openCarOrderPage(CommonAddressBean address) {
        // Sets the end fields on the cache before opening CarOrder_2Activity, so they are already
        // written when that screen starts.
        CarBeanCache beanCache = CarBeanCache.create();
        beanCache.setEndFormatAddress(address.getFormatAddress());
        beanCache.setEndProvince(address.getProvince());
        beanCache.setEndCity(address.getCity());
        beanCache.setEndDistrict(address.getDistrict());
        beanCache.setEndBusinessArea(address.getBusinessArea());
        beanCache.setEndLatitude("" + address.getLatitude());
        beanCache.setEndLongitude("" + address.getLongitude());
        openActivity(CarOrder_2Activity.class);
    }


    /**
     * Registered in initView, but collapsing the toolbar triggers no action.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onOffsetChanged(XCollapsingToolbarLayout layout, boolean changed) {
    }

    @Override
    public void onResume() {
        // A fragment shown or hidden inside HomeActivity does not get onResume again, so both this
        // and onHiddenChanged lead to the same refresh.
        super.onResume();
        onVisibleChanged(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onVisibleChanged does not read its flag, so hiding the fragment also runs the refresh.
        onVisibleChanged(!hidden);
    }

    public void onVisibleChanged(boolean isVisibleToUser) {
        // Lets the host activity update its own state before this fragment reloads trips.
        getAttachActivity().refreshState();
        //车辆状态进行刷新操作
        refreshCarStatus();
    }

    private void refreshCarStatus() {
        // Starts the trip request first; its result comes back asynchronously, while the banner
        // below is set right away.
        loadDriverOrders();
        // The proof value from the session selects the banner text and the submit button's
        // visibility.
        int proof = LoginSession.getCarProof();
        switch (proof) {
            case 0:
                proofDiyLayout.setVisibility(View.VISIBLE);
                proofDiyLayout.setVisibility(View.VISIBLE);
                proofDiyLayout.setVisibility(View.VISIBLE);
                proofSubmitView.setVisibility(View.GONE);
                proofContentView.setText("车辆资料审核中");
                proofDiyLayout.setVisibility(View.GONE);
                break;
            case 1:
                proofDiyLayout.setVisibility(View.VISIBLE);
                proofSubmitView.setVisibility(View.GONE);
                proofContentView.setText("车辆资料审核中");
                proofDiyLayout.setVisibility(View.GONE);
                break;
            case 2:
                //隐藏
                proofDiyLayout.setVisibility(View.GONE);
                break;
            case 3:
                proofDiyLayout.setVisibility(View.VISIBLE);
                proofDiyLayout.setVisibility(View.VISIBLE);
                proofSubmitView.setVisibility(View.GONE);
                proofContentView.setText("车辆资料审核中");
                proofDiyLayout.setVisibility(View.GONE);
                break;
        }
        proofDiyLayout.setVisibility(View.GONE);
    }

    /**
     * Sends a DriverTripRequest; the callback fills either the inline list or the popup entry from
     * the response list.
     */
    private void loadDriverOrders() {
        //需要调用行程列表
        c_2.g(getAttachActivity())
                .a(new DriverTripRequest())
                .a(new a_2<ApiListResponse<DriverXCBean>>(null) {
                    @Override
                    public void a(ApiListResponse<DriverXCBean> response) {
                        // A null or empty list hides the whole trip container.
                        if (response.getData() != null && response.getData().size() > 0) {
                            // For three active trips this reads "你有3订单进行中".
                            serviceView.setText("你有" + response.getData().size() + "订单进行中");
                            city = response.getData().get(0).getDtId();
                            xcDiyLayout.setVisibility(View.VISIBLE);
                            // More than two trips switch to the collapsed mode: the inline list is
                            // cleared and one "订单查看" entry opens the popup. One or two trips are
                            // shown inline.
                            if (response.getData().size() > 2) {
                                //显示更多
                                //清除
                                if (xcAdapter != null && xcAdapter.getItems() != null) {
                                    xcAdapter.getItems().clear();
                                    xcAdapter.notifyDataSetChanged();
                                }
                                if (serviceTextView == null) {
                                    // Added to serviceRecycler only once while in collapsed mode;
                                    // later refreshes reuse it.
                                    serviceTextView = (TextView) serviceRecycler.s(R.layout.picker_item);
                                }
                                serviceTextView.setText("订单查看");
                                // The listener is replaced on every refresh, so a tap always uses
                                // the latest response.
                                serviceTextView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (xingChengPopup == null) {
                                            // The popup is built once with the list current at
                                            // that time; the updateList call below supplies newer
                                            // data on each later tap.
                                            xingChengPopup = new CarXingChengPopup(getContext(), response.getData(),
                                                    new e_2.c_2() {
                                                        @Override
                                                        public void a(RecyclerView recyclerView, View itemView, int position) {
                                                            DriverXCBean bean = xingChengPopup.getAdapter().getItem(position);
                                                            openOrderPage(bean);
                                                        }
                                                    });
                                            // Closing the popup reloads the trips, so any trip
                                            // whose status changed while the popup was open is
                                            // shown anew.
                                            xingChengPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                                @Override
                                                public void onDismiss() {
                                                    // 刷新一次状态
                                                    loadDriverOrders();
                                                    xingChengPopup.a();
                                                }
                                            });
                                        }
                                        // Runs on every tap, including the first, so the popup
                                        // always shows this response's trips.
                                        xingChengPopup.updateList(response.getData());
                                    }
                                });
                            } else {
                                // Leaving collapsed mode removes the entry and clears the
                                // reference, so returning to more than two trips adds a new one.
                                if (serviceTextView != null) {
                                    serviceRecycler.s(serviceTextView);
                                    serviceTextView = null;
                                }
                                // Inline mode replaces the adapter's items with the one or two
                                // current trips.
                                xcAdapter.setItems(response.getData());
                            }
                        } else {
                            xcDiyLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 根据司机订单打开订单页面
     *
     * @param orderBean orderBean
     */
    private void openOrderPage(DriverXCBean orderBean) {
        // Order type 2 opens the PackDriver screens by status (0, 1 or 2, 3, 4); other statuses of
        // type 2 open nothing. All other types map statuses 1 to 4 to the CarOrderDetail screens,
        // and any other status opens the look-for screen with the dtId instead of the trip order
        // id. For example, type 1 with status 2 opens CarOrderDetail_3Activity.
        if (orderBean.getOrderType() == 2) {
            if (orderBean.getStatus() == 0) {
                PackDriver_2Activity.start(getAttachActivity(), orderBean.getTripOrderId());
            } else if (orderBean.getStatus() == 1
                    || orderBean.getStatus() == 2) {
                PackDriver_3Activity.start(getAttachActivity(), orderBean.getTripOrderId());
            } else if (orderBean.getStatus() == 3) {
                PackDriver_4Activity.start(getAttachActivity(), orderBean.getTripOrderId());
            } else if (orderBean.getStatus() == 4) {
                PackDriver_5CompleteOrderActivity.start(getAttachActivity(), orderBean.getTripOrderId());
            }
        } else {
            if (orderBean.getStatus() == 1) {
                CarOrderDetail_2Activity.start(getAttachActivity(), orderBean.getTripOrderId());
            } else if (orderBean.getStatus() == 2) {
                CarOrderDetail_3Activity.start(getAttachActivity(), orderBean.getTripOrderId());
            } else if (orderBean.getStatus() == 3) {
                CarOrderDetail_4Activity.start(getAttachActivity(), orderBean.getTripOrderId());
            } else if (orderBean.getStatus() == 4) {
                CarOrderDetail_5Activity.start(getAttachActivity(), orderBean.getTripOrderId());
            } else {
                //去找单页面
                CarOrder_3LookForActivity.start(getAttachActivity(), orderBean.getDtId());
            }
        }

    }
}
