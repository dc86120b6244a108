/*
 * Offers two navigation choices: each button calls its matching NavigationListener method and then
 * the popup's own a().
 */
package com.dalvatro.ajin.ui.activity.car.order.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

public class NavigationTypePopup extends AppAnimationBasePopup {

    public RTextView firstButton;
    public RTextView secondButton;
    public final NavigationListener listener;

    public NavigationTypePopup(@NonNull Context context, NavigationListener listener) {
        super(context);
        f(R.layout.navigation_type_popup);
        d(0);
        // Assigned before initViews, so the field is set before the click handlers are created.
        this.listener = listener;

        initViews();
    }

    private void initViews(){
        firstButton = findViewById(R.id.navigation_submit_1);
        secondButton = findViewById(R.id.navigation_submit_2);

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFirstSelected();
                NavigationTypePopup.this.a();
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSecondSelected();
                NavigationTypePopup.this.a();
            }
        });
    }

    /**
     * Callbacks for the two buttons: navigation_submit_1 calls onFirstSelected and
     * navigation_submit_2 calls onSecondSelected.
     */
    public interface NavigationListener{
        void onSecondSelected();
        void onFirstSelected();
    }
}
