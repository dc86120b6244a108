package app.ui.handler.widget;

import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;

/**
 * Supplies only the layout; initData and initView add no behavior.
 */
public class AddActingBase extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.add_acting_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }
}
