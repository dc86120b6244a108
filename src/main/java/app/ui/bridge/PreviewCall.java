/*
 * AspectJ closure that replays PreviewActivity.launchForResult. The captured state must be ordered
 * d_2, String, OnFaceListener, JoinPoint, since run casts each slot by position and ignores its
 * parameter.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.PreviewActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewCall extends AroundClosure {
    public PreviewCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PreviewActivity.launchForResult((d_2) state[0], (String) state[1], (PreviewActivity.OnFaceListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
