/*
 * Two-column region picker shown as a popup over a BaseActivity. reloadGoals fills the left list
 * from a ProvinceTripRequest and clears the right one. In normal mode, a tap on a left item either
 * replaces the left list with a CityTripRequest result or, when its isCityOnly is true, fills the
 * right list from a BusinessAreaRequest; a tap on a right item reports that RegionInfo to the
 * listener. In single mode the right list is hidden and a left tap reports at once. showAll is
 * passed to every region request.
 */
package com.dalvatro.ajin.ui.activity.car.order.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

import app.map.base.BaseActivity;
import app.map.base.PagedAdapter;
import app.bean.RegionInfo;
import app.api.request.BusinessAreaRequest;
import app.api.request.CityTripRequest;
import app.api.request.ProvinceTripRequest;
import app.api.model.ApiListResponse;

import java.util.ArrayList;

/**
 *  地区选择弹窗
 */
public class AllGoalPopup extends AppAnimationBasePopup {

    /**
     * The activity that reloadGoals issues its request against; the constructor's handlers use the
     * activity parameter, which is the same object.
     */
    public final BaseActivity host;

    /**
     * May be null, in which case no selection is reported from either list.
     */
    public final GoalSelectListener listener;

    public final GoalAdapter leftAdapter;
    public GoalAdapter rightAdapter;

    public RecyclerView leftList;
    public RecyclerView rightList;

    public TextView emptyView;

    /**
     * Set by the constructor and forwarded to each region request.
     */
    public boolean showAll;

    /**
     * False unless setSingleMode changes it; it decides which branch a left-list tap takes.
     */
    public boolean singleMode;

    public AllGoalPopup(BaseActivity activity, boolean showAll, GoalSelectListener listener) {
        super(activity);

        this.host = activity;
        this.listener = listener;
        this.showAll = showAll;

        f(R.layout.all_go_alpopup);
        d(0);
        leftList = (RecyclerView) findViewById(R.id.left_rv);
        rightList = (RecyclerView) findViewById(R.id.right_rv);
        emptyView = (TextView) findViewById(R.id.empty);

        // rightAdapter is assigned only below, after this handler is registered. That works
        // because the handler reads it only when a tap happens, after construction has finished.
        leftAdapter = new GoalAdapter(d());
        leftAdapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View view, int position) {
                // In single mode a left tap is the final choice, and it is reported only if a
                // listener is set.
                if (singleMode) {
                    // 快捷选单个时
                    if (listener != null) {
                        listener.onGoalSelected(leftAdapter.getItem(position));
                        AllGoalPopup.this.a();
                    }
                } else if (singleMode == false && leftAdapter.getItem(position).isCityOnly() == false) {
                    d.l.d.c_2.g(activity)
                            .a(new CityTripRequest(showAll, leftAdapter.getItem(position).getDisplayRegion()))
                            .a(new d.l.d.m.a_2<ApiListResponse<RegionInfo>>(activity) {
                                @Override
                                public void a(ApiListResponse<RegionInfo> response) {
                                    leftAdapter.setItems(response.getData());
                                }
                            });
                } else if (singleMode == false && leftAdapter.getItem(position).isCityOnly() == true) {
                    d.l.d.c_2.g(activity)
                            .a(new BusinessAreaRequest(showAll, leftAdapter.getItem(position).getDisplayRegion()))
                            .a(new d.l.d.m.a_2<ApiListResponse<RegionInfo>>(activity) {
                                @Override
                                public void a(ApiListResponse<RegionInfo> response) {
                                    rightAdapter.setItems(response.getData());
                                }
                            });
                } else {
                    d.l.d.c_2.g(activity)
                            .a(new CityTripRequest(showAll, leftAdapter.getItem(position).getDisplayRegion()))
                            .a(new d.l.d.m.a_2<ApiListResponse<RegionInfo>>(activity) {
                                @Override
                                public void a(ApiListResponse<RegionInfo> response) {
                                    rightAdapter.setItems(response.getData());
                                }
                            });
                }
            }
        });

        rightAdapter = new GoalAdapter(d());
        rightAdapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View view, int position) {
                // Whenever a listener exists, a right-list tap ends the selection and passes the
                // chosen RegionInfo on as it is.
                if (listener != null) {
                    listener.onGoalSelected(rightAdapter.getItem(position));
                    AllGoalPopup.this.a();
                }
            }
        });

        leftList.setLayoutManager(new LinearLayoutManager(d()));
        rightList.setLayoutManager(new LinearLayoutManager(d()));

        leftList.setAdapter(leftAdapter);
        rightList.setAdapter(rightAdapter);

    }

    public void reloadGoals(View view) {
        P();
        // Clearing the right list first keeps results from an earlier drill-down from showing
        // beside the fresh province list.
        rightAdapter.setItems(new ArrayList<>());
        d.l.d.c_2.g(host)
                .a(new ProvinceTripRequest(showAll))
                .a(new d.l.d.m.a_2<ApiListResponse<RegionInfo>>(host) {
                    @Override
                    public void a(ApiListResponse<RegionInfo> response) {
                        // The empty hint depends only on the province list: null or size zero
                        // shows emptyView, and anything else hides it.
                        leftAdapter.setItems(response.getData());
                        if (response.getData() != null && response.getData().size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Returns this so it can be chained after the constructor. The flag takes effect on the next
     * left-list tap.
     */
    public AllGoalPopup setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
        // Only single mode hides the right list; INVISIBLE keeps its layout space, unlike GONE.
        rightList.setVisibility(singleMode ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    /**
     * Both lists use this adapter; PagedAdapter supplies the getItem and setItems used above.
     */
    public class GoalAdapter extends PagedAdapter<RegionInfo> {

        public GoalAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public GoalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GoalViewHolder();
        }

        /**
         * Each holder inflates all_go_adpater and binds its two text views once, at creation, so c
         * only has to set text.
         */
        public class GoalViewHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {

            public TextView titleView;
            public TextView countView;

            public GoalViewHolder() {
                super(R.layout.all_go_adpater);
                bindViews();
            }

            private void bindViews() {
                titleView = (TextView) findViewById(R.id.all_go_2_tv_title);
                countView = (TextView) findViewById(R.id.all_go_2_tv_number);

            }

            @Override
            public void c(int position) {
                // The title is the region's display name, the same string that is sent to the city
                // and business-area requests, and the count text comes from getNum.
                titleView.setText(GoalAdapter.this.getItem(position).getDisplayRegion());
                countView.setText(GoalAdapter.this.getItem(position).getNum());
            }
        }
    }

    /**
     * Receives the region picked from the right list, or from the left list in single mode.
     */
    public interface GoalSelectListener {
        void onGoalSelected(RegionInfo info);
    }
}
