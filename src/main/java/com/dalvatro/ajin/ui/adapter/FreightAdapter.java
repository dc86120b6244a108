package com.dalvatro.ajin.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import java.util.ArrayList;
import java.util.List;

import app.map.ListCallback;
import app.map.base.PagedAdapter;
import d.l.b.e_2;

/**
 * Paged list of the freight screens (goods, tow demands, orders, used cars): each row shows a title
 * and a line of details, from a layout holding {@code freight_item_title} and
 * {@code freight_item_info} (and the row's button, where the screen listens to one).
 */
public abstract class FreightAdapter<T> extends PagedAdapter<T> {

    @LayoutRes
    private final int rowLayout;

    public FreightAdapter(@NonNull Context context, @LayoutRes int rowLayout) {
        super(context);
        this.rowLayout = rowLayout;
    }

    /** The row's title. */
    public abstract CharSequence getTitle(T item);

    /** The row's details. */
    public abstract CharSequence getInfo(T item);

    /** Sets the row click listener. */
    public void a(d.k.b.e_2.c_2 listener) {
        setOnItemClickListener(listener);
    }

    /** Sets the click listener of the view with this id in every row. */
    public void a(int id, d.k.b.e_2.a_2 listener) {
        setOnChildClickListener(id, listener);
    }

    /**
     * The page to ask for: the first (true), or the one after the rows shown (false; the first
     * while none are shown).
     */
    public int getPageNumber(boolean refresh) {
        return advancePageIndex(!refresh && getSize() > 0);
    }

    /**
     * Adds a page below the rows shown (what the screens' appendList hands on, asked with
     * getPageNumber(false)); an empty list takes it as its rows. The screen hears the page is in.
     */
    public void appendData(List<T> data, ListCallback<?> callback) {
        if (getSize() == 0) {
            replaceData(data, callback);
        } else {
            appendItems(data, callback);
        }
    }

    /**
     * Shows a page in place of the rows (what the screens' replaceList hands on, asked with
     * getPageNumber(true)), and the screen hears the page is in. The screens pull to refresh
     * through their own listener, so none is set here.
     */
    public void replaceData(List<T> data, ListCallback<?> callback) {
        setItems(data);
        if (getItemCount() > 0) {
            callback.onLoadComplete(false, getLastPage());
        } else {
            callback.onEmpty();
        }
    }

    public void setData(List<T> data) {
        setItems(data);
    }

    /** The rows shown (an empty list before any). */
    public List<T> getData() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder();
    }

    /** A row: title and details. */
    public class RowHolder extends e_2<e_2<?>.e_3>.e_3 {

        public RowHolder() {
            super(rowLayout);
        }

        @Override
        public void c(int position) {
            ((TextView) findViewById(R.id.freight_item_title)).setText(getTitle(getItem(position)));
            ((TextView) findViewById(R.id.freight_item_info)).setText(getInfo(getItem(position)));
        }
    }
}
