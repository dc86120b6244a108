/*
 * Asks the user to confirm. The no button only calls a(), while the yes button calls a() and then
 * passes the clicked view to the optional confirm listener. The getters expose the title, content
 * and both buttons, so callers can change their text or handlers after construction.
 */
package com.dalvatro.ajin.ui.activity.main.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

public class SumitShangChePopup extends AppAnimationBasePopup {

    public TextView titleText;
    public TextView contentText;
    public RTextView noButton;
    public RTextView yesButton;

    public SumitShangChePopup(Context context,View.OnClickListener confirmListener) {
        super(context);

        f(R.layout.submit_shang_che_popup);

        titleText = (TextView) findViewById(R.id.submit_shang_che_1_tv_title);
        contentText = (TextView) findViewById(R.id.submit_shang_che_2_tv_content);
        noButton =  (RTextView) findViewById(R.id.no);
        yesButton = (RTextView) findViewById(R.id.yes);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                a();
                // A null listener is allowed; yes then behaves like no.
                if(confirmListener!=null){
                    confirmListener.onClick(view);
                }
            }
        });
    }

    /**
     * Setting a new click listener on this button replaces the built-in one, including its call to
     * a().
     */
    public RTextView getNoButton() {
        return noButton;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getContentText() {
        return contentText;
    }

    public RTextView getYesButton() {
        return yesButton;
    }
}
