/*
 * Sends the user's feedback text as a FeedbackApi request when the submit button is tapped.
 * initView must bind both views before initData attaches the listener that reads them.
 */
package com.dalvatro.ajin.ui.activity;

import android.text.TextUtils;

import com.hjq.widget.view.SubmitButton;
import com.ruffian.library.widget.REditText;
import com.dalvatro.ajin.R;
import app.map.base.BaseActivity;
import app.api.model.ApiResponse;
import com.dalvatro.ajin.http.request.FeedbackApi;

import d.l.d.c_2;
import d.l.d.m.a_2;

/**
 *    desc   : 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    private REditText contentEditText;
    private SubmitButton submitButton;

    @Override
    public int getLayoutId() {
        return R.layout.feed_back_activity;
    }

    @Override
    public void initView() {
        contentEditText = findViewById(R.id.feed_back_1_content);
        submitButton = findViewById(R.id.feed_back_2_submit);
    }

    @Override
    public void initData() {
        submitButton.setOnClickListener(v -> {
            // An empty field sends nothing, and the field's own hint is shown as the message
            // instead.
            if(TextUtils.isEmpty(contentEditText.getText())){
                showMessage(contentEditText.getHint());
                return;
            }
            // The ""+ concatenation turns the Editable into a String, so FeedbackApi receives the
            // text as it was at click time.
            c_2.g(getSelf())
                    .a(new FeedbackApi(""+ contentEditText.getText()))
                    .a(new a_2<ApiResponse<Void>>(getSelf()) {
                        @Override
                        public void a(ApiResponse<Void> result) {
                            showMessage("提交成功");
                            submitButton.j();
                        }
                    });
        });
    }
}
