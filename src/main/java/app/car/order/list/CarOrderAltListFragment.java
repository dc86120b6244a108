/*
 * Shows a paged list of user trip orders filtered by a city-level goal and a sort code, and opens
 * a trip's detail screen when a row is tapped. initView looks up the views, and initData builds
 * the adapter, seeds the goal from the session city and fires the first load. The region and sort
 * popups, the retry button and reload all go through loadOrders. loadOrders stores the goal and
 * sort code in fields, so any later loadData call repeats the last query. The StatusLayoutHost
 * methods forward the loading, empty and error states to StatusLayoutHelper.
 */
package app.car.order.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.UserXCBean;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_1Activity;
import com.dalvatro.ajin.ui.activity.car.order.popup.AllGoalPopup;
import com.dalvatro.ajin.ui.activity.car.order.popup.SoftPopup;
import com.dalvatro.ajin.widget.StatusLayout;

import com.hjq.base.BaseAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import app.map.ListCallback;
import app.map.StatusLayoutHelper;
import app.map.StatusLayoutHost;
import app.map.base.BaseFragment;
import app.map.base.BaseActivity;
import app.api.request.UserTripListRequest;
import app.bean.RegionInfo;
import app.car.order.adapter.UserOrderAdapter;
import app.session.LoginSession;
import app.api.model.ApiListResponse;

import java.util.ArrayList;
import java.util.List;

public class CarOrderAltListFragment extends BaseFragment<BaseActivity> implements StatusLayoutHost,
        ListCallback<List<UserXCBean>> {
    public UserOrderAdapter adapter;
    public TextView goAllView;
    /**
     * Sort code last sent to the server. It is null until a sort option is picked, and every later
     * loadData call reuses it.
     */
    public String orderBy;
    public TextView orderByView;
    /**
     * Region filter last sent. initData seeds it from the session city and each loadOrders call
     * overwrites it, so retries keep the current filter.
     */
    public String goal;
    public SmartRefreshLayout mRefreshLayout;
    public StatusLayout mLayout;
    public RecyclerView recyclerView;
    /**
     * Built on the first tap of the sort view and kept afterwards, so the option list is never
     * rebuilt.
     */
    public SoftPopup sortPopup;

    /**
     * Stores dtId under the "dt_id" key that getDtId reads back, so each request is scoped to that
     * id.
     */
    public static CarOrderAltListFragment newInstance(String dtId) {
        Bundle bundle = new Bundle();
        bundle.putString("dt_id", dtId);
        CarOrderAltListFragment fragment = new CarOrderAltListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Depends on the arguments set by newInstance; without them getArguments() returns null and
     * this call throws.
     */
    private String getDtId() {
        return getArguments().getString("dt_id");
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void initData() {
        setOnClickListener(goAllView,orderByView);
        adapter = new UserOrderAdapter(getContext());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                UserXCBean items = adapter.getItem(position);
                // Hands the tapped row's trip bean to the detail screen.
                CarOrderDetail_1Activity.startDetail(getHostActivity(),items);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Starts from the session's city, so the first request is filtered before the user picks a
        // region.
        goal= LoginSession.getCity();
        loadData(false);
    }

    @Override
    public void initView() {
        // Fills the view fields that initData and onClick use.
        mRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mLayout = findViewById(R.id.statusLayout);
        recyclerView = findViewById(R.id.car_order_rv);



        goAllView = findViewById(R.id.car_order_tv_go_all);
        orderByView = findViewById(R.id.car_order_tv_orderBy);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shi_nei_fragment;
    }

    @Override
    public void onClick(View view) {
        if(view==goAllView){
            AllGoalPopup popup = new AllGoalPopup(getHostActivity(),  true, new AllGoalPopup.GoalSelectListener() {
                @Override
                public void onGoalSelected(RegionInfo item) {
                    goAllView.setText(item.getDisplayRegion());
                    loadOrders(false,item.getDisplayRegion(),orderBy);
                }
            });
            // This screen opens the region popup with setSingleMode(false).
            popup.setSingleMode(false).reloadGoals(goAllView);
        }else if(view==orderByView){
            // The popup is built once, so later taps just show it again.
            if(sortPopup!=null){
                sortPopup.showPopupWindow(orderByView);
                return;
            }
            // Four sort options. The first carries a null code, which loadOrders forwards to
            // setField unchanged; the others send "time", "distance" and "money".
            List<SoftPopup.SoftItem> dataSource = new ArrayList<>();
            {
                SoftPopup.SoftItem softItem = new SoftPopup.SoftItem();
                softItem.setLabel("智能排序");
                softItem.setCode(null);
                dataSource.add(softItem);
            }
            {
                SoftPopup.SoftItem softItem = new SoftPopup.SoftItem();
                softItem.setLabel("出发时间");
                softItem.setCode("time");
                dataSource.add(softItem);
            }
            {
                SoftPopup.SoftItem softItem = new SoftPopup.SoftItem();
                softItem.setLabel("距离排序");
                softItem.setCode("distance");
                dataSource.add(softItem);
            }

            {
                SoftPopup.SoftItem softItem = new SoftPopup.SoftItem();
                softItem.setLabel("价格");
                softItem.setCode("money");
                dataSource.add(softItem);
            }

            sortPopup = new SoftPopup(getHostActivity(), dataSource, new SoftPopup.OnSoftSelectListener() {
                @Override
                public void onItemSelected(SoftPopup.SoftItem item) {
                    orderByView.setText(item.getLabel());
                    // Keeps the current goal and replaces the list sorted by the chosen code.
                    loadOrders(false, goal, item.getCode());
                }
            });
            sortPopup.showPopupWindow(orderByView);
        }
    }

    /**
     * Saves goal and field first, so a retry after failure repeats the same query. The request
     * puts goal in the third constructor slot with null in the second, and takes its page number
     * from the adapter based on the refresh flag.
     */
    public void loadOrders(final boolean refresh, String goal, String field) {
        this.goal = goal;
        orderBy = field;
        PostRequest call = EasyHttp.post(getHostActivity()).api(
                new UserTripListRequest(getDtId(),null,goal)
                        .setPage(adapter.advancePageIndex(refresh))
                        .setField(field)
        );
        call.request(new HttpCallback<ApiListResponse<UserXCBean>>(this) {
            @Override
            public void onSucceed(ApiListResponse<UserXCBean> response) {
                // refresh true appends the returned page to the rows already shown. false replaces
                // them, as on the first load or a new filter.
                if(refresh){
                    CarOrderAltListFragment.this.appendItems(response.getList());
                }else{
                    CarOrderAltListFragment.this.setItems(response.getList());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The error state's click listener restarts the query with the stored goal and
                // sort code, as a non-refresh load.
                CarOrderAltListFragment.this.showErrorStatus(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CarOrderAltListFragment.this.loadData(false);
                    }
                });
            }
        });
    }

    /**
     * The success flag is ignored; every call reloads as a fresh, non-appending query.
     */
    public void reload(boolean success) {
        loadData(false);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mLayout;
    }

    @Override
    public void showLoadingAnimation(int rawId) {
        StatusLayoutHelper.showStatusIcon(this, rawId);
    }

    @Override
    public void hideStatus() {
        StatusLayoutHelper.hideStatus(this);
    }

    @Override
    public void onRetry() {
        // Only shows the loading state; it sends no request itself.
        StatusLayoutHelper.showLoading(this);
    }

    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void showStatus(int id, int message, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this, id, message, listener);
    }

    @Override
    public void showStatusDrawable(Drawable icon, CharSequence message, View.OnClickListener listener) {
        StatusLayoutHelper.showStatusDrawable(this, icon, message, listener);
    }

    @Override
    public void showErrorStatus(View.OnClickListener listener) {
        StatusLayoutHelper.showRequestError(this, listener);
    }

    @Override
    public void setItems(List<UserXCBean> data) {
        adapter.setItems(data,this);
    }

    @Override
    public void loadData(boolean refresh) {
        loadOrders(refresh, goal, orderBy);
    }

    @Override
    public void appendItems(List<UserXCBean> data) {
        adapter.appendItems(data,this);
    }
}
