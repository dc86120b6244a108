/*
 * Builds a popup that lists text items and reports which row was picked. The Builder constructor
 * creates a RecyclerView, passes it to the inherited a, gives the Builder itself to the
 * ListAdapter's a, and applies a white PopupBackground with a 10dp top side. Every item setter
 * ends in setItemList, which hands the list to the adapter. A row click runs the Builder's a
 * override, which may call b() before forwarding the dialog, position and item to the listener.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.other.PopupBackground;

import d.l.b.e_2;
import d.l.b.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListPopup {

    public static final class Builder
            extends h_2.b_2<Builder>
            implements e_2.c_2 {

        /**
         * When true, a row click calls b() before the listener runs; setDismissOnSelect changes
         * it.
         */
        public boolean dismissOnSelect = true;
        public OnItemSelectListener listener;
        public final ListAdapter adapter;

        public Builder(Context context) {
            super(context);

            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            a(recyclerView);

            adapter = new ListAdapter(getContext());
            adapter.a(this);
            recyclerView.setAdapter(adapter);

            new PopupBackground.Builder(context)
                    .setSide(Gravity.TOP)
                    .setGravity(Gravity.CENTER)
                    .setSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))
                    .setColor(Color.WHITE)
                    .apply(recyclerView);
        }

        @Override
        public Builder d(int gravity) {
            // 居中显示时另作设置
            if ((gravity == Gravity.CENTER_VERTICAL)
                    || (gravity == Gravity.CENTER)) {
                b(d.l.b.n.c_2.I);
            }
            return super.d(gravity);
        }

        public Builder setDismissOnSelect(boolean dismissOnSelect) {
            this.dismissOnSelect = dismissOnSelect;
            return this;
        }

        public Builder setItemTexts(String... items) {
            return setItemList(Arrays.asList(items));
        }

        public Builder setItemResIds(int... items) {
            List<String> texts = new ArrayList<>(items.length);
            // Resolves each resource id to text in the given order; an empty argument list gives
            // an empty list.
            for (int res : items) {
                texts.add(getString(res));
            }

            return setItemList(texts);
        }

        /**
         * The raw List accepts items of any type, shown later through toString, so each item must
         * be non-null.
         */
        public Builder setItemList(List list) {
            adapter.setItems(list);
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void a(RecyclerView recyclerView, View itemView, int position) {

            if (dismissOnSelect) {
                b();
            }
            if (listener != null) {
                // The item arrives as the Object from getItem, so the listener's type parameter is
                // not checked here.
                listener.onItemSelected(d(), position, this.adapter.getItem(position));
            }
        }
    }

    public static final class ListAdapter
            extends PagedAdapter<Object> {

        public ListAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder();
        }

        public final class ViewHolder extends e_2<e_2<?>.e_3>.e_3 {

            /**
             * Field initializers run after the super call, so this cast is done before the
             * constructor body styles label.
             */
            public final TextView label = (TextView) D();

            public ViewHolder() {
                super(new TextView(ListAdapter.this.getContext()));
                label.setTextColor(ListAdapter.this.e(R.color.black50));
                label.setTextSize(16);
            }

            @Override
            public void c(int position) {
                label.setText(getItem(position).toString());

                // Padding is 12dp at start and end and 10dp at the bottom, and only the first row
                // gets 12dp at the top. At a density of 2.0 that is 24px, 24px and 20px, while
                // later rows get 0 at the top.
                label.setPaddingRelative((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 12 : 0, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            }
        }
    }

    /**
     * T is not enforced by the Builder, which keeps a raw listener and passes getItem's Object
     * result.
     */
    public interface OnItemSelectListener<T> {

        void onItemSelected(h_2 dialog, int position, T item);
    }

}
