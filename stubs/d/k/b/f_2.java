package d.k.b;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.hjq.base.BaseDialog;

/**
 * Stand-in for the com.hjq.base UI library's BaseDialog under its second obfuscated name
 * d.k.b.f_2, with its builder {@link b_2} and view click listener {@link i_2}; the work is done by
 * com.hjq.base.BaseDialog.Builder.
 */
public class f_2 extends BaseDialog {

    /** Told when a view of the dialog is clicked. */
    public interface i_2 {
        void a(f_2 dialog, View view);
    }

    public f_2(@NonNull Context context) {
        super(context);
    }

    /** The builder under its second set of obfuscated member names. */
    public static class b_2<B extends b_2<?>> extends Builder<B> {

        public b_2(@NonNull Context context) {
            super(context);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return new f_2(context);
        }

        /** Inflates the layout as content view. */
        public B c(@LayoutRes int id) {
            return setContentView(id);
        }

        /** Sets the window animation style. */
        public B b(@StyleRes int id) {
            return setAnimStyle(id);
        }

        /** Calls the listener with the dialog when the view with this id is clicked. */
        public B a(@IdRes int id, i_2 listener) {
            findViewById(id).setOnClickListener(view -> listener.a((f_2) getDialog(), view));
            return self();
        }

        @Override
        public f_2 show() {
            return (f_2) super.show();
        }

        /** Shows the dialog, creating it first if needed. */
        public f_2 g() {
            return show();
        }
    }
}
