/*
 * Connects the face-check screen back to the order page. A successful check runs the stored click
 * listener with a null view, so that listener must not use its argument, and a cancel shows an
 * authentication failure message.
 */
package com.dalvatro.ajin.ui.activity.car.order;

import android.view.View;

import com.dalvatro.ajin.ui.activity.PreviewActivity;

public class CarOrderDetail_1Activity$PreviewCallback implements PreviewActivity.OnFaceListener {

    public final CarOrderDetail_1Activity activity;
    public final View.OnClickListener listener;

    public CarOrderDetail_1Activity$PreviewCallback(CarOrderDetail_1Activity activity, View.OnClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.onClick(null);
    }

    @Override
    public void onCancel() {
        activity.showMessage("身份认证未成功！");
    }
}
