package razerdp.basepopup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Stand-in for BasePopup's BasePopupWindow: shows its content view in a full-screen dialog over a
 * dimmed background, placed by gravity or under an anchor view. The app's popups use two
 * generations of obfuscated names: g/f(layout), f/d(color), u/t(gravity), b/findViewById.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND = 0x8f000000;
    private static final int FADE_DURATION = 300;

    private final Context context;
    private final Context inflateContext;
    private final FrameLayout root;
    private final Dialog dialog;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private boolean fadeEnable = true;
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        boolean inActivity = context instanceof Activity;
        // Outside an activity (the order service) the app's theme is lent for inflation.
        inflateContext = inActivity ? context : new ContextThemeWrapper(context, context.getApplicationInfo().theme);
        root = new FrameLayout(inflateContext);
        root.setBackground(new ColorDrawable(DEFAULT_BACKGROUND));
        root.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        dialog = new Dialog(inflateContext, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (backPressEnable) {
                    BasePopupWindow.this.dismiss();
                }
            }
        };
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            dismissing = false;
            onDismiss();
        });
        if (!inActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
    }

    /** The context the popup was made with (getContext). */
    public Context d() {
        return context;
    }

    /** Sets the content view from a layout (setContentView). */
    public void g(int layoutId) {
        View view = LayoutInflater.from(inflateContext).inflate(layoutId, root, false);
        // Clicks inside the content must not reach the background, which dismisses.
        view.setClickable(true);
        root.removeAllViews();
        root.addView(view);
        contentView = view;
        applyGravity(gravity, 0, 0);
    }

    /**
     * Sets the content view from a layout (setContentView). The older popups call f(0) after their
     * layout, which there clears the background as d(0) does; a layout id is never 0.
     */
    public void f(int layoutIdOrZero) {
        if (layoutIdOrZero == 0) {
            d(0);
        } else {
            g(layoutIdOrZero);
        }
    }

    /** Sets the background colour around the content; 0 leaves it clear (setBackgroundColor). */
    public BasePopupWindow d(int color) {
        root.setBackground(new ColorDrawable(color));
        return this;
    }

    /** Places the content by gravity, e.g. Gravity.BOTTOM (setPopupGravity). */
    public BasePopupWindow t(int gravity) {
        this.gravity = gravity;
        applyGravity(gravity, 0, 0);
        return this;
    }

    /** Places the content by gravity (setPopupGravity, older name). */
    public BasePopupWindow u(int gravity) {
        return t(gravity);
    }

    /** Whether a tap outside the content dismisses the popup (setOutSideDismiss). */
    public BasePopupWindow i(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /** Whether the back key dismisses the popup (setBackPressEnable). */
    public BasePopupWindow n(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
        return this;
    }

    /** Whether the background fades in on show (setPopupFadeEnable). */
    public BasePopupWindow c(boolean fadeEnable) {
        this.fadeEnable = fadeEnable;
        return this;
    }

    /** Finds a view in the content. */
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** Finds a view in the content (findViewById, older name). */
    public <T extends View> T b(int id) {
        return findViewById(id);
    }

    /** Sets the listener told when the popup has closed. */
    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /** Sets the listener told when the popup has closed (setOnDismissListener). */
    public BasePopupWindow b(OnDismissListener listener) {
        return setOnDismissListener(listener);
    }

    /** Shows the popup at its gravity (showPopupWindow). */
    public void P() {
        showPopupWindow();
    }

    /** Shows the popup at its gravity (showPopupWindow). */
    public void show() {
        showPopupWindow();
    }

    /** Shows the popup at its gravity. */
    public void showPopupWindow() {
        applyGravity(gravity, 0, 0);
        showDialog();
    }

    /** Shows the content just below the anchor view (showPopupWindow). */
    public void show(View anchor) {
        showPopupWindow(anchor);
    }

    /** Shows the content just below the anchor view, aligned with its left edge. */
    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        applyGravity(Gravity.TOP | Gravity.START, location[0], location[1] + anchor.getHeight());
        showDialog();
    }

    /** Closes the popup after its dismiss animation K(), if any (dismiss). */
    public void a() {
        dismiss();
    }

    /** Closes the popup after its dismiss animation K(), if any. */
    public void dismiss() {
        if (!dialog.isShowing() || dismissing) {
            return;
        }
        Animation animation = contentView == null ? null : K();
        if (animation == null) {
            dialog.dismiss();
            return;
        }
        dismissing = true;
        contentView.startAnimation(animation);
        root.postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, animation.getDuration());
    }

    /** Called once the popup has closed; tells the dismiss listener. */
    public void onDismiss() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /** The animation played on dismiss, or null (onCreateDismissAnimation). */
    public Animation K() {
        return null;
    }

    /** The animation played on show for content of this size, or null (onCreateShowAnimation). */
    public Animation c(int width, int height) {
        return null;
    }

    private void showDialog() {
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        if (fadeEnable) {
            ObjectAnimator.ofInt(root.getBackground(), "alpha", 0, 255).setDuration(FADE_DURATION).start();
        }
        if (contentView != null) {
            // Measured once the content is attached to the dialog's window (list layout managers
            // may need their RecyclerView attached to measure).
            contentView.post(() -> {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                contentView.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
                Animation animation = c(contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
                if (animation != null) {
                    contentView.startAnimation(animation);
                }
            });
        }
    }

    private void applyGravity(int gravity, int left, int top) {
        if (contentView == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        params.gravity = gravity;
        params.leftMargin = left;
        params.topMargin = top;
        contentView.setLayoutParams(params);
    }

    /** Listener told when the popup has closed. */
    public interface OnDismissListener {

        void onDismiss();
    }
}
