/*
 * AspectJ closure that replays CarBannerelectActivity.launchActivity from the state captured at
 * construction: slot 0 a d_2, slot 1 an OnCarBannerListener, slot 2 the JoinPoint. run returns
 * null.
 */
package app.ui.handler.car;

import com.dalvatro.ajin.ui.activity.car.CarBannerelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarBannerCall extends AroundClosure {
    public CarBannerCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CarBannerelectActivity.launchActivity((d_2) state[0], (CarBannerelectActivity.OnCarBannerListener) state[1], (JoinPoint) state[2]);
        return null;
    }
}
