package d.l.d.j;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Stand-in for EasyHttp's request handler (obfuscated; the name d.l.d.j.e_2 is chosen here, the app only
 * names its implementation, RequestHandler): turns responses into results and errors into the ones shown.
 */
public interface e_2 {

    /** Turns the response of {@code api} into an object of {@code type}; throws to report a failure. */
    Object a(LifecycleOwner owner, c_2 api, Response response, Type type) throws Exception;

    /** Turns any failure of {@code api} into the exception handed to the callback. */
    Exception a(LifecycleOwner owner, c_2 api, Exception e);
}
