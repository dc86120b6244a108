/*
 * Screen that lets the user switch StatusLayout between its states by hand: the title bar's right
 * button opens a four-item choice dialog, and the chosen index picks loading, error, empty or
 * content. getStatusLayout exposes the layout found in initView to the BaseActivity status methods
 * used in handleItemChosen.
 */
package com.dalvatro.ajin.ui.activity;

import android.view.View;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.widget.StatusLayout;

import java.util.Arrays;

import app.map.base.BaseActivity;
import app.ui.bridge.StatusListener;
import app.ui.dialog.ChoiceDialog;

import d.l.b.f_2;

/**
 * 状态布局：标题栏右侧选择一种状态（加载中、请求错误、空数据、内容）显示出来
 */
public final class StatusActivity extends BaseActivity {

    public StatusLayout statusLayout;

    @Override
    public int getLayoutId() {
        return R.layout.status_activity;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.status_layout);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onRightClick(View view) {
        // The order of this list is the index mapping handleItemChosen relies on.
        new ChoiceDialog.Builder(this).setList(Arrays.asList("加载中", "请求错误", "空数据提示", "显示内容"))
                .setListener(new StatusListener(this)).show();
    }

    /** Shows the chosen state; a retry from the error state goes back to loading. */
    public void handleItemChosen(f_2 dialog, int index, Object data) {
        if (index == 0) {
            // Index 0 goes through onRetry, the same path the error state's retry button takes.
            onRetry();
        } else if (index == 1) {
            showErrorStatus(v -> onRetry());
        } else if (index == 2) {
            showEmpty();
        } else {
            // Every index from 3 up shows the content.
            hideStatus();
        }
    }
}
