/*
 * An implementer supplies its NestedScrollView; the defaults look up that view's
 * BottomSheetBehavior on each call and forward state changes and peek-height binding to
 * BottomSheetHelper.
 */
package app.map;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 底部窗口
 */
public interface BottomSheetHost {

    default BottomSheetBehavior getBottomSheet() {
        return BottomSheetHelper.getBottomSheetBehavior(this);
    }

    NestedScrollView getScrollView();

    default void setPeekState(int state) {
        BottomSheetHelper.setBottomSheetState(this, state);
    }

    default void bindViews(View... views) {
        BottomSheetHelper.bindHeightListeners(this, views);
    }
}
