package d.e.a.d;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for AndroidUtilCode's ThreadUtils (obfuscated as d.e.a.d.j1). Repeating tasks are timed
 * on the main looper and their bodies run there too: every task body in the app only enqueues a
 * request, and the main looper keeps them in step with Robolectric's clock.
 */
public final class j1 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private j1() {
    }

    /** Whether the caller runs on the main thread (isMainThread). */
    public static boolean j() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs on the main thread: at once when already there, else posted (runOnUiThread). */
    public static void a(Runnable runnable) {
        if (j()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs on the main thread after the delay (runOnUiThreadDelayed). */
    public static void a(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Runs the task now and then once every period until cancelled (executeBySingleAtFixRate). */
    public static <T> void g(g_2<T> task, long period, TimeUnit unit) {
        task.cancelled = false;
        task.periodMillis = unit.toMillis(period);
        MAIN.removeCallbacks(task);
        MAIN.post(task);
    }

    /** Stops the task's further runs and calls its e(); null is ignored (cancel). */
    public static void a(g_2 task) {
        if (task == null || task.cancelled) {
            return;
        }
        task.cancelled = true;
        MAIN.removeCallbacks(task);
        task.e();
    }

    /** A task: b() does the work, a(result) or a(error) receives its outcome (ThreadUtils.Task). */
    public abstract static class g_2<T> implements Runnable {

        private volatile boolean cancelled;
        private long periodMillis;

        /** The work (doInBackground). */
        public abstract T b() throws Throwable;

        /** Receives the work's result (onSuccess). */
        public abstract void a(T result);

        /** Called when the task is cancelled (onCancel). */
        public abstract void e();

        /** Receives the work's failure (onFail). */
        public abstract void a(Throwable t);

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            T result = null;
            Throwable failure = null;
            try {
                result = b();
            } catch (Throwable t) {
                failure = t;
            }
            if (failure != null) {
                a(failure);
            } else {
                a(result);
            }
            if (!cancelled && periodMillis > 0) {
                MAIN.postDelayed(this, periodMillis);
            }
        }
    }
}
