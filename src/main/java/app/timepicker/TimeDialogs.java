/*
 * Builds a bottom-anchored picker dialog with day, hour, minute and second wheels, each a
 * RecyclerView with its own PickerLayoutManager and string adapter. The constructor looks up the
 * views, then setupPickers fills the wheels with today through the day after tomorrow, hours 0–23
 * and minutes and seconds 00–59, and scrolls them to the current time. While the wheels stay near
 * the clock, run keeps moving them to the current time. setRange replaces the lists with only a
 * start and an end value, and adds selection listeners that swap the dependent lists. Each click
 * passes through a repeat filter into handleViewClick, which reads the wheel positions and reports
 * them to an OnTimeSelectedListener.
 */
package app.timepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.SingleClickAspect;
import com.dalvatro.ajin.manager.PickerLayoutManager;

import app.annotation.SingleClick;
import app.dateutil.DateUtil;
import app.dialog.timepicker.AddressFiller;
import app.dialog.timepicker.AddressListener;
import app.map.base.PagedAdapter;

import d.l.b.e_2;
import d.l.b.f_2;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;
import timber.log.Timber;

public final class TimeDialogs {

    /**
     * Receives the result of a button click: onSubmit gets the stored day string and the numeric
     * part of the hour and minute labels, onConfirm gets raw wheel positions, and onCancel gets
     * only the dialog; only onSubmit has no default body.
     */
    public interface OnTimeSelectedListener {

        default void onConfirm(f_2 dialog, int hour, int minute, int second, int day) {
        }

        void onSubmit(f_2 dialog, String day, String hour, String minute, boolean isCheck);

        /**
         * Unless overridden, forwards to TimeDialogHelper.dispatchSelection, whose body is empty,
         * so a cancel click then has no further effect.
         */
        default void onCancel(f_2 dialog) {
            TimeDialogHelper.dispatchSelection(this, dialog);
        }

    }

    /**
     * Adapter for the hour, minute and second wheels; rows show the stored label unchanged, so
     * that same text is what handleViewClick later splits at its first space.
     */
    private static final class TimeColumnAdapter extends PagedAdapter<String> {
        private TimeColumnAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColumnViewHolder();
        }

        private final class ColumnViewHolder extends e_2<e_2<?>.e_3>.e_3 {

            private final TextView nameText;

            private ColumnViewHolder() {
                super(R.layout.picker_item);
                nameText = (TextView) findViewById(R.id.tv_picker_name);
            }

            /**
             * Binds a row by writing the label at this position into tv_picker_name.
             */
            @Override
            public void c(int position) {
                nameText.setText(TimeColumnAdapter.this.getItem(position));
            }
        }
    }

    /**
     * Adapter for the day wheel: it stores date strings but displays DateUtil.relativeDayLabel of
     * each, so onSubmit receives the stored string, not the label the user saw.
     */
    private static final class DayAdapter extends PagedAdapter<String> {
        private DayAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayViewHolder();
        }

        private final class DayViewHolder extends e_2<e_2<?>.e_3>.e_3 {

            private final TextView nameText;

            private DayViewHolder() {
                super(R.layout.picker_item);
                nameText = (TextView) findViewById(R.id.tv_picker_name);
            }

            @Override
            public void c(int position) {
                nameText.setText(DateUtil.relativeDayLabel(DayAdapter.this.getItem(position)));
            }
        }
    }

    public static final class CarTimeDialog extends f_2.b_2<CarTimeDialog>
            implements Runnable,AddressListener{

        private RTextView confirmView;


        private TextView titleView;
        private TimeColumnAdapter minuteAdapter;
        private TimeColumnAdapter hourAdapter;
        private TimeColumnAdapter secondAdapter;
        private PickerLayoutManager hourLayoutManager;
        private PickerLayoutManager minuteLayoutManager;
        private PickerLayoutManager secondLayoutManager;
        private OnTimeSelectedListener timeListener;
        /**
         * Set true only by setRange; setupPickers checks it, but setupPickers runs inside the
         * constructor before setRange can be called, so it is still false there.
         */
        private boolean rangeMode;
        private final String emptyText = "";

        /**
         * All three AddressListener callbacks forward to AddressFiller, passing this dialog as the
         * first argument.
         */
        @Override
        public void onAddressPicked(@NonNull TextSink receiver) {
            AddressFiller.setDefaultAddress(this, receiver);

        }

        @Override
        public void onAddressParsed(String suggest,@NonNull TextSink receiver) {
            AddressFiller.setAddressFromString(this, suggest, receiver);

        }

        @Override
        public void onPositionChanged(int level) {
            AddressFiller.onPositionClicked(this, level);

        }

        RecyclerView dayList;
        RecyclerView hourList;
        RecyclerView minuteList;
        RecyclerView secondList;
        DayAdapter dayAdapter;

        /**
         * The order matters: findViews must assign the buttons and the four lists before
         * setupPickers attaches listeners, adapters and layout managers to them, or those calls
         * would hit null fields.
         */
        public CarTimeDialog(Context context) {
            super(context);
            d(R.layout.car_time_dialog);
            f(Gravity.BOTTOM);
            findViews();
            setupPickers();
        }

        private AppCompatCheckBox checkBox;
        private ImageView closeView;
        private PickerLayoutManager dayLayoutManager;

        /**
         * Compared by identity in handleViewClick to recognise the submit click.
         */
        public RTextView submitView;

        private void findViews() {
            submitView = (RTextView) findViewById(R.id.number_submit);
            closeView = (ImageView) findViewById(R.id.number_close);
            dayList = (RecyclerView) findViewById(R.id.rv_time_day);
            hourList = (RecyclerView) findViewById(R.id.rv_time_hour);
            minuteList = (RecyclerView) findViewById(R.id.rv_time_minute);
            secondList = (RecyclerView) findViewById(R.id.rv_time_second);
            titleView = (TextView) findViewById(R.id.cat_time_dialog_title);
            checkBox = (AppCompatCheckBox) this.findViewById(R.id.cat_time_dialog_cb);
        }

        public CarTimeDialog setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        public CarTimeDialog setTime(String time) {
            if (time.matches("")) {
                setHour(time.substring(0, 2));
                setMinute(time.substring(2, 4));
                setSecond(time.substring(4, 6));
            } else if (time.matches("")) {
                setHour(time.substring(0, 2));
                setMinute(time.substring(3, 5));
                setSecond(time.substring(6, 8));
            }
            return this;
        }

        /**
         * Date strings for the day wheel. setupPickers fills it, and setRange and setDay clear and
         * refill it. Submit reads it at the day wheel's current position, so its order must match
         * the wheel's rows.
         */
        private ArrayList<String> dayValues;


        private void setupPickers() {
            // The dialog itself handles clicks on both buttons; onClick filters out repeats before
            // handleViewClick tells the buttons apart.
            submitView.setOnClickListener(this);
            closeView.setOnClickListener(this);

            hourAdapter = new TimeColumnAdapter(getContext());
            minuteAdapter = new TimeColumnAdapter(getContext());
            secondAdapter = new TimeColumnAdapter(getContext());
            dayAdapter =new DayAdapter(getContext());

            // Three entries in order today, tomorrow, day after, so day wheel position 0 is today.
            dayValues = new ArrayList<>(3);
            dayValues.add(DateUtil.today());
            dayValues.add(DateUtil.tomorrow());
            dayValues.add(DateUtil.dayAfterTomorrow());

            // Hour labels are not zero padded: 9 becomes "9 " plus the hour string. Index i holds
            // hour i, which setHour and run rely on.
            ArrayList<String> hours = new ArrayList<>(24);
            for (int i = 0; i <= 23; i++) {
                hours.add(i + " " + getString(R.string.common_hour));
            }

            // Values below 10 get a leading zero, e.g. 5 becomes "05 " plus the minute string;
            // index i still holds minute i, and the seconds list below follows the same rule.
            ArrayList<String> minutes = new ArrayList<>(60);
            for (int i = 0; i <= 59; i++) {
                minutes.add((i < 10 ? "0" : "") + i + " " + getString(R.string.common_minute));
            }

            ArrayList<String> seconds = new ArrayList<>(60);
            for (int i = 0; i <= 59; i++) {
                seconds.add((i < 10 ? "0" : "") + i + " " + getString(R.string.common_second));
            }
            // The listeners on the day, hour and minute wheels only print the scroll state to
            // standard output; the second wheel gets no listener.
            dayList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE: {

                            // The RecyclerView is not currently scrolling.
                            System.out.println("The RecyclerView is not scrolling");
                            break;
                        }
                        case RecyclerView.SCROLL_STATE_DRAGGING: {

                            // The RecyclerView is currently being dragged by outside input such as user touch input.
                            System.out.println("Scrolling now");
                            break;
                        }
                        case RecyclerView.SCROLL_STATE_SETTLING: {

                            // The RecyclerView is currently animating to a final position while not under
                            // outside control.
                            System.out.println("Scroll Settling");
                            break;
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            hourList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE: {

                            // The RecyclerView is not currently scrolling.
                            System.out.println("The RecyclerView is not scrolling");
                            break;
                        }
                        case RecyclerView.SCROLL_STATE_DRAGGING: {

                            // The RecyclerView is currently being dragged by outside input such as user touch input.
                            System.out.println("Scrolling now");
                            break;
                        }
                        case RecyclerView.SCROLL_STATE_SETTLING: {

                            // The RecyclerView is currently animating to a final position while not under
                            // outside control.
                            System.out.println("Scroll Settling");
                            break;
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            minuteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE: {

                            // The RecyclerView is not currently scrolling.
                            System.out.println("The RecyclerView is not scrolling");
                            break;
                        }
                        case RecyclerView.SCROLL_STATE_DRAGGING: {

                            // The RecyclerView is currently being dragged by outside input such as user touch input.
                            System.out.println("Scrolling now");
                            break;
                        }
                        case RecyclerView.SCROLL_STATE_SETTLING: {

                            // The RecyclerView is currently animating to a final position while not under
                            // outside control.
                            System.out.println("Scroll Settling");
                            break;
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            // Because this runs from the constructor, rangeMode is false and the full hour, minute
            // and second lists are loaded here.
            if (!rangeMode){
                hourAdapter.setItems(hours);
                minuteAdapter.setItems(minutes);
                secondAdapter.setItems(seconds);
            }


            dayAdapter.setItems(dayValues);
            // Each wheel gets its own manager with default options; getCurrentPosition on these
            // managers is what run and handleViewClick read as the selected index.
            hourLayoutManager = new PickerLayoutManager.Builder(getContext())
                    .build();
            minuteLayoutManager = new PickerLayoutManager.Builder(getContext())
                    .build();
            secondLayoutManager = new PickerLayoutManager.Builder(getContext())
                    .build();
            dayLayoutManager = new PickerLayoutManager.Builder(getContext())
                    .build();

            hourList.setLayoutManager(hourLayoutManager);
            minuteList.setLayoutManager(minuteLayoutManager);
            secondList.setLayoutManager(secondLayoutManager);
            dayList.setLayoutManager(dayLayoutManager);

            hourList.setAdapter(hourAdapter);
            minuteList.setAdapter(minuteAdapter);
            secondList.setAdapter(secondAdapter);
            dayList.setAdapter(dayAdapter);

            // Starts the wheels at the present time. At 14:07:09 the hour wheel scrolls to index
            // 14, the minute wheel to 7 and the second wheel to 9, since each index equals its
            // value.
            Calendar calendar = Calendar.getInstance();
            setHour(calendar.get(Calendar.HOUR_OF_DAY));
            setMinute(calendar.get(Calendar.MINUTE));
            setSecond(calendar.get(Calendar.SECOND));
            // Make sure that the current time is always the current time
            b(this, 1000);
        }

        /**
         * Narrows the day, hour and minute wheels to the boundary values parsed from two date-time
         * strings through DateUtil; the second wheel keeps its full list. It must be called after
         * construction, because it writes to the adapters and layout managers that setupPickers
         * creates.
         */
        public CarTimeDialog setRange(String start,String end){
            rangeMode =true;
            try {
                final int MAX_MINUTE=60;
                // Cleared before any parsing, so if the NumberFormatException below is caught, the
                // day list is left empty.
                dayValues.clear();

                String startTime = ((DateUtil) null).getDatePart(start);
                int startTimeOfHour = Integer.valueOf(((DateUtil) null).getHourOfTime(start));
                int startTimeOfMinute=Integer.valueOf(((DateUtil) null).getMinuteOfTime(start));
                String endTime =((DateUtil) null).getDatePart(end);
                int endTimeOfHour=Integer.valueOf(((DateUtil) null).getHourOfTime(end));
                int endTimeOfMinute=Integer.valueOf(((DateUtil) null).getMinuteOfTime(end));
                // Same date: the day wheel gets one entry and only the hour and minute lists vary.
                // Start 09:05 and end 09:40 give one hour row "09" and minute rows "05" and "40";
                // equal minutes give a single minute row.
                if (startTime.equals(endTime)){
                    dayValues.add(startTime);
                    ArrayList<String> hours = new ArrayList<>(24);
                    ArrayList<String> minutes = new ArrayList<>(MAX_MINUTE);
                    if (startTimeOfHour ==endTimeOfHour){
                        hours.add((startTimeOfHour < 10 ? "0" : "") + startTimeOfHour + " " + getString(R.string.common_hour));
                        if (startTimeOfMinute==endTimeOfMinute){
                            minutes.add((startTimeOfMinute < 10 ? "0" : "") + startTimeOfMinute + " " + getString(R.string.common_minute));
                        }else{
                            minutes.add((startTimeOfMinute < 10 ? "0" : "") + startTimeOfMinute + " " + getString(R.string.common_minute));
                            minutes.add((endTimeOfMinute < 10 ? "0" : "") + endTimeOfMinute + " " + getString(R.string.common_minute));
                        }

                        minuteAdapter.setItems(minutes);
                    }else{
                        // Different hours on one date give two hour rows, and the minute wheel
                        // starts with only the start minute. For example, 09:05 to 11:30 gives
                        // hours 09 and 11 and minute 05.
                        hours.add((startTimeOfHour < 10 ? "0" : "") + startTimeOfHour + " " + getString(R.string.common_hour));
                        hours.add((endTimeOfHour < 10 ? "0" : "") + endTimeOfHour + " " + getString(R.string.common_hour));
                        minutes.add((startTimeOfMinute < 10 ? "0" : "") + startTimeOfMinute + " " + getString(R.string.common_minute));

                        // Selecting hour row 0 or 1 clears the minutes list that is also passed to
                        // minuteAdapter below, puts in the start or end minute, then notifies the
                        // adapter; with two rows, no other position can arise.
                        hourLayoutManager.setOnItemSelectedListener(new PickerLayoutManager.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(RecyclerView recyclerView, int position) {
                                switch (position) {
                                    case 0: {
                                        //开始时间的小时位置，只加载开始时间的分钟
                                        minutes.clear();
                                        minutes.add((startTimeOfMinute < 10 ? "0" : "") + startTimeOfMinute + " " + getString(R.string.common_minute));
                                        minuteAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                    case 1: {
                                        //结束时间的小时位置，只加载结束时间的分钟
                                        minutes.clear();
                                        minutes.add((endTimeOfMinute < 10 ? "0" : "") + endTimeOfMinute + " " + getString(R.string.common_minute));
                                        minuteAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        });
                    }

                    // Runs after both same-date branches, so in every same-date case the wheels
                    // get the lists built above.
                    hourAdapter.setItems(hours);
                    minuteAdapter.setItems(minutes);
                }else{
                    //不同天
                    dayValues.add(startTime);
                    dayValues.add(endTime);
                    ArrayList<String> shours = new ArrayList<>(24);
                    shours.add((startTimeOfHour < 10 ? "0" : "") + startTimeOfHour + " " + getString(R.string.common_hour));
                    ArrayList<String> sminutes = new ArrayList<>(MAX_MINUTE);
                    sminutes.add((startTimeOfMinute< 10 ? "0" : "") + startTimeOfMinute + " " + getString(R.string.common_minute));

                    ArrayList<String> ehours = new ArrayList<>(24);
                    ehours.add((endTimeOfHour< 10 ? "0" : "") + endTimeOfHour + " " + getString(R.string.common_hour));

                    ArrayList<String> eminutes = new ArrayList<>(MAX_MINUTE);
                    eminutes.add((endTimeOfMinute< 10 ? "0" : "") + endTimeOfMinute + " " + getString(R.string.common_minute));

                    hourAdapter.setItems(shours);
                    minuteAdapter.setItems(sminutes);

                    // Selecting day row 0 restores the start hour and minute, and row 1 loads the
                    // end ones, so each day offers only its own boundary time.
                    dayLayoutManager.setOnItemSelectedListener(new PickerLayoutManager.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(RecyclerView recyclerView, int position) {
                            switch (position) {
                                case 0: {
                                    //开始时间选中第一位，只加载开始时间的小时、分钟
                                    hourAdapter.setItems(shours);
                                    minuteAdapter.setItems(sminutes);
                                    break;
                                }
                                case 1: {
                                    //结束时间选中第二位，只加载结束时间的小时、分钟
                                    hourAdapter.setItems(ehours);
                                    minuteAdapter.setItems(eminutes);
                                    break;
                                }
                            }
                        }
                    });

                }


            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            return this;
        }

        /**
         * Only hides the box; submit still reads isChecked, which keeps whatever state the box
         * had.
         */
        public CarTimeDialog hideCheckBox(){
            checkBox.setVisibility(View.GONE);
            return this;
        }

        /**
         * Hides the second wheel without detaching it, so run still checks its scroll state and
         * uses its position when comparing with the clock.
         */
        public CarTimeDialog hideSecond(){
            secondList.setVisibility(View.GONE);
            return this;
        }

        /**
         * Turns an hour into a wheel index and scrolls there. 24 and negatives become 0, and
         * values past the last row are clamped: 30 with 24 rows becomes 23, and with a two-row
         * range list any hour above 1 becomes 1.
         */
        public CarTimeDialog setHour(int hour) {
            if (hour == 24 || hour < 0) {
                hour = 0;
            } else if (hour > hourAdapter.getItemCount() - 1) {
                hour = hourAdapter.getItemCount() - 1;
            }
            hourList.scrollToPosition(hour);
            return this;
        }

        /**
         * Replaces all day values with the given day, round-tripped through DateUtil.parseDate and
         * formatDate; submit then reads it at the day wheel's current position.
         */
        public CarTimeDialog setDay(String day) {
            dayValues.clear();
            dayValues.add(DateUtil.formatDate(DateUtil.parseDate(day)));
            return this;
        }

        /**
         * Integer.parseInt accepts "07" as 7 but throws NumberFormatException for text such as
         * "7h".
         */
        public CarTimeDialog setHour(String value) {
            return  setHour(Integer.parseInt(value));
        }

        /**
         * Same clamping as setHour without the 24 case: -3 becomes 0, and 75 with 60 rows becomes
         * 59.
         */
        public CarTimeDialog setMinute(int minute) {
            if (minute < 0) {
                minute = 0;
            } else if (minute > minuteAdapter.getItemCount() - 1) {
                minute = minuteAdapter.getItemCount() - 1;
            }
            minuteList.scrollToPosition(minute);
            return this;
        }

        public CarTimeDialog setMinute(String value) {
            return  setMinute(Integer.parseInt(value));
        }

        /**
         * Clamps to the second wheel's row count the same way setMinute does, then scrolls.
         */
        public CarTimeDialog setSecond(int second) {
            if (second < 0) {
                second = 0;
            } else if (second > secondAdapter.getItemCount() - 1) {
                second = secondAdapter.getItemCount() - 1;
            }
            secondList.scrollToPosition(second);
            return this;
        }
        public CarTimeDialog setSecond(String value) {
            return  setSecond(Integer.parseInt(value));
        }

        /**
         * Acts only while the hour, minute and second wheels are all idle. It builds today's time
         * from their positions and compares it with the clock. If the clock is less than 3000 ms
         * ahead, it moves the wheels to the current time and passes this and 1000 to b again, as
         * setupPickers does.
         */
        @Override
        public void run() {
            // If the currently selected time does not scroll,
            // you need to check whether the current selected time is less than the current time
            if (hourList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && minuteList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                    && secondList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {

                Calendar newCalender = Calendar.getInstance();
                // Using positions as clock fields assumes each index equals its value, which holds
                // for the full lists from setupPickers.
                newCalender.set(Calendar.HOUR_OF_DAY, hourLayoutManager.getCurrentPosition());
                newCalender.set(Calendar.MINUTE, minuteLayoutManager.getCurrentPosition());
                newCalender.set(Calendar.SECOND, secondLayoutManager.getCurrentPosition());

                // Calculate whether the current time has changed
                long newTimeStamp = newCalender.getTimeInMillis();
                long oldTimeStamp = System.currentTimeMillis();

                // Wheels at 10:20:30 with the clock at 10:20:32 give 2000, so the wheels jump to
                // the clock. If the user has scrolled back to 10:19:00, the gap is over 3000 and
                // the refresh stops.
                if (oldTimeStamp - newTimeStamp < 3000) {
                    // If you wait for more than 3 seconds, do not update the current time,
                    // but make sure that the current time is the real time
                    Calendar calendar = Calendar.getInstance();
                    setHour(calendar.get(Calendar.HOUR_OF_DAY));
                    setMinute(calendar.get(Calendar.MINUTE));
                    setSecond(calendar.get(Calendar.SECOND));
                    b(this, 1000);
                }
            }
        }

        /**
         * With no listener set, submit, confirm and cancel clicks still call b on the dialog but
         * report nothing.
         */
        public CarTimeDialog setOnTimeSelectedListener(OnTimeSelectedListener listener) {
            timeListener = listener;
            return this;
        }
        /**
         * Describes the execution of onClick; it is built once by the static initialiser and is
         * needed for every join point that onClick creates.
         */
        private static JoinPoint.StaticPart joinPoint;
        /**
         * Holds the SingleClick annotation of onClick, looked up by reflection on the first click
         * and reused afterwards.
         */
        private static Annotation onClickAnnotation;

        /**
         * {@link View.OnClickListener}
         */
        @SingleClick
        @Override
        public void onClick(View view) {
            // The dialog is both this and target, and the view is the only argument; the signature
            // and arguments of this join point later form the repeat-detection tag.
            JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();


            ProceedingJoinPoint jp = (ProceedingJoinPoint) clickPoint;
            Annotation annotation;
            // Only the first click pays for the getDeclaredMethod lookup; later clicks read the
            // cached field.
            if ((annotation = onClickAnnotation) == null) {

                try {
                    annotation = CarTimeDialog.class.getDeclaredMethod("onClick", View.class
                    ).getAnnotation(SingleClick.class);
                    onClickAnnotation = annotation;
                } catch (NoSuchMethodException e) {
                    // rethrow lets the checked NoSuchMethodException leave onClick without being
                    // declared.
                    throw rethrow(e);
                }

            }
            handleSingleClick(this, view, clickPoint, aspectOf, jp, (SingleClick) annotation);

        }

        /**
         * Drops a click if its tag, built from the class name, method name and arguments, equals
         * the last tag the aspect recorded less than singleClick.value() milliseconds ago.
         * Otherwise it records the new time and tag in the aspect and continues to
         * handleViewClick.
         */
        public static final void handleSingleClick(CarTimeDialog dialog, View view, JoinPoint point,
                SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint, SingleClick singleClick) {
            Signature signature = proceedingPoint.getSignature();
            String className = signature.getDeclaringType().getName();
            String methodName = signature.getName();
            StringBuilder builder = new StringBuilder(className + "." + methodName);
            builder.append("(");
            Object[] args = proceedingPoint.getArgs();
            // Arguments are joined with ", ", so one argument gives onClick(arg) and none gives
            // onClick().
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (i == 0) {
                    builder.append(arg);
                } else {
                    builder.append(", ");
                    builder.append(arg);
                }
            }
            String tag = builder.append(")").toString();
            // With a value of 1000, a second click on the same view 400 ms after the first has a
            // gap under 1000 and an equal tag, so it is logged and dropped; a click on a different
            // view has a different tag and passes.
            long currentTimeMillis = System.currentTimeMillis();
            // Drop a repeated click on the same method and arguments within singleClick.value() milliseconds
            if (currentTimeMillis
                    - SingleClickAspect.ajc$inlineAccessFieldGet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTime(aspect)
                    < singleClick.value()
                    && tag.equals(SingleClickAspect.ajc$inlineAccessFieldGet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTag(aspect))) {
                Timber.tag("SingleClick");
                Timber.i("%s \u6beb\u79d2\u5185\u53d1\u751f\u5feb\u901f\u70b9\u51fb\uff1a%s", singleClick.value(), tag);
                return;
            }
            // Only accepted clicks are recorded, so a burst of rapid repeats is measured from the
            // last click that got through.
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTime(aspect,
                    currentTimeMillis);
            SingleClickAspect.ajc$inlineAccessFieldSet$com_dalvatro_ajin_aop_SingleClickAspect$com_dalvatro_ajin_aop_SingleClickAspect$mLastTag(aspect,
                    tag);
            handleViewClick(dialog, view, proceedingPoint);
        }

        /**
         * Tells submit and close apart by view identity, and tv_ui_confirm and tv_ui_cancel by
         * resource id; the latter two are not looked up in findViews. In every branch, b is called
         * on the dialog before the listener.
         */
        public static final void handleViewClick(CarTimeDialog dialog, View view, JoinPoint clickPoint) {

            int id = view.getId();
            if (view == dialog.submitView) {
                dialog.b();
                if (dialog.timeListener != null) {
                    try {
                        // Hour and minute labels are cut at the first space: "9 " plus label
                        // yields "9", and a range label "09 " plus label yields "09". The day is
                        // the stored dayValues string, not the relative label shown.
                        dialog.timeListener.onSubmit(dialog.d(),
                                dialog.dayValues.get(dialog.dayLayoutManager.getCurrentPosition()),
                                dialog.hourAdapter.getItem(dialog.hourLayoutManager.getCurrentPosition())
                                        .split(" ")[0],
                                dialog.minuteAdapter.getItem(dialog.minuteLayoutManager.getCurrentPosition())
                                        .split(" ")[0],
                                dialog.checkBox.isChecked()

                        );

                    }catch (Exception e){
                        // If building the first call throws, this resubmits with raw wheel
                        // positions as strings, so in range mode the hour arrives as 0 or 1 rather
                        // than the hour itself.
                        dialog.timeListener.onSubmit(dialog.d(),
                                dialog.dayValues.get(dialog.dayLayoutManager.getCurrentPosition()),
                                dialog.hourLayoutManager.getCurrentPosition()+"",
                                dialog.minuteLayoutManager.getCurrentPosition()+"",
                                dialog.checkBox.isChecked()

                        );
                    }

                }
            } else if (view == dialog.closeView) {
                dialog.b();

            } else if (id == R.id.tv_ui_confirm) {
                dialog.b();
                if (dialog.timeListener != null) {
                    // Raw positions go in the order hour, minute, second, day: today at 14:07:09
                    // with the full lists gives 14, 7, 9 and 0.
                    dialog.timeListener.onConfirm(dialog.d(),
                            dialog.hourLayoutManager.getCurrentPosition(),
                            dialog.minuteLayoutManager.getCurrentPosition(),
                            dialog.secondLayoutManager.getCurrentPosition(),
                            dialog.dayLayoutManager.getCurrentPosition()
                    );
                }
            } else if (id == R.id.tv_ui_cancel) {
                dialog.b();
                if (dialog.timeListener != null) {
                    dialog.timeListener.onCancel(dialog.d());
                }
            }
        }

        static {
            // Must run before any onClick, because onClick reads joinPoint.
            initJoinPoints();
        }

        /**
         * Records onClick as a public void method that takes one View parameter named view, for
         * use by makeJP.
         */
        private static void initJoinPoints() {

            Factory jointPointFactory1 = new Factory("CarTimeDialog.java", CarTimeDialog.class);
            joinPoint = jointPointFactory1.makeSJP(
                    "method-execution",
                    jointPointFactory1.makeMethodSig("1", "onClick", "",
                            "android.view.View", "view", "",
                            "void"), 442);
        }

        /**
         * Casting to the type parameter T makes the throw count as unchecked; the original
         * exception is thrown unchanged, and no RuntimeException is ever returned.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
