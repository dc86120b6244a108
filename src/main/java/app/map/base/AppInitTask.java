package app.map.base;

import com.dalvatro.ajin.app.AppApplication;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the advised application body with the application and join point held in the closure state.
 */
public class AppInitTask extends AroundClosure {
    @Override
    public Object run(Object[] tag){
        // Expects state[0] to be the AppApplication and state[1] the join point. The tag argument
        // is unused.
        Object[] state = this.state;
        AppApplication.onCreateBody(((AppApplication) state[0]), ((JoinPoint) state[1]));
        return null;
    }

    public AppInitTask(Object[] state) {
        super(state);
    }
}
