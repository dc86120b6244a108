/*
 * AspectJ closure that replays CitySelectActivity.launchForResult from captured state laid out as
 * d_2, OnCitySelectListener, JoinPoint. The parameter of run is unused and null is returned.
 */
package app.ui.handler.car;

import com.dalvatro.ajin.ui.activity.car.CitySelectActivity;

import d.l.b.d_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CitySelectCall extends AroundClosure {
    public CitySelectCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CitySelectActivity.launchForResult((d_2) state[0], (CitySelectActivity.OnCitySelectListener) state[1], (JoinPoint) state[2]);
        return null;
    }
}
