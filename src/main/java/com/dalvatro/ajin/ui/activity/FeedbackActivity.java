package com.dalvatro.ajin.ui.activity;

import android.text.TextUtils;

import com.hjq.widget.view.SubmitButton;
import com.ruffian.library.widget.REditText;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.action.ActivityActions;
import com.dalvatro.ajin.app.AppActivity;
import com.dalvatro.ajin.http.model.HttpData;
import com.dalvatro.ajin.http.request.FeedbackApi;

import d.k.d.c_2;
import d.k.d.m.a_2;

/**
 *    desc   : 意见反馈
 */
public class FeedbackActivity extends AppActivity implements ActivityActions {

    private REditText contentEditText;
    private SubmitButton submitButton;

    @Override
    public int S() {
        return R.layout.feed_back_activity;
    }

    @Override
    public void X() {
        contentEditText = findViewById(R.id.feed_back_1_content);
        submitButton = findViewById(R.id.feed_back_2_submit);
    }

    @Override
    public void U() {
        submitButton.setOnClickListener(v -> {
            // Null or empty text stops here before any request, and the field's hint is passed on
            // as the prompt.
            if(TextUtils.isEmpty(contentEditText.getText())){
                b(contentEditText.getHint());
                return;
            }
            // Prefixing "" turns the Editable into a String. The check above means it is never
            // empty here.
            c_2.g(getAppActivity())
                    .a(new FeedbackApi(""+ contentEditText.getText()))
                    .a(new a_2<HttpData<Void>>(getAppActivity()) {
                        @Override
                        public void a(HttpData<Void> result) {
                            // This runs only for a successful result, so the message never shows
                            // for a failed request.
                            showSucceedMessage(getAppActivity(),"提交成功");
                            submitButton.j();
                        }
                    });
        });
    }
}
