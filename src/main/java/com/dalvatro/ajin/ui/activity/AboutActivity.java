/*
 * Shows a fixed about screen: B0 returns its layout resource, while D0 and G0 do nothing.
 */
package com.dalvatro.ajin.ui.activity;

import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;

/**
 *    desc   : 关于界面
 */
public final class AboutActivity extends BaseActivity {

    @Override
    public int B0() {
        return R.layout.about_activity;
    }

    @Override
    public void D0() {

    }
    
    @Override
    public void G0() {
    }


}
