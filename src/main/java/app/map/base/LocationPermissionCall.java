/*
 * Holds the activity and join point as AspectJ around-closure state; run passes both to
 * AmapBaseActivity.bindMapListeners and returns null.
 */
package app.map.base;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 作用：地图定位权限申请切面实体代理
 */
public class LocationPermissionCall extends AroundClosure {

    public LocationPermissionCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AmapBaseActivity.bindMapListeners((AmapBaseActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

}
