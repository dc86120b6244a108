/*
 * Activity that only supplies the copy_activity layout id to BaseActivity and leaves both init
 * hooks empty.
 */
package app.ui.bridge;

import com.dalvatro.ajin.R;

import app.map.base.BaseActivity;

public final class CopyPage extends BaseActivity {
  @Override
  public int getLayoutId() {
    return R.layout.copy_activity;
  }

  @Override
  public void initView() {


  }

  @Override
  public void initData() {

  }

}
