package app.pack.location;

import com.dalvatro.ajin.ui.activity.pack.PackAmpsSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Deferred call to PackAmpsSelectActivity.startForAddress, using arguments captured when the task
 * was built.
 */
public class SelectAddressTask extends AroundClosure {
    public SelectAddressTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured array, not the argument to run. Its order is activity, listener, join
        // point.
        Object[] state = this.state;
        d.l.b.d_2 activity = ((d.l.b.d_2) state[0]);
        PackAmpsSelectActivity.OnAddressListener addressListener = (PackAmpsSelectActivity.OnAddressListener) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        PackAmpsSelectActivity.startForAddress(activity, addressListener, joinPoint);
        return null;
    }
}
