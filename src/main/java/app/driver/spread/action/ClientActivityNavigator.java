/*
 * Holds a fixed list of eight client activity classes and hands each one, except an optional class
 * to keep, to a helper. ActivityLauncher.finishActivity calls in here with its own class argument.
 */
package app.driver.spread.action;

import com.dalvatro.ajin.ui.activity.main.Client_2Confirm;
import com.dalvatro.ajin.ui.activity.main.Client_3WaitServise;
import com.dalvatro.ajin.ui.activity.main.Client_3_1Activity;
import com.dalvatro.ajin.ui.activity.main.Client_4YaoqingActivity;
import com.dalvatro.ajin.ui.activity.main.Client_5Activity;
import com.dalvatro.ajin.ui.activity.main.Client_6Activity;
import com.dalvatro.ajin.ui.activity.main.Client_7FinishOrderActivity;
import com.dalvatro.ajin.ui.activity.main.Client_CloseActivity;

import java.util.ArrayList;
import java.util.List;

public final class ClientActivityNavigator {
    /**
     * The list is rebuilt on each call, and every class except exceptionClazz goes to
     * d.e.a.d.a_2.a in list order; a null exceptionClazz lets all eight through.
     */
    public static void finishOthers(ActivityLauncher launcher, Class exceptionClazz) {
        List<Class> list = new ArrayList<>();
        list.add(Client_2Confirm.class);
        list.add(Client_3_1Activity.class);
        list.add(Client_3WaitServise.class);
        list.add(Client_4YaoqingActivity.class);
        list.add(Client_5Activity.class);
        list.add(Client_6Activity.class);
        list.add(Client_7FinishOrderActivity.class);
        list.add(Client_CloseActivity.class);
        for (Class curClazz : list) {
            // The null check keeps equals from being called on a null reference.
            if (exceptionClazz != null) {
                if (exceptionClazz.equals(curClazz)) {
                    continue;
                }
            }
            d.e.a.d.a_2.a(curClazz);

        }
    }
}
