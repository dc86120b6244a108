/*
 * Adds title-bar and immersion status-bar handling on top of BaseFragment. The title bar is
 * searched for in the fragment's root view and cached in titleBar, and the TitleBarHost methods
 * delegate to TitleBarKt helpers. onViewCreated passes the fragment to the bar's a() method. When
 * isImmersionEnabled() is true, onViewCreated also passes the bar to i_2.b and calls l() on a
 * lazily built i_2 object, and onResume calls l() again. Here isImmersionEnabled() returns false,
 * so subclasses must opt in.
 */
package app.map.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.TitleBar;

import app.map.TitleBarHost;
import app.map.TitleBarKt;
import d.k.a.i_2;

public abstract class TitleBarFragment<A extends BaseActivity> extends BaseFragment<A>
         implements TitleBarHost {

    @Override
    public CharSequence getLeftTitle() {
      return TitleBarKt.getLeftTitle(this);
    }

    @Override
    public void onLeftClick(View v) {
        TitleBarKt.onTitleBarClick(this, v);
    }

    @Override
    public void a(View v) {
        TitleBarKt.onTitleBarClick(this, v);
    }

    @Override
    public void onRightClick(View v) {
        TitleBarKt.onLeftClick(this, v);
    }

    @Override
    public void setTitle(@StringRes int title) {
        TitleBarKt.setTitle(this, title);
    }

    @Override
    public void setTitle(CharSequence title) {
        TitleBarKt.setRightTitleText(this, title);
    }

    @Override
    public void setLeftTitleText(CharSequence left) {
        TitleBarKt.setTitle(this, left);
    }

    @Override
    public void setLeftTitleRes(int left) {
        TitleBarKt.setLeftTitleRes(this, left);
    }

    @Override
    public void setRightTitleText(CharSequence right) {
        TitleBarKt.setLeftTitleText(this, right);
    }

    @Override
    public void setRightTitleRes(int right) {
        TitleBarKt.setLeftIconRes(this, right);
    }

    @Override
    public CharSequence getRightTitle() {
        return TitleBarKt.getRightTitle(this);
    }

    @Override
    public void setLeftIcon(Drawable left) {
        TitleBarKt.setLeftIcon(this, left);
    }

    @Override
    public void setLeftIconRes(int left) {
        TitleBarKt.setRightTitleRes(this, left);
    }

    @Nullable
    @Override
    public Drawable getLeftIcon() {
        return TitleBarKt.getRightIcon(this);
    }

    @Override
    public void setRightIcon(Drawable right) {
        TitleBarKt.setRightIcon(this, right);
    }


    @Override
    public void setRightIconRes(int right) {
        TitleBarKt.setLeftTitleRes(this, right);
    }

    @Nullable
    @Override
    public Drawable getRightIcon() {
        return TitleBarKt.getLeftIcon(this);
    }

    @Override
    public TitleBar findTitleBar(ViewGroup findView) {
        return TitleBarKt.findTitleBar(this, findView);
    }

    /**
     * 获取标题栏
     */
    @Override
    @Nullable
    public TitleBar getTitleBar() {
        // The cached bar is reused only while it is non-null and p() returns true; otherwise it is
        // looked up again in the root view. Before onCreateView returns a view, getView() is null
        // and that null is what the lookup receives.
        if (titleBar == null ||  !p()) {
            titleBar = findTitleBar(((ViewGroup) getView()));
        }
        return titleBar;
    }

    @Override
    public void setTitleBarView(View titleBarView) {
        TitleBarKt.onRightClick(this, titleBarView);
    }

    /**
     * Filled lazily by getTitleBar().
     */
    public TitleBar titleBar;

    @Override
    public void onResume() {
        super.onResume();
        // Skipped by default, because isImmersionEnabled() returns false.
        if (isImmersionEnabled()) {
            getImmersionBar().l();
        }
    }

    public boolean isImmersionEnabled() {
        // Every immersion step in onResume and onViewCreated depends on this, so subclasses
        // override it to turn those steps on.
        return  false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With immersion off, only the getTitleBar().a(this) step below runs. Each getTitleBar()
        // call goes through the cache.
        if (isImmersionEnabled() && getTitleBar() != null) {
            i_2.b(this, new View[]{getTitleBar()});
        }
        if (getTitleBar() != null) {
            getTitleBar().a(this);
        }

        if (isImmersionEnabled()) {
            getImmersionBar().l();
        }
    }

    /**
     * Filled on the first call to getImmersionBar().
     */
    public i_2 immersionBar;

    @NonNull
    public i_2 createImmersionBar() {
        // Built from isStatusBarDarkFont(), the platform white colour resource, and the arguments
        // true and 0.2f.
        return i_2.k(this)
                .p(isStatusBarDarkFont())
                .h(android.R.color.white)
                .a(true, 0.2f);
    }

    @NonNull
    public i_2 getImmersionBar() {
        if (immersionBar == null) {
            // Created once and then reused, so isStatusBarDarkFont() is read only when the object
            // is first built; later changes in the activity are not picked up.
            immersionBar = createImmersionBar();
        }
        return immersionBar;
    }

    /**
     * 是否使用黑色状态栏字体
     */
    public boolean isStatusBarDarkFont() {
        // Reads the host activity's isLightStatusBar(). The cast requires h() to return a
        // BaseActivity, and a null result would throw here.
        return ((BaseActivity) h()).isLightStatusBar();
    }
}
