/*
 * Shows one trailer order fetched by id and lets the user accept it. start checks the id and puts
 * it in the intent extra that getTrailerId reads back. initView binds the views, and initData
 * requests the detail, fills each bound view from the response and hands the statuses, code and
 * submit button to ServiceStarter. Accepting goes through the dialog listener given to
 * ServiceStarter: confirm sends the accept request, and on success initData runs again so the page
 * reloads with the new state. The ActivityActions methods forward to ActivityActionsHelper.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.widget.layout.DetailSettingBar;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.map.GaodeMapActivity;

import app.common.core.action.ActivityActions;
import app.common.core.action.ActivityActionsHelper;
import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.TrailerAcceptApi;
import com.dalvatro.ajin.http.request.TrailerDetailApi;
import com.dalvatro.ajin.http.response.TrailerDetailBean;
import app.common.core.ui.dialog.DialogListeners;
import app.ui.dialog.MessageDialog;
import com.dalvatro.ajin.ui.helper.ServiceStarter;
import d.e.a.d.t0;
import d.k.b.f_2;
import d.k.d.c_2;
import d.k.d.m.a_2;

/**
 * 拖车单详情
 */
public class TrailerDetailActivity extends BaseActivity implements ActivityActions {

    /**
     * These view references are assigned in initView and written by the detail callback in
     * initData, so they stay null until initView has run.
     */
    private TextView tvSend;
    private TextView tvReceive;
    private SettingBar sbrMap;
    private DetailSettingBar dscCode;
    private SettingBar sbrType;
    private SettingBar sbrName;
    private SettingBar sbrPhone;
    private SettingBar sbrCarType;
    private SettingBar sbrSeat;
    private TextView tvRemarks;
    private SubmitButton btnSubmit;

    private SettingBar sbrReceiptName;
    private SettingBar sbrReceiptPhone;
    private SettingBar sbrPrice;

    /**
     * Reads the same "id" key that start writes. It returns null if the activity was launched
     * without that extra, and the value goes straight into TrailerDetailApi.
     */
    private String getTrailerId() {
        return getIntent().getStringExtra("id");
    }

    /**
     * A null or empty id stops here with a message and builds no intent, so an activity started
     * through this method always carries a non-empty id.
     */
    public static void start(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            ToastUtils.c("未传入相关id");
            return;
        }
        Intent intent = new Intent(context, TrailerDetailActivity.class);
        intent.putExtra("id", id);
        d.e.a.d.a_2.b(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_goods_detail_activity_2;
    }

    @Override
    public void initView() {
        setTitle("拖车单");

        tvSend = findViewById(R.id.find_goods_1_tv_send);
        tvReceive = findViewById(R.id.find_goods_2_tv_receive);
        sbrMap = findViewById(R.id.find_goods_3_sbr_map);

        dscCode = findViewById(R.id.find_trailer_1_sbr_code);
        sbrType = findViewById(R.id.find_trailer_2_sbr_type);
        sbrName = findViewById(R.id.find_trailer_3_sbr_name);
        sbrPhone = findViewById(R.id.find_trailer_4_sbr_phone);
        sbrCarType = findViewById(R.id.find_trailer_4_sbr_carType);
        sbrSeat = findViewById(R.id.find_trailer_4_sbr_seat);
        tvRemarks = findViewById(R.id.find_trailer_5_tv_remarks);

        sbrReceiptName = findViewById(R.id.find_trailer_3_sbr_receiptName);
        sbrReceiptPhone = findViewById(R.id.find_trailer_4_sbr_receiptPhone);
        btnSubmit = findViewById(R.id.find_trailer_6_sub);
        sbrPrice = findViewById(R.id.find_trailer_7_sbr_pice);

        // Until something replaces this listener, tapping submit only shows this message and sends
        // no request.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("接单参数不正确");
            }
        });
    }

    @Override
    public void initData() {
        // Fetches the detail for getTrailerId(). Every view update below happens inside the
        // success callback, so the page keeps its layout defaults until the response arrives.
        c_2.g(getSelf()).a(new TrailerDetailApi(getTrailerId())).a(new a_2<ApiResponse<TrailerDetailBean>>(this) {

            @Override
            public void a(ApiResponse<TrailerDetailBean> result) {
                // bean is captured as final for the map listener and ServiceStarter, while the
                // phone listeners read result.getData() again when clicked.
                final TrailerDetailBean bean = result.getData();
                // setOnClickListener replaces any earlier listener, so the repeated calls made
                // when initData reruns after an accept do not stack handlers.
                sbrMap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The map screen receives the order code, not the send or receive address.
                        GaodeMapActivity.start(getSelf(), bean.getCode());
                    }
                });

                tvSend.setText(result.getData().getSendAddress());
                tvReceive.setText(result.getData().getReceiveAddress());

                dscCode.d(result.getData().getCode());
                // The type row shows a fixed label instead of a response field.
                sbrType.d("拖车单");
                sbrName.d(result.getData().getName());
                sbrPhone.d(result.getData().getPhone());
                sbrReceiptName.d(result.getData().getReceiptName());

                // The phone number is read from the response when the row is clicked, not when the
                // listener is set.
                sbrPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        t0.b(result.getData().getPhone());
                    }
                });

                sbrReceiptPhone.d(result.getData().getReceiptPhone());
                sbrReceiptPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        t0.b(result.getData().getReceiptPhone());
                    }
                });

                sbrCarType.d(result.getData().getCarType());
                sbrSeat.d(result.getData().getSeat());
                tvRemarks.setText(result.getData().getRemarks());

                sbrPrice.d(result.getData().getPrice());

                // ServiceStarter receives the order, take and type statuses, the accept info and
                // the submit button, plus the listener whose confirm branch performs the accept
                // request below.
                ServiceStarter.start(new ServiceStarter.Builder()
                        .setActivity(getSelf())
                        .setCode(bean.getCode())
                        .setOrderStatus(bean.getOrderStatus())
                        .setTakeStatus(bean.getTakeStatus())
                        .setOrderType(bean.getOrderType())
                        .setSubmitButton(btnSubmit)
                        .setAcceptInfo(bean.getAcceptInfo())
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(d.l.b.f_2 dialog) {
                                // The accept request is keyed by the order code from the detail
                                // response. Inside its callbacks, the name result refers to the
                                // accept response and shadows the outer detail result.
                                c_2.g(getSelf())
                                        .a(new TrailerAcceptApi(result.getData().getCode()))
                                        .a(new a_2<ApiResponse<String>>(getSelf()) {
                                            @Override
                                            public void a(ApiResponse<String> result) {
                                                showSuccess(getSelf(), "接单成功");
                                                btnSubmit.j();
                                                // Running initData again fetches the detail anew, so
                                                // the fields and the ServiceStarter setup are
                                                // rebuilt from the state after accepting.
                                                initData();
                                            }

                                            @Override
                                            public void a(Exception e) {
                                                // super.a(e) runs the base callback's error handling
                                                // first, and only then is the button's a method
                                                // called with 3000L.
                                                super.a(e);
                                                btnSubmit.a(3000L);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(d.l.b.f_2 dialog) {
                                // Here this is the anonymous listener, not the activity, so
                                // DialogListeners receives the listener itself together with the
                                // dialog.
                                DialogListeners.onCancel(this, dialog);
                            }
                        }));

            }
        });
    }

    /**
     * Each ActivityActions method forwards to ActivityActionsHelper, passing this activity first
     * and the given activity and arguments unchanged.
     */
    @Override
    public void showLoading(Activity activity) {
        ActivityActionsHelper.showLoading(this, activity);
    }

    @Override
    public void showSuccess(Activity activity, CharSequence text) {
        ActivityActionsHelper.showSuccess(this, activity, text);
    }

    @Override
    public void showConfirm(Activity activity, String title, String message, MessageDialog.OnListener listener) {
        // The confirm variant passes title, message and listener through untouched, in the same
        // order.
        ActivityActionsHelper.showConfirm(this, activity, title, message, listener);
    }

    @Override
    public void hideLoading(Activity activity) {
        ActivityActionsHelper.hideLoading(this, activity);
    }

    @Override
    public void showError(Activity activity, CharSequence text) {
        ActivityActionsHelper.showError(this, activity, text);
    }

    @Override
    public void showWarning(Activity activity, CharSequence text) {
        ActivityActionsHelper.showWarning(this, activity, text);
    }

    @Override
    public void closeDialog(Activity activity) {
        ActivityActionsHelper.closeDialog(this, activity);
    }
}
