/*
 * AspectJ closure that replays LoginActivity.handleLogin. run ignores its own arguments, casts
 * state slot 0 (captured at construction) to JoinPoint, and returns null.
 */
package app.ui.bridge;

import com.dalvatro.ajin.ui.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginCall extends AroundClosure {
    public LoginCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        LoginActivity.handleLogin((JoinPoint) this.state[0]);
        return null;
    }
}
