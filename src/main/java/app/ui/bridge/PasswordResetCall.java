/*
 * AspectJ closure that replays PasswordResetActivity.startPasswordReset. The array captured at
 * construction must hold a Context, two Strings and a JoinPoint in that order, because run casts
 * each slot by position and ignores its own arguments.
 */
package app.ui.bridge;

import android.content.Context;

import com.dalvatro.ajin.ui.activity.PasswordResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordResetCall extends AroundClosure {
    public PasswordResetCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PasswordResetActivity.startPasswordReset((Context) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
