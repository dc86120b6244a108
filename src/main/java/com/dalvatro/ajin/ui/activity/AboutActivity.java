package com.dalvatro.ajin.ui.activity;

import com.dalvatro.ajin.R;

import app.shared.core.activity.AppActivity;

/**
 *    desc   : 关于界面
 */
public final class AboutActivity extends AppActivity {

    /**
     * Only the layout is supplied; this screen binds and initialises nothing.
     */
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
