/*
 * Collects a package's goods type, a count entered as its weight and an optional photo in a popup,
 * then hands them to a PackThingCallback on submit. The constructor runs bindViews, which also
 * wires submit and close, before initListeners, because the listeners use the bound views.
 * initListeners fills a three-column type grid and keeps the count between 1 and 30 through
 * updateCount and the input listeners. It also opens ImageSelectActivity when the image is tapped.
 * TypeAdapter holds the single selected position, which both the grid and the submit check read;
 * -1 means nothing is chosen.
 */
package com.dalvatro.ajin.ui.activity.pack.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.ruffian.library.widget.RTextView;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;
import com.dalvatro.ajin.ui.activity.ImageSelectActivity;

import app.map.base.PagedAdapter;

import d.l.b.d_2;
import d.l.b.e_2;
import d.l.g.c.b_2;
import d.e.a.d.v;
import d.f.a.s.h_2;
import d.f.a.s.r.d.e0;
import d.f.a.s.r.d.l_2;

import java.util.ArrayList;
import java.util.List;

public class PackThingPopup extends AppAnimationBasePopup {

    public TypeAdapter typeAdapter;
    public final static String TAG = PackThingPopup.class.getName();
    public RecyclerView typeRecycler;
    public TextView titleView;
    public FrameLayout closeView;
    public RTextView placeholderView, submitView, subtractView, addView;
    public EditText countInput;
    public ImageView imageView;
    /**
     * Path of the first picked image. It stays null if no photo is ever picked and is passed to
     * setImage as it stands.
     */
    public String imagePath;

    /**
     * Starts at 5. The minus and plus views step it, and updateCount and the text watcher pull it
     * back into the range 1 to 30.
     */
    public int count = 5;
    /**
     * Kept so that ImageSelectActivity.start can receive it when the image view is tapped.
     */
    public final d_2 activity;
    public final PackThingCallback callback;

    public PackThingPopup(d_2 activity, PackThingCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        f(R.layout.pack_thing_popup);
        bindViews();
        initListeners();

    }

    private void initListeners() {
        // Replaces the close listener that bindViews already set; both listeners call a().
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
            }
        });

        GridLayoutManager moneyTypeLayoutManager = new GridLayoutManager(d(), 3);
        typeRecycler.setLayoutManager(moneyTypeLayoutManager);
        // The 3 passed here matches the grid's span count of 3.
        typeRecycler.addItemDecoration(new b_2(3, v.a(20f),
                v.a(20f)));

        typeAdapter = new TypeAdapter(d());
        // A tap records the position and redraws every item, so the old cell loses its selected
        // state and the new one gains it through TypeViewHolder.c.
        typeAdapter.a(new e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View itemView, int position) {
                typeAdapter.setSelectedPosition(position);
                typeAdapter.notifyDataSetChanged();
            }
        });
        typeRecycler.setAdapter(typeAdapter);
        // The ten types are shown in this fixed order. On submit, the chosen string itself is
        // looked up by its position and passed on.
        List<String> typeList = new ArrayList<>();
        typeList.add("电子产品");
        typeList.add("配件材料");
        typeList.add("工厂样品");
        typeList.add("文件证件");
        typeList.add("生活用品");
        typeList.add("服装鞋帽");
        typeList.add("水果生鲜");
        typeList.add("鲜花绿植");
        typeList.add("蛋糕");
        typeList.add("其他");
        typeAdapter.setItems(typeList);

        // Runs before either input listener is attached, so writing the initial 5 into the field
        // fires neither of them.
        updateCount(count);

        // When focus leaves the input, a non-empty value is parsed and sent through updateCount,
        // which refreshes the step buttons. An empty field returns early and keeps count at its
        // last value. Text that does not parse as an int only prints a stack trace.
        countInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    try {
                        if (!TextUtils.isEmpty(countInput.getText())) {
                            count = Integer.valueOf(countInput.getText().toString());
                            Log.i(TAG, "++++" + count);
                        } else {
                            return;
                        }
                        updateCount(count);
                    } catch (
                            NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps on every edit: typing 45 sets count to 30 and rewrites the field, and
                // typing 0 sets it to 1. The setText call runs this watcher again with the clamped
                // text, which is now in range, so it stops there. Clearing the field leaves count
                // unchanged, and the step buttons change only when updateCount runs.
                try {
                    if (!TextUtils.isEmpty(s)) {
                        count = Integer.valueOf(s.toString());
                        Log.i(TAG, "+++sssss+" + count);
                        if (count > 30) {
                            count = 30;
                            countInput.setText(count + "");
                        } else if (count < 1) {
                            count = 1;
                            countInput.setText(count + "");
                        }
                    }

                } catch (
                        NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // The pre-decrement changes the field first. updateCount then pulls the value back to 1 if
        // it drops below the range, so 1 - 1 = 0 becomes 1 again.
        subtractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCount(--count);
            }
        });

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCount(++count);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first returned path is used. It is loaded into imageView with an h_2
                // built from an l_2 and an e0, which is given 10dp converted to pixels; at display
                // density 3 that is 30 px.
                ImageSelectActivity.start(activity, new ImageSelectActivity.ImageSelectCallback() {
                    @Override
                    public void onImagesSelected(List<String> list) {
                        imagePath = list.get(0);
                        d.f.a.c_2.a(d())
                                .a(imagePath)
                                .b(new h_2(new l_2(),
                                        new e0((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                                                d().getResources().getDisplayMetrics()))))
                                .a(imageView);
                    }
                });
            }
        });
    }

    private void bindViews() {
        titleView = findViewById(R.id.cat_time_dialog_title);
        closeView = findViewById(R.id.number_close);
        typeRecycler = findViewById(R.id.pack_thing_rv);
        submitView = findViewById(R.id.number_submit);
        subtractView = findViewById(R.id.pack_thing_1_subtract);
        countInput = findViewById(R.id.pack_thing_1_input);
        addView = findViewById(R.id.pack_thing_1_add);
        imageView = findViewById(R.id.pack_thing_2_image);

        // Submit checks in order that a type is selected (index not -1) and that the input is
        // non-empty, and shows a toast and stops at the first failure. It then calls setType,
        // setWeight and setImage in that order with the input text, and imagePath may still be
        // null.
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeAdapter.getSelectedIndex() == -1) {
                    ToastUtils.c("请选择物品类型");
                    return;
                }
                if (TextUtils.isEmpty(countInput.getText())) {
                    ToastUtils.c("请输入物品重量");
                    return;
                }
                if (callback != null) {
                    callback.setType(typeAdapter.getItem(typeAdapter.getSelectedIndex()));
                }
                if (callback != null) {
                    callback.setWeight(countInput.getText().toString());
                }
                if (callback != null) {
                    callback.setImage(imagePath);
                }
                a();
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a();
            }
        });

    }

    /**
     * The parameter shadows the field. Only the out-of-range branches write this.count, and in the
     * middle branch the field already equals the argument, because every caller here passes the
     * field itself. At 1 the minus view is disabled and unselected, at 30 the plus view is, and
     * otherwise both are on. The final setText also fires the text watcher once that watcher is
     * attached.
     */
    private void updateCount(int count) {
        if (count <= 1) {
            this.count = 1;
            subtractView.setEnabled(false);
            subtractView.setSelected(false);
            addView.setEnabled(true);
            addView.setSelected(true);
        } else if (count >= 30) {
            this.count = 30;
            addView.setEnabled(false);
            addView.setSelected(false);
            subtractView.setEnabled(true);
            subtractView.setSelected(true);
        } else {
            addView.setEnabled(true);
            addView.setSelected(true);

            subtractView.setEnabled(true);
            subtractView.setSelected(true);
        }
        countInput.setText(this.count + "");
    }

    public class TypeAdapter extends PagedAdapter<String> {

        /**
         * A value of -1 means no type is chosen. Only the grid tap listener changes it, so a
         * selection stays until another cell is tapped.
         */
        public int selectedPosition = -1;


        public TypeAdapter(@NonNull Context context) {
            super(context);
        }

        public int getSelectedIndex() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @NonNull
        @Override
        public TypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TypeViewHolder();
        }

        public class TypeViewHolder extends e_2<e_2<?>.e_3>.e_3 {
            public RTextView typeNameView;

            public TypeViewHolder() {
                super(R.layout.pack_thing_type_adapter);
                bindViews();
            }

            private void bindViews() {
                typeNameView = findViewById(R.id.pack_thing_type_name);
            }

            /**
             * Setting false explicitly matters because RecyclerView reuses holders, so without it
             * a reused cell could keep an old highlight.
             */
            @Override
            public void c(int position) {
                typeNameView.setText(getItem(position));
                if (getSelectedIndex() == position) {
                    typeNameView.setSelected(true);
                } else {
                    typeNameView.setSelected(false);
                }
            }
        }
    }

    /**
     * Each method is called at most once per successful submit. setWeight receives the input text
     * without parsing, and setImage may receive null.
     */
    public interface PackThingCallback {

        void setWeight(String weight);

        void setImage(String image);

        void setType(String type);
    }

}
