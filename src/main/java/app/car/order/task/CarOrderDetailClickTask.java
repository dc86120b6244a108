/*
 * Runs the intercepted click handling of CarOrderDetail_1Activity by calling previewSecurityAuth
 * with the activity, click listener and join point held in the closure's state array.
 */
package app.car.order.task;

import android.view.View;

import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_1Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知中调用被拦截的原方法，参数取自闭包保存的状态
 */
public class CarOrderDetailClickTask extends AroundClosure {
    public CarOrderDetailClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The arguments passed to run are ignored. state must hold the three objects in this
        // order, or the casts fail.
        CarOrderDetail_1Activity.previewSecurityAuth((CarOrderDetail_1Activity) state[0], (View.OnClickListener) state[1], (JoinPoint) state[2]);
        return null;
    }
}
