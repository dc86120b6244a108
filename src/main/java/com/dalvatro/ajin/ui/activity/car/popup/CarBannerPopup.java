/*
 * Two-level brand and series picker. loadByCategory sends a CarFindByValueRequest for a category,
 * parses the string reply with Gson into ApiResponse, and shows the factory items in the
 * first-level adapter. Tapping a brand swaps the shared picker list to the second-level adapter,
 * filled with that brand's series and remembering the brand name. Tapping a series passes
 * "brand-series" to the listener and then calls a on the popup. Both adapters use the same
 * RecyclerView, so only one level is on screen at a time.
 */
package com.dalvatro.ajin.ui.activity.car.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hjq.http.lifecycle.ActivityLifecycle;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.manager.PickerLayoutManager;

import app.bean.ApiResponse;
import app.api.request.CarFindByValueRequest;
import app.map.base.PagedAdapter;

/**
 *    desc   : 车辆品牌
 */
public class CarBannerPopup extends BaseCarPopup{

    /**
     * Must not be null, because the series tap calls it without a check.
     */
    public final OnBannerSelectListener listener;

    public FirstLevelAdapter firstAdapter;
    public SecondLevelAdapter secondAdapter;


    public CarBannerPopup(@NonNull Context context, OnBannerSelectListener listener) {
        super(context);
        this.listener =listener;
        // This private initViews is separate from the base class's private method of the same name
        // and runs only after super(context) has finished the base setup.
        initViews();


    }
    @Override
    public String getTitleText(){
        return "请选择";
    }
    private void initViews() {

        firstAdapter = new FirstLevelAdapter(d());
        // The handler reads secondAdapter, which is assigned a few lines below; this works because
        // the handler runs only on a tap, after initViews has returned.
        firstAdapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View view, int position) {
                // 选中第一级后切换到对应的第二级列表
                getPickerView().setAdapter(secondAdapter);
                // The brand name is stored before the items so the series tap can prefix it: brand
                // "A" with series "B" gives "A-B".
                secondAdapter.setSelectedValue(firstAdapter.getItem(position).getName());
                secondAdapter.setItems(firstAdapter.getItem(position).getSeriesitems());
            }
        });

        secondAdapter = new SecondLevelAdapter(d());
        secondAdapter.a(new d.l.b.e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View view, int position) {
                listener.onSelected(secondAdapter.getSelectedValue()+"-"+secondAdapter.getItem(position).getName());
                CarBannerPopup.this.a();
            }
        });
        // INVISIBLE hides the submit view but keeps its space in the layout, unlike the GONE set
        // in the base constructor.
        getSubmitView().setVisibility(View.INVISIBLE);
        // Replaces the layout manager the base class installed, and no item-selected listener is
        // registered on this new one.
        PickerLayoutManager layoutManager = new PickerLayoutManager.Builder(d())
                .build();
        getPickerView().setLayoutManager(layoutManager);
    }

    /**
     * Category passed to the most recent loadByCategory call.
     */
    public int categoryId;
    public void loadByCategory(int CategoryId){
        categoryId = CategoryId;
        ((d.l.d.o.h_2) d.l.d.c_2.g(new ActivityLifecycle(
                    (android.app.Activity) d()))
                .a(new CarFindByValueRequest(CategoryId)))
                .a(new d.l.d.m.a_2<String>(null) {
                    @Override
                    public void a(String data) {
                        Gson gson = new Gson();
                        // root.getResult() is dereferenced without a check, so a reply with no
                        // result object throws here.
                        ApiResponse root = gson.fromJson(data, ApiResponse.class);
                        // Each load resets the list to the first level, so a popup left on a
                        // series list shows brands again once data arrives.
                        getPickerView().setAdapter(firstAdapter);
                        firstAdapter.setItems(root.getResult().getFactoryitems());
                    }
                });
        // P is called right after the request is started, without waiting for the reply.
        P();
    }

    /**
     * Left empty: choices are taken from item taps, not from the picker's scroll selection.
     */
    @Override
    public void onItemSelected(RecyclerView recyclerView, int position) {

    }

    public class FirstLevelAdapter extends PagedAdapter<ApiResponse.BrandResult.Brand> {

        public FirstLevelAdapter(@NonNull Context context) {
            super(context);
        }

        @NonNull
        @Override
        public d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FirstLevelAdapter.FirstLevelHolder();
        }

        public class FirstLevelHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {
            public AppCompatTextView nameView;
            public FirstLevelHolder() {
                super(R.layout.picker_item);
                initView();
            }

            private void initView() {
                nameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int position) {
                nameView.setText(getItem(position).getName());
            }
        }
    }
    /**
     * Holds the series of the brand tapped last; selectedValue keeps that brand's name for the
     * result string.
     */
    public class SecondLevelAdapter extends PagedAdapter<ApiResponse.BrandResult.Brand.Series> {

        public String selectedValue;
        public void setSelectedValue(String string){
            this.selectedValue = string;
        }

        public String getSelectedValue(){
            return this.selectedValue;
        }

        public SecondLevelAdapter(@NonNull Context context) {
            super(context);

        }

        @NonNull
        @Override
        public d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SecondLevelHolder();
        }

        public class SecondLevelHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {
            public AppCompatTextView nameView;
            public SecondLevelHolder() {
                super(R.layout.picker_item);
                initView();
            }

            private void initView() {
                nameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int position) {
                nameView.setText(getItem(position).getName());

            }
        }
    }

    public interface OnBannerSelectListener{
        void onSelected(String string);
    }
}
