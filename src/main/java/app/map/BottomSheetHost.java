package app.map;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 底部窗口
 */
public interface BottomSheetHost {

    /**
     * BottomSheetHelper and MeasureHeightListener read and update the sheet through this.
     */
    BottomSheetBehavior getBottomSheet();

    NestedScrollView getScrollView();

    void setPeekState(int state);

    void bindViews(View... views);
}
