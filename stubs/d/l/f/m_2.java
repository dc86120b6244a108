package d.l.f;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hjq.toast.config.IToastInterceptor;

import d.l.f.o.c_2;

/**
 * Stand-in for the toast library's ToastUtils (obfuscated as d.l.f.m_2): shows texts as real
 * {@link Toast}s drawn in the style given at {@link #a(Application, c_2)}, on the main thread,
 * after asking the interceptor. Empty texts show nothing; longer texts stay longer.
 */
public final class m_2 {

    private static Application application;
    private static c_2 style;
    private static IToastInterceptor interceptor;

    private m_2() {
    }

    /** Sets up the toasts for the application with a style. */
    public static void a(Application app, c_2 toastStyle) {
        application = app;
        style = toastStyle;
    }

    /** Sets the interceptor that may drop a toast before it is shown. */
    public static void a(IToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    /** Shows a string resource. */
    public static void b(int id) {
        a(app().getResources().getText(id));
    }

    /** Shows an object's text (its toString, "null" for null). */
    public static void b(Object object) {
        a(object != null ? object.toString() : "null");
    }

    /** Shows a text. */
    public static void a(CharSequence text) {
        app();
        if (TextUtils.isEmpty(text) || interceptor != null && interceptor.intercept(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
        }
    }

    private static Application app() {
        if (application == null) {
            throw new IllegalStateException("toasts are not set up: call m_2.a(application, style) first");
        }
        return application;
    }

    private static void show(CharSequence text) {
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(application, text, duration);
        if (style != null) {
            toast.setView(style.createView(application, text));
        }
        toast.show();
    }
}
