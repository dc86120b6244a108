package d.l.b;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseAdapter;

/**
 * Stand-in for the com.hjq.base UI library's BaseAdapter under its obfuscated name d.l.b.e_2: a
 * RecyclerView adapter whose view holders ({@link e_3}) inflate their item layout, are bound through
 * {@link e_3#c(int)} and pass row and child clicks to the listeners kept in
 * com.hjq.base.BaseAdapter.
 */
public abstract class e_2<VH extends e_2<?>.e_3> extends BaseAdapter<VH> {

    /** Row click listener under the obfuscated name: {@code a(recyclerView, itemView, position)}. */
    public interface c_2 extends OnItemClickListener {
        void a(RecyclerView recyclerView, View itemView, int position);

        @Override
        default void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            a(recyclerView, itemView, position);
        }
    }

    public e_2(@NonNull Context context) {
        super(context);
    }

    /** Sets the row click listener. */
    public void a(c_2 listener) {
        setOnItemClickListener(listener);
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    /** The colour of a colour resource. */
    public int e(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.wireClicks();
        holder.c(position);
    }

    /** View holder of this adapter: inflates or wraps the row view and binds it in {@link #c(int)}. */
    public abstract class e_3 extends RecyclerView.ViewHolder implements View.OnClickListener {

        /** Inflates the row from a layout, with the attached RecyclerView as parent. */
        public e_3(@LayoutRes int layoutId) {
            this(LayoutInflater.from(getContext()).inflate(layoutId, getRecyclerView(), false));
        }

        public e_3(View itemView) {
            super(itemView);
        }

        /** Shows the item at this position in the row. */
        public abstract void c(int position);

        /** The row view. */
        public View D() {
            return itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(@IdRes int id) {
            return (V) itemView.findViewById(id);
        }

        void wireClicks() {
            if (getOnItemClickListener() != null) {
                itemView.setOnClickListener(this);
            }
            SparseArray<OnChildClickListener> children = getOnChildClickListeners();
            for (int i = 0; i < children.size(); i++) {
                View child = itemView.findViewById(children.keyAt(i));
                if (child != null && children.valueAt(i) != null) {
                    child.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view == itemView) {
                OnItemClickListener listener = getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(getRecyclerView(), view, position);
                }
                return;
            }
            OnChildClickListener listener = getOnChildClickListeners().get(view.getId());
            if (listener != null) {
                listener.onChildClick(getRecyclerView(), view, position);
            }
        }
    }

    /** The same view holder with the bind hook under its real name, {@link #bind(int)}. */
    public abstract class BaseViewHolder extends e_3 {

        public BaseViewHolder(@LayoutRes int layoutId) {
            super(layoutId);
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);

        @Override
        public void c(int position) {
            bind(position);
        }
    }
}
