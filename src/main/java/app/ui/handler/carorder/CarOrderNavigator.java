/*
 * Keeps a fixed list of car order screen classes. Given one class to keep, it passes every other
 * class in the list to a_2.a. Order screens reach this through CarOrderTarget.finishActivity.
 */
package app.ui.handler.carorder;

import android.app.Activity;

import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_1Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_2Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_3Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_4Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_5Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrderDetail_CloseActivity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrder_2Activity;
import com.dalvatro.ajin.ui.activity.car.order.CarOrder_3LookForActivity;

import d.e.a.d.a_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class CarOrderNavigator {
    // Finishes every car order screen except the given one
    public static void finishOrderActivitiesExcept(CarOrderTarget target, Class cls) {
        // The list holds eight classes. Screens outside it are never passed on, so a new order
        // screen must be added here to be included.
        ArrayList orderActivities = new ArrayList();
        orderActivities.add(CarOrder_2Activity.class);
        orderActivities.add(CarOrder_3LookForActivity.class);
        orderActivities.add(CarOrderDetail_1Activity.class);
        orderActivities.add(CarOrderDetail_2Activity.class);
        orderActivities.add(CarOrderDetail_3Activity.class);
        orderActivities.add(CarOrderDetail_4Activity.class);
        orderActivities.add(CarOrderDetail_5Activity.class);
        orderActivities.add(CarOrderDetail_CloseActivity.class);
        Iterator iterator = orderActivities.iterator();
        while (iterator.hasNext()) {
            Class<? extends Activity> activityClass = (Class) iterator.next();
            // A null cls keeps nothing, so all eight classes are passed on. Otherwise equals
            // matches the exact class: for CarOrderDetail_3Activity the other seven go to a_2.a,
            // while a subclass of a listed class matches none and all eight go.
            if (cls == null || !cls.equals(activityClass)) {
                a_2.a(activityClass);
            }
        }
    }
}
