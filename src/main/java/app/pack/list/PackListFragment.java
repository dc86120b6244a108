/*
 * Shows the trips for one ut_id as a vertical list and opens a detail screen when a row is tapped.
 * The ut_id sits in the fragment arguments set by newInstance and is read again on each request
 * and each tap. m binds the refresh, status and list views. k uses recyclerView, which m assigns,
 * so m must run before k. k builds the adapter, wires the list and starts the first load. loadData
 * sends a DriverTripListRequest, and its callback hands the returned list to setItems. The status
 * and refresh methods forward to StatusLayoutHelper and RefreshHelper, with this fragment as the
 * host.
 */
package app.pack.list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.ui.activity.pack.Pack_3Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_3_1Activity;
import com.dalvatro.ajin.widget.StatusLayout;

import app.api.request.DriverTripListRequest;
import app.api.model.ApiListResponse;
import app.map.ListCallback;
import app.map.RefreshHelper;
import app.map.StatusLayoutHelper;
import app.map.StatusLayoutHost;
import app.map.base.TitleBarFragment;
import app.pack.driver.list.DriverListAdapter;
import d.l.d.o.h_2;

import java.util.List;

public class PackListFragment extends TitleBarFragment<Pack_3Activity> implements StatusLayoutHost, ListCallback<List<DriverXCBean>> {



    public SmartRefreshLayout refreshLayout;
    public StatusLayout statusLayout;
    public RecyclerView recyclerView;
    public DriverListAdapter adapter;

    /**
     * A fragment not made through newInstance has no arguments, so getArguments() returns null and
     * this call throws. A missing key gives null.
     */
    private String getUtId() {
        return getArguments().getString("ut_id");
    }


    /**
     * Keeping utId in the arguments bundle rather than a field lets the framework restore it when
     * it recreates the fragment.
     */
    public static PackListFragment newInstance(String utId) {
        PackListFragment fragment = new PackListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ut_id", utId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void k() {
        adapter = new DriverListAdapter(h());
        // On a tap, the bean at that position and the current ut_id are passed to
        // Pack_3_1Activity.open.
        adapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                Pack_3_1Activity.open(h(), adapter.getItem(position), getUtId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(h()));
        recyclerView.addItemDecoration(new d.l.g.c.d_2(h(), 0,
                20, ContextCompat.getColor(h(), R.color.white15)));
        recyclerView.setAdapter(adapter);

        // The first load passes false, and onRetry repeats the same call.
        loadData(false);
    }


    @Override
    public void m() {
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        statusLayout = findViewById(R.id.statusLayout);
        recyclerView = findViewById(R.id.pack_recyclerView);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The request is rebuilt from getUtId() on every load, so it always uses the current
        // argument value.
        h_2 call = d.l.d.c_2.g(this)
                .a(new DriverTripListRequest(getUtId()));
        // The callback is built with this fragment. Its a method takes the parsed response and
        // hands getList() to setItems.
        call.a(new d.l.d.m.a_2<ApiListResponse<DriverXCBean>>(this) {
            @Override
            public void a(ApiListResponse<DriverXCBean> result) {
                // The request returns the full list, so the result replaces the existing rows
                // whether isRefresh is true or false.
                if (isRefresh) {
                    PackListFragment.this.setItems(result.getList());
                } else {
                    PackListFragment.this.setItems(result.getList());
                }

            }
        });

    }

    @Override
    public int j() {
        return R.layout.pack_3_fragment;
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }


    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    /**
     * These wrappers pass this fragment to RefreshHelper. getRefreshLayout returns null until m
     * has run.
     */
    public void refresh() {
        RefreshHelper.refresh(this);
    }

    /**
     * Each status method forwards to StatusLayoutHelper with this fragment. getStatusLayout
     * returns null until m has run.
     */
    @Override
    public void showEmpty() {
        StatusLayoutHelper.showEmpty(this);
    }

    @Override
    public void showStatus(@DrawableRes int drawableRes, @StringRes int textRes, View.OnClickListener listener) {
        StatusLayoutHelper.showStatus(this, drawableRes, textRes, listener);
    }

    @Override
    public void showStatusDrawable(Drawable drawable, CharSequence text, View.OnClickListener listener) {
        StatusLayoutHelper.showStatusDrawable(this, drawable, text, listener);
    }

    @Override
    public void showErrorStatus(View.OnClickListener listener) {
        StatusLayoutHelper.showRequestError(this, listener);
    }

    public void setRefreshListener(d.q.a.a.b.d.h_2 listener) {
        RefreshHelper.setRefreshListener(this, listener);
    }

    public void updateRefreshState(boolean enableRefresh, boolean enableLoadMore) {
        RefreshHelper.updateRefreshState(this, enableRefresh, enableLoadMore);
    }

    public void resetRefresh() {
        RefreshHelper.resetRefresh(this);
    }

    public void updateLoadMoreState(boolean enableRefresh, boolean enableLoadMore) {
        RefreshHelper.updateLoadMoreState(this, enableRefresh, enableLoadMore);
    }

    @Override
    public void hideStatus() {
        StatusLayoutHelper.hideStatus(this);
    }

    @Override
    public void showLoadingAnimation(@RawRes int rawRes) {
        StatusLayoutHelper.showStatusIcon(this, rawRes);
    }


    @Override
    public void onRetry() {
        loadData(false);
    }

    @Override
    public void showLoading() {
        StatusLayoutHelper.showLoading(this);
    }


    /**
     * adapter is assigned in k, so calling this before k throws a NullPointerException. The
     * fragment is passed along with the data.
     */
    @Override
    public void setItems(List<DriverXCBean> data) {
        adapter.setItems(data, this);
    }

    @Override
    public void appendItems(List<DriverXCBean> data) {
        // Only callers outside the shown load path reach this; loadData always goes through
        // setItems.
        adapter.appendItems(data, this);

    }


}
