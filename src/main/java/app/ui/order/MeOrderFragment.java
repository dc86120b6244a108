/*
 * Lists the user's trip orders in a paged RecyclerView and, on tap, fetches that order's details
 * and opens the screen matching its role, order type and status. newInstance stores a type that
 * initData reads back and sends with every UserTripOrderListRequest. loadData asks the adapter for
 * the page index and hands the returned list to appendItems or setItems, which forward it to the
 * adapter with this fragment as the ListCallback. A tap first checks the cancelled label, then
 * picks a detail request from tripOrderId, dtId or utId, and one of four start methods routes the
 * fetched bean to an activity.
 */
package app.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.http.response.Driver_getDriverTripInfoApiBean;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.http.response.User_getUserTripInfoApiBean;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_2Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_3Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_4Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_5Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_CloseActivity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrder_3LookForActivity;
import com.dalvatro.ajin.ui.activity.main.Client_3WaitServise;
import com.dalvatro.ajin.ui.activity.main.Client_3_1Activity;
import com.dalvatro.ajin.ui.activity.main.Client_5Activity;
import com.dalvatro.ajin.ui.activity.main.Client_6Activity;
import com.dalvatro.ajin.ui.activity.main.Client_7FinishOrderActivity;
import com.dalvatro.ajin.ui.activity.main.Client_CloseActivity;
import com.dalvatro.ajin.ui.activity.me.activity.MeOrderActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_3Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_4Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_5CompleteOrderActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_6CloseActivity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_2Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_3Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_4Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_5CompleteOrderActivity;
import com.dalvatro.ajin.widget.StatusLayout;

import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.d.m.e_2;
import app.api.model.ApiListResponse;
import app.api.model.ApiResponse;
import app.api.request.DriverTripInfoDetailRequest;
import app.api.request.DriverTripInfoRequest;
import app.api.request.UserTripDetailRequest;
import app.api.request.UserTripInfoRequest;
import app.api.request.UserTripOrderListRequest;
import app.bean.OrderInfo;
import app.map.ListCallback;
import app.map.base.BaseFragment;
import app.ui.order.adapter.MeOrderAdapter;

import java.util.List;

public class MeOrderFragment extends BaseFragment<MeOrderActivity> implements ListCallback<List<OrderInfo>> {
    public MeOrderAdapter adapter;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public StatusLayout statusLayout;

    /**
     * The type travels in the arguments Bundle rather than a constructor, so Android can restore
     * it when it recreates the fragment.
     */
    public static MeOrderFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type",type);
        MeOrderFragment fragment = new MeOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * List filter read from the arguments in initData and sent with every page request.
     */
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.me_order_fragment;
    }



    @Override
    public void initData() {
        // getArguments() is non-null only when the fragment was given arguments, as newInstance
        // does.
        type=getArguments().getInt("type");

        adapter=new MeOrderAdapter(getAttachActivity());
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                OrderInfo orderInfo=adapter.getItem(position);
                // The status label text decides cancellation: a cancelled order stops here with a
                // message and sends no request. A null getStatusTxt() would throw here.
                if(orderInfo.getStatusTxt().equals("已取消")){
                    showMessage("该订单已取消、");
                    return;
                }
                // A non-empty tripOrderId takes priority: the trip type "司机" selects the driver
                // detail request and any other value the user one, and the return skips the
                // dtId/utId lookup below.
                if(!TextUtils.isEmpty(orderInfo.getTripOrderId())){
                    if(orderInfo.getTripType().equals("司机")){
                        c_2.g(getAttachActivity()).a(new DriverTripInfoDetailRequest(adapter.getItem(position).getTripOrderId())).a(new a_2<ApiResponse<Driver_getDriverTripInfoApiBean>>((e_2) getAttachActivity()) {
                            @Override
                            public void a(ApiResponse<Driver_getDriverTripInfoApiBean> response) {
                                startDriverTripActivity(response.getData());
                            }
                        });
                    }else{
                        c_2.g(getAttachActivity()).a(new UserTripInfoRequest(adapter.getItem(position).getTripOrderId())).a(new a_2<ApiResponse<User_getUserTripInfoApiBean>>((e_2) getAttachActivity()) {
                            @Override
                            public void a(ApiResponse<User_getUserTripInfoApiBean> response) {
                                startUserTripActivity(response.getData());
                            }
                        });
                    }
                    return;
                }

                // Without a tripOrderId, the order is looked up by dtId for "司机" or by utId
                // otherwise; an empty id shows a message instead of sending a request.
                if(orderInfo.getTripType().equals("司机")){
                    if(TextUtils.isEmpty(orderInfo.getDtId())){
                        showMessage("司机参数错误");
                        return;
                    }
                    c_2.g(getAttachActivity()).a(new DriverTripInfoRequest(orderInfo.getDtId())).a(new a_2<ApiResponse<DriverXCBean>>((e_2) getAttachActivity()) {
                        @Override
                        public void a(ApiResponse<DriverXCBean> response) {
                            startDriverXCActivity(response.getData());
                        }
                    });
                }else{
                    if(TextUtils.isEmpty(orderInfo.getUtId())){
                        showMessage("乘客参数数错误");
                        return;
                    }
                    c_2.g(getAttachActivity()).a(new UserTripDetailRequest(orderInfo.getUtId())).a(new a_2<ApiResponse<UserXCBean>>((e_2) getAttachActivity()) {
                        @Override
                        public void a(ApiResponse<UserXCBean> response) {
                            startUserXCActivity(response.getData());
                        }
                    });
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        recyclerView.setAdapter(adapter);
        // The first page is requested with refresh false, so its list goes through setItems.
        loadData(false);
        onEmpty();
    }

    @Override
    public void initView() {
        recyclerView=findViewById(R.id.order_fragment_rv);
        statusLayout=findViewById(R.id.order_fragment_statusLayout);
        refreshLayout=findViewById(R.id.order_fragment_smartRefreshLayout);
    }

    /**
     * For orderType 2, statuses 0 to 5 map to the PackDriver screens and Pack_6CloseActivity, with
     * 1 and 2 sharing PackDriver_3Activity. Other types map statuses 1 to 4 to the CarOrderDetail
     * screens, so orderType 1 with status 3 opens CarOrderDetail_4Activity. Any status outside
     * these opens nothing, and a null bean would throw.
     */
    private void startDriverTripActivity(Driver_getDriverTripInfoApiBean t){
        if(t.getOrderType()==2) {
            if(t.getStatus()==0){
                PackDriver_2Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==1||t.getStatus()==2){
                PackDriver_3Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==3){
                PackDriver_4Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==4){
                PackDriver_5CompleteOrderActivity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==5){
                Pack_6CloseActivity.start(getAttachActivity(),t.getId(),null);
            }
        }else{
            if(t.getStatus()==1){
                CarOrderDetail_2Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==2){
                CarOrderDetail_3Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==3){
                CarOrderDetail_4Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==4){
                CarOrderDetail_5Activity.start(getAttachActivity(),t.getId());
            }
        }



    }

    /**
     * Only order types other than 2 open a screen: status 0 opens the look-for screen and status 2
     * the close screen with a null first argument; every other combination does nothing.
     */
    private void startDriverXCActivity(DriverXCBean t){
        if(t.getOrderType()!=2){
            if(t.getStatus()==0){
                CarOrder_3LookForActivity.start(getAttachActivity(),t.getDtId());
            }else if(t.getStatus()==2){
                CarOrderDetail_CloseActivity.start(getAttachActivity(),null,t.getDtId());
            }
        }
    }

    /**
     * Decides only on order type: 2 opens Pack_3Activity, anything else Client_3WaitServise, both
     * with the utId.
     */
    private void startUserXCActivity(UserXCBean t){
        if(t.getOrderType()==2){
            Pack_3Activity.start(getAttachActivity(),t.getUtId());
        }else{
            Client_3WaitServise.start(getAttachActivity(),t.getUtId());
        }
    }

    /**
     * For orderType 2, statuses 1, 2 and 3 all open Pack_4Activity, 4 the complete screen and 5
     * the close screen. Other types branch on isPaid first: an unpaid order opens
     * Client_3_1Activity whatever its status, while a paid one maps 1 to 4 onto Client_5,
     * Client_6, Client_7FinishOrder and Client_Close, so a paid order with status 2 opens
     * Client_6Activity.
     */
    private void startUserTripActivity( User_getUserTripInfoApiBean t){
        if(t.getOrderType()==2){
            if(t.getStatus()==1){
                Pack_4Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==2){
                Pack_4Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==3){
                Pack_4Activity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==4){
                Pack_5CompleteOrderActivity.start(getAttachActivity(),t.getId());
            }else if(t.getStatus()==5){
                Pack_6CloseActivity.start(getAttachActivity(),t.getId(),null);
            }
        }else{
            if(t.isPaid()){
                if(t.getStatus()==1){
                    Client_5Activity.start(getAttachActivity(),t.getId()    );
                }else if(t.getStatus()==2){
                    Client_6Activity.start(getAttachActivity(),t.getId()    );
                }else if(t.getStatus()==3){
                    Client_7FinishOrderActivity.start(getAttachActivity(),t.getId() );
                }else if(t.getStatus()==4){
                    Client_CloseActivity.start(getAttachActivity(),t.getId(),null);
                }
            }else{
                Client_3_1Activity.start(getAttachActivity(),t.getId()  );
            }
        }



    }



    @Override
    public void loadData(boolean refresh) {
        // advancePageIndex receives the refresh flag and returns the page to request; the response
        // list goes to appendItems when refresh is true and to setItems otherwise.
        c_2.g(getAttachActivity()).a(new UserTripOrderListRequest(adapter.advancePageIndex(refresh),type)).a(new a_2<ApiListResponse<OrderInfo>>(this) {
            @Override
            public void a(ApiListResponse<OrderInfo> response) {
                if (refresh) {
                    appendItems(response.getData());
                } else {
                    setItems(response.getData());
                }
            }
        });
    }



    @Override
    public void appendItems(List<OrderInfo> data) {
        // Both list setters pass the fragment itself along with the data as the ListCallback
        // argument.
        adapter.appendItems(data,this);
    }

    @Override
    public void setItems(List<OrderInfo> data) {
        adapter.setItems(data,this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Returns the view found in initView, so it is null before initView has run.
        return refreshLayout;
    }

    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
