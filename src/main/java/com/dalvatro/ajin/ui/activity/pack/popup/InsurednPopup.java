/*
 * Provides a popup that only shows the insuredn_popup layout, with no views bound and no listeners
 * of its own.
 */
package com.dalvatro.ajin.ui.activity.pack.popup;

import android.content.Context;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

public class InsurednPopup extends AppAnimationBasePopup {

    public InsurednPopup(Context context) {
        super(context);
        f(R.layout.insuredn_popup);
    }


}
