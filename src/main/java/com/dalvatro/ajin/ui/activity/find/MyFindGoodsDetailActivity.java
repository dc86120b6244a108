/*
 * Reuses the goods detail screen for the user's own listings. start writes the same "id" extra,
 * and initData runs the parent fetch and then hides submitButton, which also happens on every
 * reload.
 */
package com.dalvatro.ajin.ui.activity.find;

import android.content.Context;
import android.content.Intent;
import android.view.View;


/**
 * 我的详情
 */
public class MyFindGoodsDetailActivity extends FindGoodsDetailActivity {

    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, MyFindGoodsDetailActivity.class);
        intent.putExtra("id", goodsId);
        d.e.a.d.a_2.b(intent);
    }


    @Override
    public void initData() {
        super.initData();
        submitButton.setVisibility(View.GONE);
    }
}
