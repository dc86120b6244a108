/*
 * Passes each of six pack-flow Activity classes to d.e.a.d.a_2.a in list order. The one equal to
 * nowWorkActivity is skipped.
 */
package app.pack.order.detail;

import com.dalvatro.ajin.ui.activity.pack.Pack_2InfoAddActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_3Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_3_1Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_4Activity;
import com.dalvatro.ajin.ui.activity.pack.Pack_5CompleteOrderActivity;
import com.dalvatro.ajin.ui.activity.pack.Pack_6CloseActivity;

import java.util.ArrayList;
import java.util.List;

public final class PackPageRouter {
    public final static void finishPackPagesExcept(PackPageCallback callback, Class nowWorkActivity) {
        List<Class> allActivity = new ArrayList<>();
        allActivity.add(Pack_2InfoAddActivity.class);
        // Pack_3_1Activity is handled before Pack_3Activity, following the list order.
        allActivity.add(Pack_3_1Activity.class);
        allActivity.add(Pack_3Activity.class);
        allActivity.add(Pack_4Activity.class);
        allActivity.add(Pack_5CompleteOrderActivity.class);
        allActivity.add(Pack_6CloseActivity.class);

        for (Class clazz : allActivity) {
            // A null nowWorkActivity matches no class, so all six are passed on.
            if (null != nowWorkActivity && nowWorkActivity.equals(clazz)) {
                continue;
            }
            d.e.a.d.a_2.a(clazz);
        }
    }

}
