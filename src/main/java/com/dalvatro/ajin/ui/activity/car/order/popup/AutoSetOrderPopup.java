/*
 * Shows and edits automatic order settings: a similarity percentage from a seek bar, a seat choice
 * from four buttons and a start-time choice from three buttons. refreshSettings clears the
 * selections, fetches the stored settings with an AutomaticGetRequest and copies them into the
 * widgets and into the toType and intervalMinutes fields. Those two fields are shared state: the
 * click handlers write them, and the submit listener reads them into an AutomaticSetRequest. Each
 * refresh rebinds the submit button, either to save the settings or to send an
 * AutomaticCloseRequest, depending on the returned automatic flag.
 */
package com.dalvatro.ajin.ui.activity.car.order.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.widget.view.SwitchButton;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

import app.map.base.BaseActivity;
import app.bean.AutoDispatch;
import app.api.model.ApiResponse;
import app.api.request.AutomaticCloseRequest;
import app.api.request.AutomaticGetRequest;
import app.api.request.AutomaticSetRequest;
import d.l.d.c_2;
import d.l.d.m.a_2;
import d.l.d.o.h_2;

public class AutoSetOrderPopup extends AppAnimationBasePopup
        implements View.OnClickListener {

    /**
     * Passed into every request chain built in this popup and into the handlers of the save and
     * close calls.
     */
    public BaseActivity host;
    public TextView similarText;
    public SeekBar seekBar;
    public LinearLayout seatNumLayout;
    public RTextView toButton1;
    public RTextView toButton2;
    public RTextView toButton3;
    public RTextView toButton4;
    public TextView startTimeText;
    public RTextView timeButton1;
    public RTextView timeButton2;
    public RTextView timeButton3;
    public SwitchButton switchButton;
    public RTextView submitButton;
    public FrameLayout closeLayout;
    /**
     * Supplied by the caller rather than looked up in this popup's layout, so the fetch and close
     * handlers update a view the caller owns.
     */
    public TextView titleText;
    /**
     * Seat choice from 1 to 4, set by onToSelected or from the fetched seatNum; it stays 0 until
     * one of those runs and is sent as it stands.
     */
    public int toType;
    /**
     * Start-time value: 13, 30 or 60 from the three time buttons, or whatever startTime was
     * fetched; a fetched value outside these selects no button but is still kept and sent.
     */
    public int intervalMinutes;

    /**
     * Clears every seat and time selection before the fetch, so only the values in the response
     * end up highlighted.
     */
    public void refreshSettings(){
        toButton1.setSelected(false);
        toButton2.setSelected(false);
        toButton3.setSelected(false);
        toButton4.setSelected(false);
        timeButton1.setSelected(false);
        timeButton2.setSelected(false);
        timeButton3.setSelected(false);

        h_2 getSettings = c_2.g(host).a(new AutomaticGetRequest());
        getSettings.a(new a_2<ApiResponse<AutoDispatch>>(null){

            @Override
            public void a(ApiResponse<AutoDispatch> response) {
                // With no stored configuration the submit button is bound to the save action.
                if (response.getData().getAutomaticConfig()==null){
                    bindSubmitSettings(submitButton);
                }
                try {
                    similarText.setText("顺路度 "+ response.getData().getAutomaticConfig().getSimilar() +"%");
                    // Progress is half the stored percentage, the inverse of the seek bar
                    // listener: a stored 80 sets progress 40, while an odd 75 truncates to 37,
                    // which the label then shows as 74.
                    seekBar.setProgress(response.getData().getAutomaticConfig().getSimilar() / 2);
                    toType = response.getData().getAutomaticConfig().getSeatNum();
                    // Seat numbers start at 1 and child indexes at 0, so seatNum 3 selects the
                    // third child; getChildAt returns null for an out-of-range index, so a seatNum
                    // of 0 or above the child count selects nothing.
                    if (seatNumLayout.getChildAt(toType - 1) != null) {
                        ((RTextView) seatNumLayout.getChildAt(toType - 1)).setSelected(true);
                    }

                    intervalMinutes = response.getData().getAutomaticConfig().getStartTime();
                    // Maps the stored start time back to its button: 13, 30 and 60 select the
                    // first, second and third; any other value selects none.
                    if (intervalMinutes==13){
                        timeButton1.setSelected(true);
                    } else if (intervalMinutes==30){
                        timeButton2.setSelected(true);
                    } else if (intervalMinutes==60){
                        timeButton3.setSelected(true);
                    }

                    // A flag of 1 sets the start texts and binds the save action, and 2 sets the
                    // running texts and binds the close action; any other value leaves the
                    // button's earlier text and listener in place.
                    if (response.getData().getAutomatic()==1){
                        titleText.setText("自动接单");
                        submitButton.setText("开始自动接单");
                        bindSubmitSettings(submitButton);
                    } else if (response.getData().getAutomatic()==2){
                        titleText.setText("自动接单中...");
                        submitButton.setText("关闭自动接单");
                        bindCloseAction(submitButton);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        P();
    }

    /**
     * The save action is bound here, so the button works before refreshSettings runs;
     * refreshSettings may rebind it later.
     */
    public AutoSetOrderPopup(BaseActivity host, TextView title) {
        super(host);
        this.host = host;
        this.titleText = title;
        f(R.layout.auto_set_order_popup);

        // Must run before the button setup below, because submitButton stays null until initViews
        // assigns it.
        initViews();

        submitButton.setText("自动抢单");
        bindSubmitSettings(submitButton);
    }

    private void initViews() {
        closeLayout = findViewById(R.id.auto_order_close);
        similarText = findViewById(R.id.auto_set_1_tv_similar);
        seekBar = findViewById(R.id.seekBar);
        seatNumLayout = findViewById(R.id.auto_set_2_seat_num_diy);
        toButton1 = findViewById(R.id.auto_set_2_to_1);
        toButton2 = findViewById(R.id.auto_set_2_to_2);
        toButton3 = findViewById(R.id.auto_set_2_to_3);
        toButton4 = findViewById(R.id.auto_set_2_to_4);
        toButton1.setOnClickListener(this);
        toButton2.setOnClickListener(this);
        toButton3.setOnClickListener(this);
        toButton4.setOnClickListener(this);
        startTimeText = findViewById(R.id.auto_set_3_tv_start_time);
        timeButton1 = findViewById(R.id.auto_set_4_tv_start_time_to_1);
        timeButton2 = findViewById(R.id.auto_set_4_tv_start_time_to_2);
        timeButton3 = findViewById(R.id.auto_set_4_tv_start_time_to_3);
        timeButton1.setOnClickListener(this);
        timeButton2.setOnClickListener(this);
        timeButton3.setOnClickListener(this);
        switchButton = findViewById(R.id.sb_find_switch);
        submitButton = findViewById(R.id.number_submit);

        // Only progress changes matter, so the label follows the bar while dragging and also when
        // refreshSettings sets a different progress.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is twice the progress, matching the stored percentage, so progress 40 reads 80%.
                similarText.setText("顺路度 " + (progress * 2) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AutoSetOrderPopup.this.a();
            }
        });
    }

    /**
     * Sends seat buttons to onToSelected and time buttons to onTimeSelected; the close layout and
     * the submit button get their own listeners, so their clicks never arrive here.
     */
    @Override
    public void onClick(View view) {
        if (view == toButton1){
            onToSelected(view);
        } else if (view == toButton2){
            onToSelected(view);
        } else if (view == toButton3){
            onToSelected(view);
        } else if (view == toButton4){
            onToSelected(view);
        } else if (view == timeButton1){
            onTimeSelected(view);
        } else if (view == timeButton2){
            onTimeSelected(view);
        } else if (view == timeButton3){
            onTimeSelected(view);
        }
    }

    /**
     * Clears all three time buttons first so that exactly one ends up selected, then records its
     * start time; any other view leaves all three cleared and intervalMinutes unchanged.
     */
    private void onTimeSelected(View view) {
        timeButton1.setSelected(false);
        timeButton2.setSelected(false);
        timeButton3.setSelected(false);
        if (view == timeButton1){
            intervalMinutes = 13;
            timeButton1.setSelected(true);
        } else if (view == timeButton2){
            intervalMinutes = 30;
            timeButton2.setSelected(true);
        } else if (view == timeButton3) {
            intervalMinutes = 60;
            timeButton3.setSelected(true);
        }
    }

    /**
     * Uses the same single-choice pattern for the seat buttons and stores 1 to 4 by button
     * position.
     */
    public void onToSelected(View view) {
        toButton1.setSelected(false);
        toButton2.setSelected(false);
        toButton3.setSelected(false);
        toButton4.setSelected(false);
        if (view == toButton1){
            toButton1.setSelected(true);
            toType = 1;
        } else if (view == toButton2){
            toButton2.setSelected(true);
            toType = 2;
        } else if (view == toButton3){
            toButton3.setSelected(true);
            toType = 3;
        } else if (view == toButton4){
            toButton4.setSelected(true);
            toType = 4;
        }
    }

    /**
     * Replaces the button's listener; on success the title goes back to its idle text, but the
     * submit text stays as it is until the next refreshSettings sets it.
     */
    private void bindCloseAction(RTextView button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                h_2 getSettings = c_2.g(host).a(new AutomaticCloseRequest());
                getSettings.a(new a_2<ApiResponse<Void>>(host){

                    @Override
                    public void a(ApiResponse<Void> response) {
                        ToastUtils.c("关闭成功");
                        titleText.setText("自动接单");
                        AutoSetOrderPopup.this.a();
                    }
                });
            }
        });
    }

    /**
     * The listener reads the seek bar, toType and intervalMinutes when the button is clicked, not
     * when the listener is bound, so it sends the latest choices.
     */
    private void bindSubmitSettings(RTextView button) {
        try {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AutomaticSetRequest request1 = new AutomaticSetRequest();
                    // Multiplication binds before string concatenation, so progress 35 sends "70",
                    // not "352"; seat and start time are likewise sent as decimal strings.
                    request1.setSimilar(""+seekBar.getProgress() * 2);
                    request1.setSeatNum(""+toType);
                    request1.setStartTime(""+intervalMinutes);
                    h_2 getSettings = c_2.g(host).a(request1);
                    getSettings.a(new a_2<ApiResponse<Void>>(host){

                        @Override
                        public void a(ApiResponse<Void> response) {
                            ToastUtils.c("设置成功");
                            AutoSetOrderPopup.this.a();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
