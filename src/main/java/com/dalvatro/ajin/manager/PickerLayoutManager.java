/*
 * A LinearLayoutManager that turns a RecyclerView into a picker wheel. When visibleCount is
 * nonzero, it sizes the view to that many items and pads both ends so the first and last items can
 * reach the middle. A LinearSnapHelper settles scrolling on one item, and each child is scaled,
 * and optionally faded, by its distance from the centre. Builder collects the options, build()
 * makes the manager and attachTo installs it. onAttachedToWindow stores the RecyclerView and
 * attaches the snap helper, and onMeasure uses that reference for padding and minimum size. When
 * scrolling goes idle, the listener receives the snapped position.
 */
package com.dalvatro.ajin.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearSnapHelper;

public final class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Options start at the defaults below, and each setter returns the builder for chaining. Each
     * call to build() creates a new manager.
     */
    public static final class Builder {

        public final Context context;

        // 默认垂直方向
        public int orientation = RecyclerView.VERTICAL;

        // 默认可见多少个条目
        public int visibleCount = 3;

        // 默认缩放比例
        public float minScale = .6f;

        // 默认启用透明度
        public boolean alphaEnabled = true;

        // 是否反转布局
        public boolean reverseLayout;

        // 条目选中监听
        public OnItemSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setVisibleCount(int count) {
            this.visibleCount = count;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return this;
        }

        public Builder setAlphaEnabled(boolean alphaEnabled) {
            this.alphaEnabled = alphaEnabled;
            return this;
        }

        public Builder setOnItemSelectedListener(OnItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public PickerLayoutManager build() {
            PickerLayoutManager manager = new PickerLayoutManager(context, orientation, reverseLayout, visibleCount, minScale, alphaEnabled);
            // A null listener is skipped, leaving the manager without one.
            if (listener != null) {
                manager.setOnItemSelectedListener(listener);
            }
            return manager;
        }

        /**
         * Builds a new manager from the current options and sets it as the RecyclerView's layout
         * manager.
         */
        public void attachTo(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(build());
        }
    }

    public interface OnItemSelectedListener {

        void onItemSelected(RecyclerView recyclerView, int position);
    }

    /**
     * SnapHelper
     */
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();

    /**
     * RecyclerView
     */
    public RecyclerView recyclerView;

    /**
     * 显示数量
     */
    public final int visibleCount;

    /**
     * 方向
     */
    public final int orientation;

    /**
     * 是否启用 Alpha
     */
    public final boolean alphaEnabled;

    /**
     * 缩放最小比例
     */
    public final float minScale;

    /**
     * 条目选中监听
     */
    public OnItemSelectedListener onItemSelectedListener;

    /**
     * orientation is also kept in a final field, which onMeasure and onLayoutChildren read to
     * choose between horizontal and vertical handling.
     */
    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int count, float minScale, boolean alpha) {
        super(context, orientation, reverseLayout);
        this.visibleCount = count;
        this.orientation = orientation;
        this.alphaEnabled = alpha;
        this.minScale = minScale;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * findSnapView gives the child the snap helper would settle on. When there is none, 0 is
     * returned, which is the same as a real first position.
     */
    public int getCurrentPosition() {
        View snapView = snapHelper.findSnapView(this);
        if (snapView != null) {
            return getPosition(snapView);
        }
        return 0;
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        // chooseSize picks the size allowed by the spec, using padding and the view's minimum size
        // as the desired value. This result is kept only when there are no items or visibleCount
        // is 0.
        int width = RecyclerView.LayoutManager.chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), ViewCompat.getMinimumWidth(recyclerView));
        int height = RecyclerView.LayoutManager.chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), ViewCompat.getMinimumHeight(recyclerView));

        if (state.getItemCount() == 0 || visibleCount == 0) {
            setMeasuredDimension(width, height);
            return;
        }

        // The size is taken from item 0 alone, so every item is assumed to match its width or
        // height.
        View view = recycler.getViewForPosition(0);
        measureChildWithMargins(view, widthSpec, heightSpec);

        if (orientation == HORIZONTAL) {
            int childW = view.getMeasuredWidth();
            // For example, visibleCount 3 and child width 120 give a pad of (2 / 2) * 120 = 120 on
            // each side and a total width of 360.
            int pad = ((visibleCount - 1) / 2) * childW;
            recyclerView.setPadding(pad, 0, pad, 0);
            width = childW * visibleCount;
        } else if (orientation == VERTICAL) {
            int childH = view.getMeasuredHeight();
            // With visibleCount 5 and child height 100, the pad is (4 / 2) * 100 = 200 and the
            // height is 500. The first item's centre is then 200 + 50 = 250, which is the middle.
            int pad = ((visibleCount - 1) / 2) * childH;
            recyclerView.setPadding(0, pad, 0, pad);
            height = childH * visibleCount;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Turning off clipping lets children draw into the padded ends, so items near the edges
        // stay visible.
        recyclerView.setClipToPadding(false);
        // Attaching the snap helper makes scrolls and flings settle with one item centred.
        // getCurrentPosition relies on this.
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Cleared on detach, so onScrollStateChanged and onMeasure see null until the next attach.
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling is skipped during the pre-layout pass, which RecyclerView runs for predictive
        // item animations.
        if (getItemCount() < 0 || state.isPreLayout()) {
            return;
        }
        if (orientation == HORIZONTAL) {
            applyHorizontalScale();
        } else if (orientation == VERTICAL) {
            applyVerticalScale();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scale is computed from child positions before this dy is applied, and only then does
        // super move the children.
        applyVerticalScale();
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        applyHorizontalScale();
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Reports a position only when scrolling comes to rest, after the snap helper has settled
        // an item.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, getCurrentPosition());
            }
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is on only when visibleCount is 0. That is the case where onMeasure returns
        // early with the size chosen from the spec.
        return visibleCount == 0;
    }

    /**
     * Scale falls linearly from 1 at the middle to minScale once a child's centre is at least half
     * of getWidth() away. With getWidth() 600 and minScale 0.6, a centre at 300 gives 1, at 150 gives 0.8, and
     * at 0 gives 0.6. When alphaEnabled is set, alpha is given the same value.
     */
    private void applyHorizontalScale() {
        float padding = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float center = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // Math.min caps the distance at half the width, so the scale never drops below
            // minScale however far off a child sits.
            float scale = (1f - (1f - minScale) * Math.min(padding, Math.abs(padding - center)) / padding);
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    /**
     * Vertical counterpart of applyHorizontalScale. It uses half of getHeight() and each child's top
     * and bottom edges.
     */
    private void applyVerticalScale() {
        float padding = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float center = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float scale = (1f - (1f - minScale) * Math.min(padding, Math.abs(padding - center)) / padding);
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }
}
