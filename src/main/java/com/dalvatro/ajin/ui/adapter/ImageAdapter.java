/*
 * Adapter for a list of images given as strings. Each row inflates freight_image_item and, in c,
 * hands its string to the image loader for the row's ImageView. getData and setData let screens
 * read and replace the whole list.
 */
package com.dalvatro.ajin.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import java.util.ArrayList;
import java.util.List;

import app.map.base.PagedAdapter;
import d.l.b.e_2;

/** Grid of chosen photos (file paths or URLs), each shown through Glide. */
public class ImageAdapter extends PagedAdapter<String> {

    public ImageAdapter(@NonNull Context context) {
        super(context);
    }

    /** The photos shown (an empty list before any). */
    public List<String> getData() {
        // Creates the backing list on first use and returns the adapter's own list object, not a
        // copy.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setData(List<String> data) {
        // Copies the argument, so later changes to the caller's list do not reach the adapter;
        // null becomes an empty list.
        setItems(data == null ? new ArrayList<>() : new ArrayList<>(data));
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder();
    }

    /** One photo. */
    public class ImageHolder extends e_2<e_2<?>.e_3>.e_3 {

        public ImageHolder() {
            super(R.layout.freight_image_item);
        }

        @Override
        public void c(int position) {
            ImageView view = findViewById(R.id.freight_image);
            // The string at this position goes to the loader as it is, with no check on its form.
            d.f.a.c_2.a(view).a(getItem(position)).a(view);
        }
    }
}
