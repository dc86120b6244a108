/*
 * Shows the menu layout and wires its close control. A click calls a() first, then forwards the
 * clicked view to the caller's optional listener.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.view.View;

import com.ruffian.library.widget.RLinearLayout;
import com.dalvatro.ajin.R;

import razerdp.basepopup.BasePopupWindow;

public class MenuPopup extends BasePopupWindow {

    public MenuPopup(Context context, View.OnClickListener clickListener){
        super(context);
        f(R.layout.menu_popup);
        d(0);

        RLinearLayout exitBtn = findViewById(R.id.close_order);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a();
                // The listener may be null, in which case only a() runs.
                if(clickListener!=null){
                    clickListener.onClick(view);
                }
            }
        });
    }

}
