package app.car.order.task;

import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;

/**
 * Only inflates its layout. initView and initData do nothing.
 */
public class UpdatePhoneActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.update_phone_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
