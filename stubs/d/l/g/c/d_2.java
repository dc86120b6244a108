package d.l.g.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the widget library's divider decoration (obfuscated as d.l.g.c.d_2): a line of a
 * given size and colour between the rows of a list. Orientation 0 puts horizontal lines between
 * rows stacked top to bottom, any other value vertical lines between columns side by side.
 */
public class d_2 extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    /** A 1 px light grey divider. */
    public d_2(Context context, int orientation) {
        this(context, orientation, 1, 0xFFE5E5E5);
    }

    /** A divider of {@code size} pixels in {@code color}. */
    public d_2(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.setEmpty();
        } else if (orientation == 0) {
            outRect.set(0, size, 0, 0);
        } else {
            outRect.set(size, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) <= 0) {
                continue;
            }
            if (orientation == 0) {
                canvas.drawRect(child.getLeft(), child.getTop() - size, child.getRight(), child.getTop(), paint);
            } else {
                canvas.drawRect(child.getLeft() - size, child.getTop(), child.getLeft(), child.getBottom(), paint);
            }
        }
    }
}
