package d.k.a;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for ImmersionBar (obfuscated as d.k.a.i_2): collects the status / navigation bar
 * settings of one activity and applies them to its window in {@link #l()}: a transparent status
 * bar that the content draws under, dark or light status bar icons and the navigation bar colour.
 * {@link #b(Activity, View[])} moves title views down by the status bar height.
 */
public final class i_2 {

    /** Views already moved down by {@link #b(Activity, View[])}, so a repeated call does nothing. */
    private static final Map<View, Boolean> PADDED = Collections.synchronizedMap(new WeakHashMap<>());

    private final Activity activity;
    private boolean darkFont;
    private int navigationBarColorRes;

    private i_2(Activity activity) {
        this.activity = activity;
    }

    /** Settings for an activity's window. */
    public static i_2 j(Activity activity) {
        return new i_2(activity);
    }

    /** Settings for the window of the activity a fragment is attached to. */
    public static i_2 k(Fragment fragment) {
        return new i_2(fragment.requireActivity());
    }

    /** Dark status bar icons (for a light status bar) when true. */
    public i_2 p(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /** Navigation bar colour, as a colour resource. */
    public i_2 h(int colorRes) {
        this.navigationBarColorRes = colorRes;
        return this;
    }

    /**
     * Automatic dark mode: where dark status bar icons can't be shown (before Android 6), the bar
     * is darkened by {@code alpha} instead. Every platform this runs on has dark icons, so there
     * is nothing to keep.
     */
    public i_2 a(boolean enable, float alpha) {
        return this;
    }

    /** Applies the settings to the window. */
    public void l() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
    }

    /**
     * Moves each view down by the status bar height (top padding, and height when it is fixed), so
     * a title bar sits below the transparent status bar. Each view is moved once.
     */
    public static void b(Activity activity, View[] views) {
        int statusBarHeight = statusBarHeight(activity.getResources());
        for (View view : views) {
            if (view == null || PADDED.containsKey(view)) {
                continue;
            }
            PADDED.put(view, Boolean.TRUE);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                view.setLayoutParams(params);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /** As {@link #b(Activity, View[])} for the activity a fragment is attached to. */
    public static void b(Fragment fragment, View[] views) {
        b(fragment.requireActivity(), views);
    }

    private static int statusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
