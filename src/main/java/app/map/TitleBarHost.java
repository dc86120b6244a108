/*
 * Contract for screens that own a TitleBar, adding title, icon and click accessors on top of c_2.
 * TitleBarKt holds static versions of most of these methods. They take the host as their first
 * argument and do nothing when getTitleBar returns null.
 */
package app.map;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.TitleBar;

import d.l.a.c_2;

public interface TitleBarHost extends c_2 {

    CharSequence getLeftTitle();

    @Nullable
    TitleBar getTitleBar();

    CharSequence getRightTitle();

    /**
     * TitleBarKt.findTitleBar recurses through this method, so each implementation decides how
     * nested groups are searched.
     */
    TitleBar findTitleBar(ViewGroup viewGroup);

    void setLeftIcon(Drawable drawable);

    void setLeftIconRes(int i);

    void setLeftTitleRes(int i);

    void setLeftTitleText(CharSequence charSequence);

    void setRightIcon(Drawable drawable);

    void setRightIconRes(int i);

    void setRightTitleRes(int i);

    void setRightTitleText(CharSequence charSequence);

    @Nullable
    Drawable getLeftIcon();

    @Nullable
    Drawable getRightIcon();

    @Override
    void a(View view);

    @Override
    void onLeftClick(View view);

    @Override
    void onRightClick(View view);

    void setTitle(@StringRes int i);

    void setTitle(CharSequence charSequence);
    void setTitleBarView(View view);
}
