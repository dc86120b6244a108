package app.map.base;

import org.aspectj.lang.JoinPoint;
import k.b.c.b.a_2;

/**
 * 作用：地图定位权限申请切面实体代理
 */
public class LocationPermissionCall extends a_2 {

    public LocationPermissionCall(Object[] args) {
        super(args);
    }

    @Override
    public Object a(Object[] args) {
        // The order matches the args built in R0: the activity first, then the join point.
        Object[] state = this.a;
        AmapBaseActivity.bindMapListeners((AmapBaseActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

}
