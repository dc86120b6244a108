package app.map;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 底部弹窗的创建
 */
public final class BottomSheetHelper {

    public static BottomSheetBehavior getBottomSheetBehavior(BottomSheetHost host) {
        return BottomSheetBehavior.from(host.getScrollView());
    }

    public static void setBottomSheetState(BottomSheetHost host, int state) {
        host.getBottomSheet().setState(state);
    }

    public static void bindHeightListeners(BottomSheetHost host, final View... bindViews) {
        // A null array only shows a toast and leaves the sheet untouched. A null element would
        // throw below.
        if (bindViews == null) {
            ToastUtils.c("未传入View");
            return;
        }
        // The peek height starts at 0 before the listeners are attached. Each MeasureHeightListener
        // then adds its view's height to it, so the heights add up.
        host.getBottomSheet().setPeekHeight(0);
        for (View view : bindViews) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new MeasureHeightListener(host, view));
        }
    }

}
