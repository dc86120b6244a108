/*
 * Base for the car picker popups: the constructor passes R.layout.car_item_popup to f and then
 * looks up the picker RecyclerView and the close, title and submit views. It gives the list a
 * PickerLayoutManager that reports selections back to this popup through onItemSelected, and fills
 * the title from getTitleText. Subclasses then attach their own adapter and items to
 * getPickerView. The submit view starts hidden and becomes visible only through setSubmitListener.
 */
package com.dalvatro.ajin.ui.activity.car.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;
import com.dalvatro.ajin.manager.PickerLayoutManager;

/**
 *    desc   : 车辆弹窗
 */
public abstract class BaseCarPopup extends AppAnimationBasePopup implements PickerLayoutManager.OnItemSelectedListener{

    public RecyclerView pickerView;

    public TextView closeView;
    public TextView titleView;
    public TextView submitView;

    public BaseCarPopup(Context context) {
        super(context);
        f(R.layout.car_item_popup);
        initViews();
        // Hidden by default, so popups that pick on a tap alone show no submit view.
        getSubmitView().setVisibility(View.GONE);
    }


    private void initViews() {
        pickerView = findViewById(R.id.car_item_rvl);
        PickerLayoutManager layoutManager = new PickerLayoutManager.Builder(d())
                .build();
        pickerView.setLayoutManager(layoutManager);
        layoutManager.setOnItemSelectedListener(this);

        closeView = findViewById(R.id.car_item_close);
        titleView = findViewById(R.id.car_item_title);
        submitView = findViewById(R.id.car_item_submit);
        // getTitleText is abstract and is called here, inside the base constructor, before any
        // subclass field is assigned; the overrides shown return constants, so they do not depend
        // on those fields.
        titleView.setText(getTitleText());
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a();
            }
        });
    }

    public abstract String getTitleText();

    public TextView getCloseView() {
        return closeView;
    }

    public RecyclerView getPickerView() {
        return pickerView;
    }

    public TextView getSubmitView() {
        return submitView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Setting the handler and showing the view happen together, so the submit view is never
     * visible without a handler.
     */
    public void setSubmitListener(View.OnClickListener onClickListener){
        getSubmitView().setOnClickListener(onClickListener);
        getSubmitView().setVisibility(View.VISIBLE);
    }

    /**
     * Returns this for chaining, and replaces the text set from getTitleText at construction.
     */
    public BaseCarPopup setTitle(String titleText){
        getTitleView().setText(titleText);
        return this;
    }
}
