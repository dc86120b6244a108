package com.hjq.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.hjq.base UI library's BaseDialog under its real name (its obfuscated
 * spellings d.l.b.f_2 and d.k.b.f_2 extend it): an AppCompat dialog, and the Builder that inflates
 * the content view, finds views in it, and creates and shows the dialog with the gravity, animation
 * and cancelable flag set on it.
 */
public class BaseDialog extends AppCompatDialog {

    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(@NonNull Context context) {
        super(context, 0);
        super.setOnDismissListener(dialog -> {
            for (DialogInterface.OnDismissListener listener : new ArrayList<>(dismissListeners)) {
                listener.onDismiss(dialog);
            }
        });
    }

    /** Adds a listener told when the dialog is dismissed; unlike setOnDismissListener, several may be set. */
    protected void addDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    protected void removeDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListeners.remove(listener);
    }

    /** Builds a dialog around a content view. */
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private static final Handler HANDLER = new Handler(Looper.getMainLooper());

        private final Context context;
        private BaseDialog dialog;
        private View contentView;
        private int gravity = Gravity.NO_GRAVITY;
        private int animStyle;
        private boolean cancelable = true;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        protected final B self() {
            return (B) this;
        }

        /** Inflates the layout as content view, so that its views can be looked up at once. */
        public B setContentView(@LayoutRes int id) {
            return setContentView(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        public B setContentView(View view) {
            contentView = view;
            if (dialog != null) {
                dialog.setContentView(view);
            }
            return self();
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            if (dialog != null) {
                dialog.getWindow().setGravity(gravity);
            }
            return self();
        }

        /** The window animation style; 0 keeps the theme's. */
        public B setAnimStyle(@StyleRes int id) {
            animStyle = id;
            if (dialog != null && id != 0) {
                dialog.getWindow().setWindowAnimations(id);
            }
            return self();
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return self();
        }

        /** Makes the dialog object; the obfuscated builders make their own dialog class. */
        protected BaseDialog createDialog(Context context) {
            return new BaseDialog(context);
        }

        /** Creates the dialog with the settings made so far. */
        public BaseDialog create() {
            if (contentView == null) {
                throw new IllegalArgumentException("the dialog has no content view");
            }
            dialog = createDialog(context);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // The content layouts draw their own background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(gravity);
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
            }
            // Runnables posted through this builder die with the dialog.
            dialog.addDismissListener(d -> HANDLER.removeCallbacksAndMessages(this));
            return dialog;
        }

        /** Shows the dialog, creating it first if needed. */
        public BaseDialog show() {
            if (dialog == null) {
                create();
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        /** The dialog, or null before it is created. */
        public BaseDialog getDialog() {
            return dialog;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public Context getContext() {
            return context;
        }

        public Resources getResources() {
            return context.getResources();
        }

        public String getString(@StringRes int id) {
            return context.getString(id);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(@IdRes int id) {
            if (contentView == null) {
                throw new IllegalStateException("set the content view first");
            }
            return (V) contentView.findViewById(id);
        }

        /** Runs r on the main thread after the delay, unless the dialog is dismissed first. */
        public boolean postDelayed(Runnable r, long delayMillis) {
            return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
        }

        @Override
        public void onClick(View view) {
        }
    }
}
