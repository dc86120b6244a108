/*
 * Holds a page-by-page list of items with a current page number, a last-page flag and a payload
 * object. setItems replaces the list and restarts paging at page 1. appendItems adds a further
 * page, falls back to setItems when nothing is held yet, and marks the last page when a page comes
 * back empty. Both report through a ListCallback, and the first setItems given a callback also
 * hands that callback a refresh listener whose two methods call loadData(false) and
 * loadData(true). Single-item methods edit the list in place and send the matching insert, change
 * or remove notification.
 */
package app.map.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.map.ListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：分页数据适配器
 */
public abstract class PagedAdapter<T> extends d.l.b.e_2<d.l.b.e_2<?>.e_3> {

    public Object payload;
    public List<T> items;
    public boolean lastPage;//最后一页
    /**
     * Starts at 1. setItems resets it to 1, and advancePageIndex(true) moves it up.
     */
    public int pageIndex = 1;//页码
    /**
     * Created once and then kept; see setItems.
     */
    public d.q.a.a.b.d.h_2 refreshListener;

    public PagedAdapter( @NonNull Context context) { super(context);}

    /**
     * Zero while no list is set.
     */
    @Override
    public int getItemCount() { return this.getSize(); }
    /**
     * Binds nothing: its c method is empty.
     */
    public final class ItemHolder extends d.l.b.e_2<d.l.b.e_2<?>.e_3>.e_3 {
        public ItemHolder(@LayoutRes int resource) {
            super(resource);
        }

        public ItemHolder(View view) {
            super(view);
        }

        @Override
        public void c(int position) { }
    }

    public void replaceItem(@IntRange(from = 0L) int position, @NonNull T item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        // position must be below the current size, as List.set requires.
        this.items.set(position, item);
        this.notifyItemChanged(position);
    }

    public void clearItems() {
        // Does nothing on a null or empty list, and never resets pageIndex or lastPage.
        if (this.items != null && this.items.size() != 0) {
            this.items.clear();
            this.notifyDataSetChanged();
        }

    }

    public int getSize() {
        return this.items == null ? 0 : this.items.size();
    }

    @Nullable
    public List<T> getItems() {
        return this.items;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Nullable
    public Object getPayload() {
        return payload;
    }

    public boolean getLastPage() {
        return lastPage;
    }

    public void appendItems(List<T> items) {
        appendItems(items, (ListCallback) null);
    }

    public void appendItems(List<T> items, ListCallback callback) {
        if (items != null && items.size() != 0) {
            // With an empty current list, setItems takes over. That resets pageIndex to 1 and
            // reports completion through the same callback.
            if (this.items != null && this.items.size() != 0) {
                this.items.addAll(items);
                // The inserted range starts at the old size: 20 held plus 10 appended gives start
                // 20, count 10.
                this.notifyItemRangeInserted(this.items.size() - items.size(), items.size());
                if (callback != null) {
                    callback.onLoadComplete(true, lastPage);
                }
                return;
            }
            this.setItems(items, callback);
        }else {
            // A null or empty page marks the last page and reports onLoadComplete(true, true); the
            // held list is unchanged.
            Log.i("zc","进入最后一页"+lastPage);
            this.setLastPage(true);
            if(callback != null){
                callback.onLoadComplete(true, lastPage);
            }
        }
    }

    public void setItems(@Nullable List<T> items) {
        this.setItems(items, (ListCallback) null);
    }

    public void setItems(@Nullable List<T> items, ListCallback callback) {
      this.setPageIndex(1);//重置
        this.setLastPage(false);
        // The caller's list is stored as is, and later adds and removes act on that same list.
        // Setting it always resets pageIndex to 1 and clears lastPage.
        this.items = items;
        this.notifyDataSetChanged();
        if (callback != null) {
            // A non-empty list reports onLoadComplete(false, false), since lastPage was just
            // cleared. A null or empty one calls onEmpty.
            if (this.getItemCount() > 0) {
                callback.onLoadComplete(false, lastPage);
            } else {
                callback.onEmpty();
            }

            // Only the first setItems with a non-null callback builds the listener. It keeps
            // calling that first callback's loadData even when later calls pass a different
            // callback.
            if(refreshListener == null){
                refreshListener = new d.q.a.a.b.d.h_2() {
                    @Override
                    public void a(@NonNull d.q.a.a.b.a.f_2 refreshLayout) {
                        Log.i("zc","iniSRLOnRefreshLoadMoreListenerfalsefalse");
                        callback.loadData(false);
                    }
                    @Override
                    public void b(@NonNull d.q.a.a.b.a.f_2 refreshLayout) {
                        Log.i("zc","iniSRLOnRefreshLoadMoreListenertruetrue");
                        callback.loadData(true);
                    }
                };

                callback.setOnRefreshListener(refreshListener);
            }
        }

    }

    public T getItem(@IntRange(from = 0L) int position) {
        // Throws when no list is set or the position is out of range.
        return this.items.get(position);
    }

    /**
     * 是否是最后一页
     * @param isReachEnd boolean
     */
    public void setLastPage(boolean isReachEnd) {
        this.lastPage = isReachEnd;
    }

    public void setPayload(@NonNull Object adapter) {
        this.payload = adapter;
    }

    public void addItem(@NonNull T item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.insertItem(this.items.size(), item);
    }

    public void insertItem(@IntRange(from = 0L) int position, @NonNull T item) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        int index;
        // Positions at or past the end append: with 3 items, inserting at 7 adds at index 3 and
        // notifies 3.
        if (position < this.items.size()) {
            this.items.add(position, item);
            index = position;
        } else {
            this.items.add(item);
            index = this.items.size() - 1;
        }

        notifyItemInserted(index);
    }

    public void removeItem(@NonNull T item) {
        // Removes only the first element equal to item, and a missing item is ignored. A list must
        // already be set.
        int index = this.items.indexOf(item);
        if (index != -1) {
            this.removeItemAt(index);
        }

    }

    public void removeItemAt(@IntRange(from = 0L) int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    public int advancePageIndex(boolean increment) {
        // true pre-increments and returns the new page, so 1 becomes 2. false returns 1 without
        // touching the field, which only setItems or setPageIndex reset.
        return increment ? ++this.pageIndex : 1;
    }

    public void setPageIndex(@IntRange(from = 0L) int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
