package d.k.b;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the com.hjq.base UI library's BaseAdapter under its second obfuscated name
 * d.k.b.e_2: the same adapter as d.l.b.e_2, with the row and child click listeners spelled
 * {@link c_2} and {@link a_2}.
 */
public abstract class e_2<VH extends d.l.b.e_2<?>.e_3> extends d.l.b.e_2<VH> {

    /** Row click listener: {@code a(recyclerView, itemView, position)}. */
    public interface c_2 extends OnItemClickListener {
        void a(RecyclerView recyclerView, View itemView, int position);

        @Override
        default void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            a(recyclerView, itemView, position);
        }
    }

    /** Child view click listener: {@code c(recyclerView, childView, position)}. */
    public interface a_2 extends OnChildClickListener {
        void c(RecyclerView recyclerView, View childView, int position);

        @Override
        default void onChildClick(RecyclerView recyclerView, View childView, int position) {
            c(recyclerView, childView, position);
        }
    }

    public e_2(@NonNull Context context) {
        super(context);
    }

    /** Sets the row click listener. */
    public void a(c_2 listener) {
        setOnItemClickListener(listener);
    }

    /** Sets the click listener of the view with this id in every row. */
    public void a(@IdRes int id, a_2 listener) {
        setOnChildClickListener(id, listener);
    }
}
