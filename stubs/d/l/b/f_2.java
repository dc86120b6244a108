package d.l.b;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.hjq.base.BaseDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the com.hjq.base UI library's BaseDialog under its obfuscated name d.l.b.f_2: the
 * dialog with dismiss listeners ({@link k_2}), and its builder {@link b_2} under the obfuscated
 * member names the app calls (the work is done by com.hjq.base.BaseDialog.Builder).
 */
public class f_2 extends BaseDialog {

    /** Told when the dialog is dismissed. */
    public interface k_2 {
        void a(f_2 dialog);
    }

    private final Map<k_2, DialogInterface.OnDismissListener> dismissListeners = new HashMap<>();

    public f_2(@NonNull Context context) {
        super(context);
    }

    /** Adds a dismiss listener. */
    public void a(k_2 listener) {
        DialogInterface.OnDismissListener wrapper = dialog -> listener.a(this);
        dismissListeners.put(listener, wrapper);
        addDismissListener(wrapper);
    }

    /** Removes a dismiss listener added with {@link #a(k_2)}. */
    public void b(k_2 listener) {
        DialogInterface.OnDismissListener wrapper = dismissListeners.remove(listener);
        if (wrapper != null) {
            removeDismissListener(wrapper);
        }
    }

    /** The builder under its obfuscated member names. */
    public static class b_2<B extends b_2<?>> extends Builder<B> {

        public b_2(@NonNull Context context) {
            super(context);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return new f_2(context);
        }

        /** Inflates the layout as content view. */
        public B d(@LayoutRes int id) {
            return setContentView(id);
        }

        /** Sets the window gravity. */
        public B f(int gravity) {
            return setGravity(gravity);
        }

        /** Sets whether back and outside touches cancel the dialog. */
        public B b(boolean cancelable) {
            return setCancelable(cancelable);
        }

        @Override
        public f_2 create() {
            return (f_2) super.create();
        }

        /** Creates the dialog. */
        public f_2 a() {
            return create();
        }

        @Override
        public f_2 show() {
            return (f_2) super.show();
        }

        /** Shows the dialog, creating it first if needed. */
        public f_2 g() {
            return show();
        }

        /** Dismisses the dialog. */
        public void b() {
            dismiss();
        }

        @Override
        public f_2 getDialog() {
            return (f_2) super.getDialog();
        }

        /** The dialog, or null before it is created. */
        public f_2 d() {
            return getDialog();
        }

        /** Runs r on the main thread after the delay, unless the dialog is dismissed first. */
        public boolean b(Runnable r, long delayMillis) {
            return postDelayed(r, delayMillis);
        }
    }
}
