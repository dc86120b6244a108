/*
 * Reuses the screen inherited from TrailerDetailActivity and hides the view find_trailer_6_sub
 * after the parent's initData runs. start shows a toast and returns when the id is null or empty.
 * Otherwise it passes an intent with the "id" extra to d.e.a.d.a_2.b.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalvatro.ajin.R;

import com.blankj.utilcode.util.ToastUtils;


public class MyTrailerDetailActivity_2 extends TrailerDetailActivity {

    public static void start(Context context,String goodId) {
        if (TextUtils.isEmpty(goodId)) {
            ToastUtils.c("未传入相关id");
            return;
        }
        Intent intent = new Intent(context, MyTrailerDetailActivity_2.class);
        intent.putExtra("id", goodId);
        d.e.a.d.a_2.b(intent);
    }

    @Override
    public void initData() {
        super.initData();
        findViewById(R.id.find_trailer_6_sub).setVisibility(View.GONE);
    }
}
