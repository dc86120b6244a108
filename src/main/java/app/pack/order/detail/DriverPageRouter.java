/*
 * Passes each of six driver-flow Activity classes, except one, to d.e.a.d.a_2.a in a fixed list
 * order.
 */
package app.pack.order.detail;

import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_1Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_2Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_3Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_4Activity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_4_inputActivity;
import com.dalvatro.ajin.ui.activity.pack.driver.PackDriver_5CompleteOrderActivity;

import java.util.ArrayList;
import java.util.List;

public final class DriverPageRouter {
    public final static void finishDriverPagesExcept(DriverPageCallback callback, Class nowWorkActivity) {
        List<Class> allActivity = new ArrayList<>();
        // List order sets the call order; the _4_input page is handled before the _4 page.
        allActivity.add(PackDriver_1Activity.class);
        allActivity.add(PackDriver_2Activity.class);
        allActivity.add(PackDriver_3Activity.class);
        allActivity.add(PackDriver_4_inputActivity.class);
        allActivity.add(PackDriver_4Activity.class);
        allActivity.add(PackDriver_5CompleteOrderActivity.class);

        for (Class clazz : allActivity) {
            // Only the class equal to nowWorkActivity is skipped. When nowWorkActivity is null,
            // the first test is false and clazz.equals(null) is false, so all six classes are
            // passed on.
            if (null != nowWorkActivity && nowWorkActivity.equals(clazz) || clazz.equals(nowWorkActivity)) {
                continue;
            }
            d.e.a.d.a_2.a(clazz);
        }
    }


}
