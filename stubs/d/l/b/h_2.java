package d.l.b;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 * Stand-in for the com.hjq.base UI library's BasePopupWindow under its obfuscated name d.l.b.h_2:
 * a PopupWindow, and its builder {@link b_2} that takes a content view, gravity and animation and
 * makes the popup from them.
 */
public class h_2 extends PopupWindow {

    public h_2(@NonNull Context context) {
        super(context);
    }

    /** Builds a popup window around a content view. */
    public static class b_2<B extends b_2<?>> {

        private final Context context;
        private h_2 popupWindow;
        private View contentView;
        private int gravity = Gravity.NO_GRAVITY;
        private int animStyle;

        public b_2(@NonNull Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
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

        /** Sets the content view. */
        public B a(View view) {
            contentView = view;
            if (popupWindow != null) {
                popupWindow.setContentView(view);
            }
            return self();
        }

        /** Inflates the layout as content view. */
        public B c(@LayoutRes int id) {
            return a(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
        }

        /** Sets the gravity the popup is shown with. */
        public B d(int gravity) {
            this.gravity = gravity;
            return self();
        }

        /** Sets the window animation style; 0 keeps the default. */
        public B b(@StyleRes int id) {
            animStyle = id;
            if (popupWindow != null && id != 0) {
                popupWindow.setAnimationStyle(id);
            }
            return self();
        }

        /** The popup window, made from the builder's settings on first use. */
        public h_2 d() {
            if (popupWindow == null) {
                popupWindow = new h_2(context);
                popupWindow.setContentView(contentView);
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                if (animStyle != 0) {
                    popupWindow.setAnimationStyle(animStyle);
                }
            }
            return popupWindow;
        }

        /** Dismisses the popup. */
        public void b() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }
}
