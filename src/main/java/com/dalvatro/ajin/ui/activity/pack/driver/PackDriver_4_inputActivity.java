/*
 * Takes the four-character code the driver enters to finish a parcel trip. On submit it checks the
 * trip id from the launching intent and the code length, then sends a TerminusRequest with both.
 * When the callback receives the response, it opens the completion page. On start-up it asks
 * DriverPageRouter to finish the other driver pages except this class.
 */
package com.dalvatro.ajin.ui.activity.pack.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.widget.VerifyCodeView;

import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import app.api.request.TerminusRequest;
import app.pack.order.detail.DriverPageCallback;
import app.pack.order.detail.DriverPageRouter;
import d.l.d.c_2;
import d.l.d.m.a_2;

public class PackDriver_4_inputActivity extends BaseActivity implements DriverPageCallback {

    /**
     * The trip id travels in the "trip_orders_id" extra. The new-task flag is added only for
     * non-Activity contexts.
     */
    public static void start(Context context, String tripOrdersId) {
        Intent intent = new Intent(context, PackDriver_4_inputActivity.class);
        intent.putExtra("trip_orders_id", tripOrdersId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public RTextView submitButton;
    public VerifyCodeView verifyCodeView;

    @Override
    public void initData() {
        submitButton.setText("完成订单");
        setOnClickListener(submitButton);
        finishDriverPagesExcept(PackDriver_4_inputActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pack_driver_4_input_layout;
    }

    @Override
    public void initView() {
        submitButton = findViewById(R.id.number_submit);
        verifyCodeView = findViewById(R.id.verify_code_view);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // Checks the id first, so a page launched without the extra never sends a request.
            if (TextUtils.isEmpty(getTripOrderId())) {
                showMessage("订单参数错误");
                return;
            }
            // Rejects empty codes and any length other than four. For example, "123" and "12345"
            // both stop here with a message, and no request is sent.
            if (TextUtils.isEmpty(verifyCodeView.getCode()) || verifyCodeView.getCode().length() != 4) {
                showMessage("请输入4位数的验证码");
                return;
            }
            // 发起请求
            c_2.g(getSelf()).a(new TerminusRequest(getTripOrderId(), verifyCodeView.getCode())).a(new a_2<ApiResponse<Void>>(this) {
                @Override
                public void a(ApiResponse<Void> response) {
                    // Opens the completion page with the same trip id read from this page's
                    // intent.
                    PackDriver_5CompleteOrderActivity.start(getSelf(), getTripOrderId());
                }
            });
        }
    }

    public String getTripOrderId() {
        return getIntent().getStringExtra("trip_orders_id");
    }

    @Override
    public void finishDriverPagesExcept(Class<? extends Activity> activityClass) {
        DriverPageRouter.finishDriverPagesExcept(this, activityClass);
    }

}
