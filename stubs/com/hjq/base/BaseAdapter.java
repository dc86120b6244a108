package com.hjq.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the com.hjq.base UI library's BaseAdapter under its real name (its obfuscated
 * spelling d.l.b.e_2 extends this class and adds the view holders): a RecyclerView adapter that
 * keeps its context and the RecyclerView it is attached to, and holds the item and child click
 * listeners that its view holders dispatch to.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Called when a row is clicked. */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    /** Called when a view with a registered id inside a row is clicked. */
    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }

    private final Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private final SparseArray<OnChildClickListener> childClickListeners = new SparseArray<>();

    public BaseAdapter(@NonNull Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The RecyclerView this adapter is attached to, or null. */
    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Nullable
    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    /** Registers a listener for clicks on the view with this id in every row. */
    public void setOnChildClickListener(@IdRes int id, @Nullable OnChildClickListener listener) {
        childClickListeners.put(id, listener);
    }

    /** The ids that have a child click listener. */
    public SparseArray<OnChildClickListener> getOnChildClickListeners() {
        return childClickListeners;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A list without a layout manager shows nothing; a vertical list is the default.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
