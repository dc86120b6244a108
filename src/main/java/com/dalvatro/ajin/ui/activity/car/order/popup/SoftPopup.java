/*
 * Shows a list of SoftItem labels and reports the tapped item. The constructor sets up a
 * SoftAdapter whose click callback passes the item at the clicked position to
 * OnSoftSelectListener, then calls the popup's own a(). Each row is a SoftViewHolder that displays
 * only the item's label; the code travels with the item for the listener.
 */
package com.dalvatro.ajin.ui.activity.car.order.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.app.AppAnimationBasePopup;

import app.map.base.PagedAdapter;
import d.l.b.e_2;

import java.util.List;

public class SoftPopup extends AppAnimationBasePopup {

    public RecyclerView listView;
    public SoftAdapter adapter;

    /**
     * The listener may be null; a tap then skips the callback but still reaches a().
     */
    public SoftPopup(Context context, List<SoftItem> items, OnSoftSelectListener listener){
        super(context);

        f(R.layout.soft_popup);
        d(0);

        listView = findViewById(R.id.soft_list);
        listView.setLayoutManager(new LinearLayoutManager(d()));

        adapter = new SoftAdapter(d());
        adapter.a(new e_2.c_2() {
            @Override
            public void a(RecyclerView recyclerView, View view, int position) {
                if (listener!=null)
                    listener.onItemSelected(adapter.getItem(position));
                SoftPopup.this.a();
            }
        });
        listView.setAdapter(adapter);
        // Items are set after the adapter is attached, and click positions index into this same
        // list.
        adapter.setItems(items);
    }

    /**
     * Holds a display label and a code; this popup reads only the label.
     */
    public static class SoftItem{
        public String label;
        public String code;

        public String getLabel() {
            return label;
        }

        public String getCode() {
            return code;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public class SoftAdapter extends PagedAdapter<SoftItem> {

        public SoftAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        @NonNull
        public SoftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Builds a new holder from the single row layout on every call; viewType is ignored,
            // so all rows look the same.
            return new SoftViewHolder();
        }

        /**
         * Declared as an inner class so its code can read the adapter's items through
         * SoftAdapter.this.
         */
        public class SoftViewHolder extends e_2<e_2<?>.e_3>.e_3 {

            public TextView titleText;

            public SoftViewHolder() {
                super(R.layout.soft_popup_adpater);
                initViews();
            }

            private void initViews(){
                titleText = findViewById(R.id.soft_list_title);
            }

            @Override
            public void c(int position) {
                // Shows only the label of the item at the given position.
                titleText.setText(SoftAdapter.this.getItem(position).getLabel());
            }
        }
    }

    public interface OnSoftSelectListener{
        void onItemSelected(SoftItem item);
    }
}
