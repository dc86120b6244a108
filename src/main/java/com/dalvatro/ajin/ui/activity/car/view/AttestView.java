/*
 * Shows an attestation slot that is either an action button or a success panel, with an optional
 * image that opens a full preview when tapped. initViews inflates the child layout into this frame
 * and binds the public widget fields. showSuccess and setState switch which of the button and the
 * success panel is visible. Callers use the public fields or these methods to set text, image and
 * click handling.
 */
package com.dalvatro.ajin.ui.activity.car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.ImagePreviewActivity;

import app.ImageLoader;

/**
 * The widget fields are public so callers can reach the inner views directly. Every constructor
 * binds them once through initViews.
 */
public class AttestView extends FrameLayout {
    public static final String TAG = AttestView.class.getName();
    public TextView button;
    public LinearLayout successLayout;
    public ImageView image;
    public LinearLayout selectLayout;

    public AttestView(@androidx.annotation.NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to the frame and returns the frame
        // itself. So layout.findViewById and the plain findViewById calls below search the same
        // tree.
        View layout = View.inflate(getContext(), R.layout.attest_child, this);
        button = layout.findViewById(R.id.attest_button);
        successLayout = layout.findViewById(R.id.attest_success);
        // Each instance starts in the not-attested state, with the success panel hidden and the
        // button shown.
        successLayout.setVisibility(GONE);
        button.setVisibility(VISIBLE);
        image = findViewById(R.id.attest_image);
        selectLayout = findViewById(R.id.attest_select);
    }

    public AttestView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AttestView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public AttestView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    // 设置显示部分
    public void showSuccess(boolean success) {
        // After either branch, exactly one of the success panel and the button is visible. Unlike
        // setState, this leaves the button's click listener untouched.
        if (success) {
            successLayout.setVisibility(VISIBLE);
            button.setVisibility(GONE);
        } else {
            successLayout.setVisibility(GONE);
            button.setVisibility(VISIBLE);
        }
    }

    public void showImage(String btText, String imageUrl) {
        button.setText(btText);
        // The image is made visible before loading. Each call replaces the earlier tap listener,
        // which opens the preview with the URL passed through ImageLoader.toFullUrl.
        image.setVisibility(VISIBLE);
        ImageLoader.loadImage(image, imageUrl);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                ImagePreviewActivity.start(getContext(), ImageLoader.toFullUrl(imageUrl));
            }
        });
    }

    // 修改按钮文字
    public void setButtonText(String text) {
        button.setText(text);
    }

    // 设置认证状态，未认证时同时设置按钮点击事件
    public void setState(boolean success, OnClickListener listener) {
        // A listener is attached only on the not-attested branch. In the attested branch the
        // hidden button keeps whatever listener it had before.
        if (success) {
            successLayout.setVisibility(VISIBLE);
            button.setVisibility(GONE);
        } else {
            successLayout.setVisibility(GONE);
            button.setVisibility(VISIBLE);
            setButtonClickListener(listener);
        }
    }

    // 按钮添加点击事件
    public void setButtonClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }


}
