/*
 * Shows two selectable payment rows and a submit button, keeps the check boxes in step and reports
 * the choice to a PayMethodCallback. initView inflates the layout, finds the views and wires the
 * clicks. Row and box clicks go through onClick to selectPayType, and the submit listener reads
 * the boxes and calls the callback. Without setCallback, submitting shows a toast and no payment
 * method is called.
 */
package com.dalvatro.ajin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.widget.view.SubmitButton;
import com.dalvatro.ajin.R;

public class PayMethodView extends LinearLayout implements View.OnClickListener {

    public LinearLayout wechatLayout;
    public AppCompatCheckBox wechatCheck;
    public LinearLayout alipayLayout;
    public AppCompatCheckBox alipayCheck;
    public SubmitButton submitButton;

    /**
     * Null until setCallback is called; the submit listener checks it on each click.
     */
    public PayMethodCallback callback;

    /**
     * Tags passed to selectPayType; any other value clears both boxes.
     */
    public int wechatType = 0;
    public int alipayType = 1;

    public PayMethodView(Context context) {
        super(context);
        initView(null);
    }

    public PayMethodView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {

        setOrientation(VERTICAL);

        // Must come before the lookups below, which search the inflated children.
        View.inflate(getContext(), R.layout.pay_method_layout, this);

        wechatLayout = (LinearLayout) findViewById(R.id.pay_method_wechat);
        wechatCheck = (AppCompatCheckBox) findViewById(R.id.pay_method_wechat_check);
        alipayLayout = (LinearLayout) findViewById(R.id.pay_method_alipay);
        alipayCheck = (AppCompatCheckBox) findViewById(R.id.pay_method_alipay_check);
        submitButton = (SubmitButton) findViewById(R.id.pay_method_submit);

        wechatLayout.setOnClickListener(this);
        // The boxes share their rows' listener; a box toggles itself before its listener runs, and
        // selectPayType then checks it again, so clicking a checked box does not clear it.
        wechatCheck.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        alipayCheck.setOnClickListener(this);

        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    // wechatCheck is tested first, so if both boxes were checked, only
                    // payWithWechat would be called.
                    if (wechatCheck.isChecked()) {
                        callback.payWithWechat();
                        submitButton.a();
                    } else if (alipayCheck.isChecked()) {
                        callback.payWithAlipay();
                        submitButton.a();
                    } else {
                        ToastUtils.c("请选择支付方式");
                        submitButton.a(3000L);
                    }
                } else {
                    ToastUtils.c("请实现支付方式回调");
                    submitButton.a(3000L);
                }
            }
        });

        // Skipped by the one-argument constructor, which leaves both rows as the layout sets them.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PayMethodView);
            // Read by position: index 0 must be the alipay flag and index 1 the wechat flag, each
            // true by default, so the styleable order has to match.
            boolean showAlipay = ta.getBoolean(0, true);
            boolean showWechat = ta.getBoolean(1, true);
            ta.recycle();
            alipayLayout.setVisibility(showAlipay ? VISIBLE : GONE);
            wechatLayout.setVisibility(showWechat ? VISIBLE : GONE);
        }
    }

    public PayMethodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public PayMethodView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }


    @Override
    public void onClick(View view) {
        if (view == wechatLayout || view == wechatCheck) {
            selectPayType(wechatType);
        } else if (view == alipayLayout || view == alipayCheck) {
            selectPayType(alipayType);
        }
    }

    private void selectPayType(int type) {
        // Sets both boxes together, so a valid type leaves exactly one of them checked.
        if (type == wechatType) {
            wechatCheck.setChecked(true);
            alipayCheck.setChecked(false);
        } else if (type == alipayType) {
            wechatCheck.setChecked(false);
            alipayCheck.setChecked(true);
        } else {
            wechatCheck.setChecked(false);
            alipayCheck.setChecked(false);
        }
    }

    public void setCallback(PayMethodCallback callback) {
        this.callback = callback;
    }

    public interface PayMethodCallback {
        void payWithAlipay();

        void payWithWechat();
    }
}
