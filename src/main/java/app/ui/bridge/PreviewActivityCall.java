/*
 * AspectJ closure that calls PreviewActivity.bindViews with the captured activity from slot 0 and
 * the join point from slot 1. run ignores its own arguments and returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.PreviewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewActivityCall extends AroundClosure {
    public PreviewActivityCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PreviewActivity.bindViews((PreviewActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
