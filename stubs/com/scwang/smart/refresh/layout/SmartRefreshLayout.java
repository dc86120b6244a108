package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

import d.o.a.a.b.a.f_2;
import d.o.a.a.b.d.g_2;

/**
 * Stand-in for SmartRefreshLayout (com.scwang.smart, members obfuscated): wraps one content view.
 * A refresh starts with {@link #f()} or when the content, scrolled to its top, is pulled down; a
 * load-more starts when the content, scrolled to its end, is pulled up. Either one shows the
 * header / footer (built by the default creators) and calls the listener until {@link #b()} /
 * {@link #j()} end it. There is no drag animation. A first-mapping listener (d.q.a.a.b.d.h_2) and a
 * plain {@link g_2} hear a refresh as a; a second-mapping d.o.a.a.b.d.h_2 hears it as b and a
 * load-more as a.
 */
public class SmartRefreshLayout extends FrameLayout implements f_2 {

    private static d.q.a.a.b.d.c_2 headerCreator;
    private static d.q.a.a.b.d.b_2 footerCreator;
    private static DefaultRefreshInitializer initializer;

    private View headerView;
    private View footerView;
    private Runnable refreshAction;
    private Runnable loadMoreAction;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int pullDistance;
    private final int touchSlop;

    private boolean headerTranslationContent;
    private boolean footerTranslationContent;
    private boolean footerFollowWhenNoMoreData;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean overScrollDrag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (initializer != null) {
            initializer.initialize(context, this);
        }
        if (headerCreator != null) {
            RefreshHeader header = headerCreator.a(context, this);
            if (header instanceof View) {
                headerView = (View) header;
                addView(headerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                headerView.setVisibility(GONE);
            }
        }
        if (footerCreator != null) {
            RefreshFooter footer = footerCreator.a(context, this);
            if (footer instanceof View) {
                footerView = (View) footer;
                addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM));
                footerView.setVisibility(GONE);
            }
        }
    }

    /** Sets the creator of the header of every refresh layout made afterwards. */
    public static void a(d.q.a.a.b.d.c_2 creator) {
        headerCreator = creator;
    }

    /** Sets the creator of the footer of every refresh layout made afterwards. */
    public static void a(d.q.a.a.b.d.b_2 creator) {
        footerCreator = creator;
    }

    /** Sets the initializer run on every refresh layout made afterwards. */
    public static void a(DefaultRefreshInitializer refreshInitializer) {
        initializer = refreshInitializer;
    }

    /** Sets the listener for refresh and load-more. */
    public SmartRefreshLayout a(d.q.a.a.b.d.h_2 listener) {
        refreshAction = () -> listener.a(this);
        loadMoreAction = () -> listener.b(this);
        return this;
    }

    /** Sets the listener for refresh (its b) and load-more (its a), the second mapping's names. */
    public SmartRefreshLayout a(d.o.a.a.b.d.h_2 listener) {
        refreshAction = () -> listener.b(this);
        loadMoreAction = () -> listener.a(this);
        return this;
    }

    /** Sets the listener for refresh. */
    public SmartRefreshLayout a(g_2 listener) {
        refreshAction = () -> listener.a(this);
        loadMoreAction = null;
        return this;
    }

    /** Starts a refresh (header shown, listener called); false while a refresh or load-more runs. */
    public boolean f() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        showPart(headerView, headerTranslationContent ? 1 : 0);
        if (refreshAction != null) {
            refreshAction.run();
        }
        return true;
    }

    /** Ends a refresh. */
    public SmartRefreshLayout b() {
        if (refreshing) {
            refreshing = false;
            hidePart(headerView);
        }
        return this;
    }

    /** Ends a load-more. */
    public SmartRefreshLayout j() {
        if (loading) {
            loading = false;
            hidePart(footerView);
        }
        return this;
    }

    private boolean loadMore() {
        if (refreshing || loading || loadMoreAction == null) {
            return false;
        }
        loading = true;
        showPart(footerView, footerTranslationContent ? -1 : 0);
        loadMoreAction.run();
        return true;
    }

    private void showPart(View part, int contentDirection) {
        if (part == null) {
            return;
        }
        part.setVisibility(VISIBLE);
        bringChildToFront(part);
        View content = content();
        if (content != null && contentDirection != 0) {
            part.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            content.setTranslationY(contentDirection * part.getMeasuredHeight());
        }
    }

    private void hidePart(View part) {
        if (part != null) {
            part.setVisibility(GONE);
        }
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    /** The wrapped view: the first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float distance = event.getY() - downY;
            return Math.abs(distance) > touchSlop && pullDirection(distance) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float distance = event.getY() - downY;
                if (Math.abs(distance) >= pullDistance) {
                    int direction = pullDirection(distance);
                    if (direction > 0) {
                        f();
                    } else if (direction < 0) {
                        loadMore();
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 1 for a pull down at the content's top, -1 for a pull up at its end, 0 otherwise. */
    private int pullDirection(float distance) {
        View content = content();
        if (distance > 0 && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (distance < 0 && content != null && !content.canScrollVertically(1)
                && (loadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public SmartRefreshLayout k(boolean enabled) {
        headerTranslationContent = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout f(boolean enabled) {
        footerTranslationContent = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout q(boolean enabled) {
        footerFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout b(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout g(boolean enabled) {
        overScrollDrag = enabled;
        return this;
    }
}
