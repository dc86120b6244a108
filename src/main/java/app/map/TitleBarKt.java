/*
 * Static helpers that read and change a host's TitleBar, taking the TitleBarHost as their first
 * argument. Each accessor fetches the bar through host.getTitleBar(). When that returns null it
 * does nothing, giving back null for icons and an empty string for titles. findTitleBar locates a
 * bar in a view tree depth first, and the click helpers are empty.
 */
package app.map;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hjq.bar.TitleBar;

public final class TitleBarKt {
    /**
     * Searches depth first in child order. For a group holding a FrameLayout that wraps a
     * TitleBar, followed by a direct TitleBar, the wrapped one is returned because the FrameLayout
     * comes first. Nested groups are searched through host.findTitleBar rather than this method,
     * so the host's own implementation controls the recursion. Returns null when no bar exists at
     * any depth.
     */
    public static TitleBar findTitleBar(TitleBarHost host, ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TitleBar) {
                return (TitleBar) childAt;
            }
            if (childAt instanceof ViewGroup) {
                TitleBar findTitleBar = host.findTitleBar((ViewGroup) childAt);
                if (findTitleBar != null) {
                    return findTitleBar;
                }
            }
        }
        return null;
    }

    /**
     * Left empty, so hosts that forward to these click helpers get no action.
     */
    public static void onLeftClick(TitleBarHost host, View view) {
    }

    public static void onRightClick(TitleBarHost host, View view) {
    }

    public static void onTitleBarClick(TitleBarHost host, View view) {
    }

    /**
     * Resolves the id through the bar's resources and then goes through
     * host.setTitle(CharSequence), so a host override of that method also sees resource titles.
     */
    public static void setTitle(TitleBarHost host, int i) {
        if (host.getTitleBar() != null) {
            host.setTitle(host.getTitleBar().getResources().getString(i));
        }
    }

    public static void setTitle(TitleBarHost host, CharSequence charSequence) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().a(charSequence);
        }
    }

    @Nullable
    public static Drawable getLeftIcon(TitleBarHost host) {
        if (host.getTitleBar() != null) {
            return host.getTitleBar().b();
        }
        return null;
    }

    public static void setLeftIcon(TitleBarHost host, Drawable drawable) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().b(drawable);
        }
    }

    public static void setLeftIconRes(TitleBarHost host, int i) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().l(i);
        }
    }

    @Nullable
    public static Drawable getRightIcon(TitleBarHost host) {
        if (host.getTitleBar() != null) {
            return host.getTitleBar().f();
        }
        return null;
    }

    public static void setRightIcon(TitleBarHost host, Drawable drawable) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().e(drawable);
        }
    }

    public static void setRightIconRes(TitleBarHost host, int i) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().n(i);
        }
    }

    /**
     * Gives an empty string, not null, when no bar exists.
     */
    public static CharSequence getLeftTitle(TitleBarHost host) {
        if (host.getTitleBar() != null) {
            return host.getTitleBar().c();
        }
        return "";
    }

    public static void setLeftTitleText(TitleBarHost host, CharSequence charSequence) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().b(charSequence);
        }
    }

    public static void setLeftTitleRes(TitleBarHost host, int i) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().g(i);
        }
    }

    public static CharSequence getRightTitle(TitleBarHost host) {
        if (host.getTitleBar() != null) {
            return host.getTitleBar().g();
        }
        return "";
    }

    public static void setRightTitleText(TitleBarHost host, CharSequence charSequence) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().c(charSequence);
        }
    }

    public static void setRightTitleRes(TitleBarHost host, int i) {
        if (host.getTitleBar() != null) {
            host.getTitleBar().e(i);
        }
    }
}
