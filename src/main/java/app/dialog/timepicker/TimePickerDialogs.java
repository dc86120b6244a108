/*
 * Builds a bottom-sheet dialog for picking a day and a start and end time, using four scrolling
 * picker lists: day, hour, minute and second. Two small adapters feed string labels to the lists,
 * and SelectTimeDialog wires them up, tracks which of the start or end fields is being edited, and
 * writes each settled hour or minute into that field's text. Start-time changes are also turned
 * into an "H:M:00" string and sent to AddressFiller, which fills the end fields through a
 * TextSink. A Runnable keeps the hour, minute and second lists on the current clock time until the
 * user scrolls them away from it, and the submit or confirm buttons report the choice to a
 * TimeSelectListener.
 */
package app.dialog.timepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.manager.PickerLayoutManager;

import app.annotation.Throttle;
import app.dateutil.DateParser;
import app.dateutil.DateUtil;
import app.map.base.PagedAdapter;

import d.l.b.e_2;
import d.l.b.f_2;

import java.util.ArrayList;
import java.util.Calendar;

public final class TimePickerDialogs {
    public TimePickerDialogs() {
    }

    /**
     * Receives the dialog's result; onTimeSelected gets raw picker positions, while
     * onDateTimeSelected gets the chosen day string plus the text shown in the start and end
     * fields.
     */
    public interface TimeSelectListener {

        void onTimeSelected(f_2 dialog, int hour, int minute, int second, int dayOffset);

        void onCancel(f_2 dialog);

        /**
         * Called from the submit button with the day string and then, in order, start hour, start
         * minute, end hour and end minute texts.
         */
        void onDateTimeSelected(f_2 dialog, String dayLabel, String s1, String s2, String s3, String pass);
    }

    /**
     * Holds the three day strings from setupPickers and shows each through
     * DateUtil.relativeDayLabel rather than as stored.
     */
    private static final class DayPickerAdapter extends PagedAdapter<String> {

        private DayPickerAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayViewHolder();
        }

        /**
         * c receives the adapter index, despite the parameter name, and uses it to look up the
         * item to show.
         */
        private final class DayViewHolder extends e_2<e_2<?>.e_3>.e_3 {

            private final TextView nameView;

            private DayViewHolder() {
                super(R.layout.picker_item);
                nameView = (TextView) findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int viewType) {
                nameView.setText(DateUtil.relativeDayLabel(getItem(viewType)));
            }
        }
    }

    /**
     * Shows its strings exactly as given; used for the hour, minute and second lists.
     */
    private static final class ValuePickerAdapter extends PagedAdapter<String> {

        ValuePickerAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ValueViewHolder();
        }

        private final class ValueViewHolder extends e_2<e_2<?>.e_3>.e_3 {

            private final TextView nameView;

            private ValueViewHolder() {
                super(R.layout.picker_item);
                nameView = (TextView) findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int viewType) {
                nameView.setText(getItem(viewType));
            }
        }
    }

    /**
     * Runnable lets the dialog poll the clock in run, and the AddressListener methods all delegate
     * to AddressFiller with this dialog and the given sink.
     */
    public static final class SelectTimeDialog extends f_2.b_2<SelectTimeDialog>
            implements Runnable, AddressListener {

        private final String
                defaultText = "";
        private RTextView titleView;
        private RTextView submitView;
        private ImageView closeView;

        private RTextView startTitleView;
        private RTextView startDayView;
        private RTextView startHourView;
        private RTextView startMinuteView;
        private RTextView endTitleView;
        private RTextView endHourView;
        private RTextView endMinuteView;
        private RecyclerView dayList;
        private RecyclerView hourList;
        private RecyclerView minuteList;
        private RecyclerView secondList;
        TimeSelectListener listener;
        private ArrayList<String> dayNames;
        private DayPickerAdapter dayAdapter;
        private ValuePickerAdapter minuteAdapter;
        private ValuePickerAdapter secondAdapter;
        private ValuePickerAdapter hourAdapter;
        private PickerLayoutManager hourLayoutManager;
        private PickerLayoutManager minuteLayoutManager;
        private PickerLayoutManager secondLayoutManager;
        private PickerLayoutManager dayLayoutManager;

        /**
         * Order matters: the layout must be set before bindViews can find its views, and bindViews
         * must run before setupPickers, which uses every bound view.
         */
        public SelectTimeDialog(Context context) {
            super(context);
            // content layout, shown at the bottom
            d(R.layout.select_time_dialog);
            f(Gravity.BOTTOM);
            bindViews();
            setupPickers();
        }

        private void bindViews() {
            submitView = findViewById(R.id.number_submit);
            closeView = findViewById(R.id.number_close);
            startTitleView = findViewById(R.id.select_time_1_start_1_title);
            startDayView = findViewById(R.id.select_time_1_start_2_day);
            startHourView = findViewById(R.id.select_time_1_start_3_hh);
            startMinuteView = findViewById(R.id.select_time_1_start_4_mm);

            endTitleView = findViewById(R.id.select_time_2_end_1_title);
            endHourView = findViewById(R.id.select_time_2_end_2_hh);
            endMinuteView = findViewById(R.id.select_time_2_end_3_mm);

            dayList = findViewById(R.id.rv_time_day);
            hourList = findViewById(R.id.rv_time_hour);
            minuteList = findViewById(R.id.rv_time_minute);
            secondList = findViewById(R.id.rv_time_second);
        }

        /**
         * Sets click handlers, fills and attaches the four lists, then scrolls them to the current
         * time; the scroll listeners added here read the layout manager fields only when scrolling
         * stops, so assigning those fields later in the method is fine.
         */
        private void setupPickers() {
            submitView.setOnClickListener(this);
            closeView.setOnClickListener(this);
            startTitleView.setOnClickListener(this);
            endTitleView.setOnClickListener(this);
            // Start is selected by default, so the first hour or minute scroll edits the start
            // fields rather than the end fields.
            startTitleView.setSelected(true);

            // This sink writes setStart into the start minute view and setEnd into the start hour
            // view, so AddressFiller's defaults land in the start fields.
            onAddressPicked(new TextSink() {
                @Override
                public void setStart(String value) {
                    startMinuteView.setText(value);
                }

                @Override
                public void setEnd(String value) {
                    startHourView.setText(value);
                }
            });

            // Seeds the end hour and minute views from the parsed default text before any
            // scrolling happens.
            applyEndTime(DateParser.parse(defaultText));

            hourAdapter = new ValuePickerAdapter(getContext());
            minuteAdapter = new ValuePickerAdapter(getContext());
            secondAdapter = new ValuePickerAdapter(getContext());
            dayAdapter = new DayPickerAdapter(getContext());

            // Exactly three days; the day picker position, 0 to 2, indexes this list both here and
            // in onClick.
            dayNames = new ArrayList<>(3);
            dayNames.add(DateUtil.today());
            dayNames.add(DateUtil.tomorrow());
            dayNames.add(DateUtil.dayAfterTomorrow());

            // Index i is the hour itself, so a picker position of 14 reads back as hour 14 with no
            // conversion.
            ArrayList<String> hours = new ArrayList<>(24);
            for (int i = 0; i <= 23; i++) {
                hours.add((i < 10 ? "" : "") + i + " " + getString(R.string.common_hour));
            }

            // Minutes below ten get a leading zero, so position 5 shows as "05" followed by the
            // minute unit string.
            ArrayList<String> minutes = new ArrayList<>(60);
            for (int i = 0; i <= 59; i++) {
                minutes.add((i < 10 ? "0" : "") + i + " " + getString(R.string.common_minute));
            }

            ArrayList<String> seconds = new ArrayList<>(60);
            for (int i = 0; i <= 59; i++) {
                seconds.add((i < 10 ? "0" : "") + i + " " + getString(R.string.common_second));
            }
            // When the day list stops, the start day view shows the label for the centred day.
            dayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            System.out.println("The RecyclerView is not scrolling");
                            startDayView.setText(DateUtil.relativeDayLabel(dayNames.get(dayLayoutManager.getCurrentPosition())));
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            System.out.println("Scrolling now");
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            System.out.println("Scroll Settling");
                            break;

                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }
            });
            // The hour list updates text fields only when scrolling has fully stopped, not on
            // every scroll step.
            hourList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            updateSelectedTime();
                            System.out.println("The RecyclerView is not scrolling");
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            System.out.println("Scrolling now");
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            System.out.println("Scroll Settling");
                            break;
                    }
                }

                // Which field gets the new hour depends on whether the start or end title is
                // selected; if neither is selected nothing is written.
                private void updateSelectedTime() {
                    if (startTitleView.isSelected()) {
                        String ff = hourLayoutManager.getCurrentPosition() + "";
                        startHourView.setText(ff);
                        // Rebuilds the start time from the views' text, e.g. hour position 9 with
                        // minute text "30" gives "9:30:00", and passes it on so the end fields
                        // follow the start.
                        applyEndTime(startHourView.getText() + ":" + startMinuteView.getText() + ":00");
                    } else if (endTitleView.isSelected()) {
                        String ff = hourLayoutManager.getCurrentPosition() + "";
                        endHourView.setText(ff);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            // Same flow as the hour list, but for minutes; the second list has no listener, so
            // seconds never reach the text fields.
            minuteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            updateSelectedTime();

                            System.out.println("The RecyclerView is not scrolling");
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            System.out.println("Scrolling now");
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            System.out.println("Scroll Settling");
                            break;
                    }
                }

                // The minute is written as the bare position, so minute 5 appears as "5", not
                // "05".
                private void updateSelectedTime() {
                    if (startTitleView.isSelected()) {
                        String ff = minuteLayoutManager.getCurrentPosition() + "";
                        startMinuteView.setText(ff);
                        applyEndTime(startHourView.getText() + ":" + startMinuteView.getText() + ":00");
                    } else if (endTitleView.isSelected()) {
                        String ff = minuteLayoutManager.getCurrentPosition() + "";
                        endMinuteView.setText(ff);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


            // Items must be set before setHour, setMinute and setSecond run below, because their
            // clamping uses getItemCount.
            hourAdapter.setItems(hours);
            minuteAdapter.setItems(minutes);
            secondAdapter.setItems(seconds);
            dayAdapter.setItems(dayNames);

            // Each list gets its own PickerLayoutManager, and getCurrentPosition on it is the only
            // way the dialog reads a picker's selected value.
            hourLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
            minuteLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
            secondLayoutManager = new PickerLayoutManager.Builder(getContext()).build();
            dayLayoutManager = new PickerLayoutManager.Builder(getContext()).build();


            hourList.setLayoutManager(hourLayoutManager);
            minuteList.setLayoutManager(minuteLayoutManager);
            secondList.setLayoutManager(secondLayoutManager);
            dayList.setLayoutManager(dayLayoutManager);

            hourList.setAdapter(hourAdapter);
            minuteList.setAdapter(minuteAdapter);
            secondList.setAdapter(secondAdapter);
            dayList.setAdapter(dayAdapter);


            // Starts all three time lists at the current clock time, then schedules this Runnable
            // with a 1000 delay.
            Calendar c = Calendar.getInstance();
            setHour(c.get(Calendar.HOUR_OF_DAY));
            setMinute(c.get(Calendar.MINUTE));
            setSecond(c.get(Calendar.SECOND));
            b(this, 1000);
        }

        /**
         * Clamps before scrolling: a negative hour or exactly 24 becomes 0, anything above the
         * last index becomes the last index. With 24 items, 25 becomes 23 and 24 becomes 0.
         */
        public SelectTimeDialog setHour(int hour) {
            int realHour;
            if (hour < 0 || hour == 24) {
                realHour = 0;
            } else if (hour > hourAdapter.getItemCount() - 1) {
                realHour = hourAdapter.getItemCount() - 1;
            } else {
                realHour = hour;
            }
            hourList.scrollToPosition(realHour);
            return this;
        }

        /**
         * Same clamping as setHour but without the special case for 24: with 60 items, -3 becomes
         * 0 and 75 becomes 59.
         */
        public SelectTimeDialog setMinute(int minute) {
            int realMinute;
            if (minute < 0) {
                realMinute = 0;
            } else if (minute > minuteAdapter.getItemCount() - 1) {
                realMinute = minuteAdapter.getItemCount() - 1;
            } else {
                realMinute = minute;
            }
            minuteList.scrollToPosition(realMinute);
            return this;
        }

        public SelectTimeDialog setSecond(int second) {
            int realSecond;
            if (second < 0) {
                realSecond = 0;
            } else if (second > secondAdapter.getItemCount() - 1) {
                realSecond = secondAdapter.getItemCount() - 1;
            } else {
                realSecond = second;
            }
            secondList.scrollToPosition(realSecond);
            return this;
        }

        /**
         * Integer.parseInt throws NumberFormatException for non-numeric text; "07" parses to 7,
         * then goes through setHour's clamping.
         */
        public SelectTimeDialog setHourText(String hour) {
            return setHour(Integer.parseInt(hour));
        }

        public SelectTimeDialog setMinuteText(String minute) {
            return setMinute(Integer.parseInt(minute));
        }

        public SelectTimeDialog setSecondText(String second) {
            return setSecond(Integer.parseInt(second));
        }

        /**
         * The substring offsets assume a six-character form with no separators in the first
         * branch, and separators at indices 2 and 5 in the second; if neither pattern matches,
         * nothing changes.
         */
        public SelectTimeDialog setTime(String timeStr) {
            if (timeStr.matches("")) {
                setHourText(timeStr.substring(0, 2));
                setMinuteText(timeStr.substring(2, 4));
                setSecondText(timeStr.substring(4, 6));
            } else if (timeStr.matches("")) {
                setHourText(timeStr.substring(0, 2));
                setMinuteText(timeStr.substring(3, 5));
                setSecondText(timeStr.substring(6, 8));
            }
            return this;
        }

        /**
         * Only hides the list; run and onTimeSelected still read its position.
         */
        public SelectTimeDialog hideSeconds() {
            secondList.setVisibility(View.GONE);
            return this;
        }

        public SelectTimeDialog setListener(TimeSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * {@link View.OnClickListener}
         *
         * @param view 被点击的 View
         */
        @Throttle
        @Override
        public void onClick(View view) {
            // Submit, close and the two title views are matched by view identity, while the
            // confirm and cancel buttons are matched by resource id.
            int id = view.getId();
            if (view == submitView) {
                b();
                if (listener != null) {
                    // The day is taken from dayNames at the day picker's current position, so the
                    // list must still have its three entries here.
                    listener.onDateTimeSelected(d(), dayNames.get(dayLayoutManager.getCurrentPosition()), startHourView.getText().toString(), startMinuteView.getText().toString(), endHourView.getText().toString(), endMinuteView.getText().toString());
                }
            } else if (view == closeView) {
                b();
            } else if (view == startTitleView) {
                // Toggling selection redirects where later hour and minute scrolls write, because
                // both scroll listeners check isSelected.
                startTitleView.setSelected(true);
                endTitleView.setSelected(false);
            } else if (view == endTitleView) {
                startTitleView.setSelected(false);
                endTitleView.setSelected(true);
            } else if (id == R.id.tv_ui_confirm) {
                b();
                if (listener != null) {
                    // Positions are passed straight through: because each list starts at zero with
                    // one entry per unit, positions equal hour, minute and second, and the last
                    // value is a day offset from 0 to 2.
                    listener.onTimeSelected(d(),
                            hourLayoutManager.getCurrentPosition(),
                            minuteLayoutManager.getCurrentPosition(),
                            secondLayoutManager.getCurrentPosition(),
                            dayLayoutManager.getCurrentPosition()
                    );
                }
            } else if (id == R.id.tv_ui_cancel) {
                b();
                if (listener != null) {
                    listener.onCancel(d());
                }
            }
        }

        /**
         * Routes a time string through AddressFiller with a sink whose setStart fills the end
         * minute view and whose setEnd fills the end hour view.
         */
        private void applyEndTime(String text) {
            TextSink sink = new TextSink() {
                @Override
                public void setStart(String value) {
                    endMinuteView.setText(value);
                }

                @Override
                public void setEnd(String value) {
                    endHourView.setText(value);
                }
            };
            onAddressParsed(text, sink);
        }


        /**
         * Follows the clock only while the user leaves the time pickers alone.
         */
        @Override
        public void run() {
            // If any of the three lists is moving, this run does nothing further, including not
            // calling b(this, 1000).
            if (hourList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && minuteList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && secondList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                Calendar c = Calendar.getInstance();
                // The calendar keeps today's date and the current milliseconds, so only the hour,
                // minute and second are replaced with the picker values.
                c.set(Calendar.HOUR_OF_DAY, hourLayoutManager.getCurrentPosition());
                c.set(Calendar.MINUTE, minuteLayoutManager.getCurrentPosition());
                c.set(Calendar.SECOND, secondLayoutManager.getCurrentPosition());
                // Example: now is 10:00:05.200 and the pickers show 10:00:04, giving 10:00:04.200
                // and a delta of 1000. If the pickers show 09:59:00, the delta is 65200.
                long delta = System.currentTimeMillis() - c.getTimeInMillis();
                // A picker within three seconds behind now, or ahead of it with a negative delta,
                // is resynced to the clock; a larger gap means the user moved it, and b(this,
                // 1000) is then not reached.
                if (delta < 3000) {
                    c = Calendar.getInstance();
                    setHour(c.get(Calendar.HOUR_OF_DAY));
                    setMinute(c.get(Calendar.MINUTE));
                    setSecond(c.get(Calendar.SECOND));
                    // 轮询频率
                    b(this, 1000);
                }
            }

        }

        /**
         * Called once from setupPickers to fill the start fields with defaults.
         */
        @Override
        public void onAddressPicked(@NonNull TextSink sink) {
            AddressFiller.setDefaultAddress(this, sink);
        }

        /**
         * Called from applyEndTime with a start time string and a sink that writes the end fields.
         */
        @Override
        public void onAddressParsed(String text, @NonNull TextSink sink) {
            AddressFiller.setAddressFromString(this, text, sink);
        }

        /**
         * Forwards the position unchanged to AddressFiller with this dialog.
         */
        @Override
        public void onPositionChanged(int position) {
            AddressFiller.onPositionClicked(this, position);
        }
    }
}
