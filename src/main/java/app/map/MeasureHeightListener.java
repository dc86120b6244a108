/*
 * On the first layout pass that gives the view a non-zero height, adds that height to the sheet's
 * peek height, collapses the sheet and unregisters itself.
 */
package app.map;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MeasureHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final BottomSheetHost host;
    private final View target;

    public MeasureHeightListener(BottomSheetHost host, View target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        Log.i("TAGgetMeasuredHeight", "" + target.getMeasuredHeight());
        Log.i("TAGgetHeight", "" + target.getHeight());
        Log.i("TAGgetLayoutParams", "" + target.getLayoutParams().height);
        int barHeight  = target.getHeight();
        // Before layout the height is 0, so the listener waits; with peek 0, a 120 px bar makes it
        // 120, and another bound 80 px view makes it 200.
        if (barHeight > 0) {
            host.getBottomSheet().setPeekHeight(host.getBottomSheet().getPeekHeight() + barHeight);
            host.getBottomSheet().setState(BottomSheetBehavior.STATE_COLLAPSED);
            // Removing itself stops later layout passes from adding the same height again.
            target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
