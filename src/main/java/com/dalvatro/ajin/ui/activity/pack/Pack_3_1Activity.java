package com.dalvatro.ajin.ui.activity.pack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalvatro.ajin.http.response.DriverXCBean;
import com.dalvatro.ajin.ui.activity.main.Client_4YaoqingActivity;

public class Pack_3_1Activity extends Client_4YaoqingActivity {

    /**
     * Stores the bean under "entity" (where the invite screen reads it) and the id under "ut_id".
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void open(Context context, DriverXCBean driverXCBean,String ut_id) {
            Intent intent = new Intent(context, Pack_3_1Activity.class);
            intent.putExtra("entity",driverXCBean);
            intent.putExtra("ut_id",ut_id);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the parent's setting.
        return !super.isStatusBarEnabled();
    }

}
