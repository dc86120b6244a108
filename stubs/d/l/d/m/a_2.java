package d.l.d.m;

import okhttp3.Call;

/**
 * Stand-in for EasyHttp's HttpCallback (obfuscated as d.l.d.m.a_2): subclassed with the result type as its type
 * argument, which is what the response is parsed into. Whatever a subclass does not override goes on to the
 * listener given (the screen, which shows the loading dialog and error toasts); a null listener hears nothing.
 */
public class a_2<T> implements e_2<T> {

    private final e_2 listener;

    public a_2(e_2 listener) {
        this.listener = listener;
    }

    @Override
    public void a(Call call) {
        if (listener != null) {
            listener.a(call);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(T result) {
        if (listener != null) {
            listener.a((Object) result);
        }
    }

    @Override
    public void a(Exception e) {
        if (listener != null) {
            listener.a(e);
        }
    }

    @Override
    public void b(Call call) {
        if (listener != null) {
            listener.b(call);
        }
    }
}
