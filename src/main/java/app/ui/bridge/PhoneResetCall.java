/*
 * AspectJ closure that replays PhoneResetActivity.startPhoneReset. The constructor's array must
 * hold a Context, a String and a JoinPoint in slots 0 to 2, or the casts in run fail.
 */
package app.ui.bridge;

import android.content.Context;

import com.dalvatro.ajin.ui.activity.PhoneResetActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneResetCall extends AroundClosure {
    public PhoneResetCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhoneResetActivity.startPhoneReset((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
