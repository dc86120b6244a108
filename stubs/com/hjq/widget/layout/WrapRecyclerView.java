package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for WrapRecyclerView (com.hjq.widget, members obfuscated): a RecyclerView that can show
 * header views above and footer views below the rows of its adapter. Once a header or footer is
 * added, the adapter is wrapped in one that shows them around its rows.
 */
public class WrapRecyclerView extends RecyclerView {

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private Adapter<?> realAdapter;
    private WrapAdapter wrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        realAdapter = adapter;
        if (wrapAdapter != null) {
            wrapAdapter.setInner(adapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    /** Sets the adapter (as {@link #setAdapter}). */
    public void a(Adapter<?> adapter) {
        setAdapter(adapter);
    }

    /** Sets the adapter (as {@link #setAdapter}). */
    public void bindAdapter(Adapter<?> adapter) {
        setAdapter(adapter);
    }

    /** Sets the layout manager. */
    public void a(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }

    /** Adds an item decoration. */
    public void a(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    /** Adds a scroll listener. */
    public void a(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** Sets the fling listener (null removes it). */
    public void a(OnFlingListener listener) {
        setOnFlingListener(listener);
    }

    /** Inflates a layout and adds it as a header above the rows; returns the header view. */
    public View r(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        headers.add(view);
        wrap().notifyDataSetChanged();
        return view;
    }

    /** Inflates a layout and adds it as a footer below the rows; returns the footer view. */
    public View s(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        footers.add(view);
        wrap().notifyDataSetChanged();
        return view;
    }

    /** Removes a footer view added before. */
    public void s(View footer) {
        if (footers.remove(footer) && wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private WrapAdapter wrap() {
        if (wrapAdapter == null) {
            wrapAdapter = new WrapAdapter();
            wrapAdapter.setInner(realAdapter);
            super.setAdapter(wrapAdapter);
        }
        return wrapAdapter;
    }

    /** Shows the headers, then the rows of the inner adapter, then the footers. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {

        /** View type of each header and footer view: below any type an inner adapter uses. */
        private final Map<View, Integer> fixedTypes = new HashMap<>();

        private Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(headers.size() + start, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(headers.size() + start, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(headers.size() + start, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(headers.size() + start, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        };

        void setInner(Adapter adapter) {
            if (inner != null) {
                inner.unregisterAdapterDataObserver(observer);
            }
            inner = adapter;
            if (inner != null) {
                inner.registerAdapterDataObserver(observer);
            }
            notifyDataSetChanged();
        }

        private int innerCount() {
            return inner != null ? inner.getItemCount() : 0;
        }

        @Override
        public int getItemCount() {
            return headers.size() + innerCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return fixedType(headers.get(position));
            }
            int index = position - headers.size();
            if (index < innerCount()) {
                return inner.getItemViewType(index);
            }
            return fixedType(footers.get(index - innerCount()));
        }

        private int fixedType(View view) {
            Integer type = fixedTypes.get(view);
            if (type == null) {
                type = Integer.MIN_VALUE + fixedTypes.size();
                fixedTypes.put(view, type);
            }
            return type;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            for (Map.Entry<View, Integer> entry : fixedTypes.entrySet()) {
                if (entry.getValue() == viewType) {
                    return new FixedHolder(detached(entry.getKey()));
                }
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int index = position - headers.size();
            if (!(holder instanceof FixedHolder) && index >= 0 && index < innerCount()) {
                inner.onBindViewHolder(holder, index);
            }
        }

        private View detached(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    /** Holder of a header or footer view. */
    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }
}
