package com.dalvatro.ajin.ui.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvatro.ajin.http.response.GoodsBean;
import com.dalvatro.ajin.http.response.TrailerBean;
import com.hjq.widget.view.SubmitButton;

import app.ui.dialog.MessageDialog;

/**
 * Helpers of the freight screens: hands a list row to the goods or tow-truck branch, names a goods
 * type, and sets up a demand's take button (a confirm dialog before the take; a taken demand
 * shows "已接单" and can't be taken again).
 */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    /** The branch for a goods row and the one for a tow-truck row. */
    public interface OnTypeListener {

        void onGoods(GoodsBean goods);

        void onTrailer(TrailerBean trailer);
    }

    /** Calls the branch for the row's kind; any other row is ignored. */
    public static void dispatch(Object item, OnTypeListener listener) {
        if (item instanceof GoodsBean) {
            listener.onGoods((GoodsBean) item);
        } else if (item instanceof TrailerBean) {
            listener.onTrailer((TrailerBean) item);
        }
    }

    /** 0 goods, 1 tow truck. */
    public static String getGoodTypeName(int type) {
        switch (type) {
            case 0:
                return "货物";
            case 1:
                return "拖车";
            default:
                return "未知货物";
        }
    }

    /** Sets up the take button of a demand's detail screen. */
    public static void start(Builder builder) {
        SubmitButton button = builder.button;
        boolean taken = builder.takeStatus == 1 || !TextUtils.isEmpty(builder.unitId)
                || !TextUtils.isEmpty(builder.acceptInfo);
        if (taken) {
            button.setText("已接单");
            button.setEnabled(false);
            return;
        }
        button.setEnabled(true);
        button.setOnClickListener(v -> new MessageDialog.Builder<>(builder.activity)
                .setTitle("接单")
                .setMessage("确认接下货单 " + builder.code + "？")
                .setConfirm("确认接单")
                .setCancel("取消")
                .setListener(builder.listener)
                .show());
    }

    /** What the take button needs to know about the demand. */
    public static final class Builder {
        Activity activity;
        String code;
        String deliveryType;
        String vehicleType;
        /** The driver's unit that took the goods; empty while open. */
        String unitId;
        int payStatus;
        int orderStatus;
        /** 1 once a driver took the tow-truck demand. */
        int takeStatus;
        int orderType;
        /** Who took the demand; empty while open. */
        String acceptInfo;
        SubmitButton button;
        MessageDialog.OnListener listener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
            return this;
        }

        public Builder setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
            return this;
        }

        public Builder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public Builder setPayStatus(int payStatus) {
            this.payStatus = payStatus;
            return this;
        }

        public Builder setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public Builder setTakeStatus(int takeStatus) {
            this.takeStatus = takeStatus;
            return this;
        }

        public Builder setOrderType(int orderType) {
            this.orderType = orderType;
            return this;
        }

        public Builder setAcceptInfo(String acceptInfo) {
            this.acceptInfo = acceptInfo;
            return this;
        }

        public Builder setButton(SubmitButton button) {
            this.button = button;
            return this;
        }

        public Builder setSubmitButton(SubmitButton button) {
            return setButton(button);
        }

        /** Hears the confirm dialog: onConfirm takes the demand. */
        public Builder setListener(MessageDialog.OnListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
