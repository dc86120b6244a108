/*
 * Keeps one dialog queue per LifecycleOwner in a static map and shows the queued f_2 dialogs one
 * at a time. enqueue appends a dialog and shows the head of the list if it is not already showing.
 * The callback a(f_2) removes the given dialog and shows the first queued dialog that is not
 * showing. On ON_DESTROY the owner's manager leaves the map, stops observing and clears its queue.
 */
package com.dalvatro.ajin.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import d.l.b.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 弹窗队列管理器
 *
 */
public final class DialogManager
        implements LifecycleEventObserver, f_2.k_2 {

    /**
     * Maps each owner to its manager. An entry stays until that owner's ON_DESTROY removes it.
     */
    public static final HashMap<LifecycleOwner, DialogManager> managers = new HashMap<>();

    /**
     * The first call for an owner creates the manager and registers it as that owner's lifecycle
     * observer. Later calls return the same manager.
     */
    public static DialogManager getInstance(LifecycleOwner owner) {
        DialogManager manager = managers.get(owner);
        if (manager == null) {
            manager = new DialogManager(owner);
            managers.put(owner, manager);
        }
        return manager;
    }

    public final List<f_2> pendingDialogs = new ArrayList<>();

    public DialogManager(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    /**
     * 清空队列
     */
    public void dismissAll() {
        // Only the first entry is checked and dismissed. The rest are dropped from the list
        // without being dismissed.
        if (pendingDialogs.isEmpty()) return;

        f_2 dialog = pendingDialogs.get(0);
        if (dialog.isShowing()) {
            dialog.b(this);
            dialog.dismiss();
        }
        pendingDialogs.clear();
    }

    /**
     * 入队
     */
    public void enqueue(f_2 dialog) {
        // Rejects a null dialog, and also one that is already showing, with an
        // IllegalStateException.
        if (dialog == null || dialog.isShowing()) throw new IllegalStateException("are you ok?");

        pendingDialogs.add(dialog);
        // Only the head is shown. If the head is already up, the new dialog waits. For example,
        // enqueuing A and then B shows A while B waits.
        f_2 item = pendingDialogs.get(0);
        if (!item.isShowing()) {
            item.a(this);
            item.show();
        }
    }

    @Override
    public void a(f_2 dialog) {
        dialog.b(this);
        pendingDialogs.remove(dialog);
        // Shows the first entry that is not showing and then stops, so at most one new dialog
        // appears per call.
        for (f_2 item : pendingDialogs) {
            if (!item.isShowing()) {
                item.a(this);
                item.show();
                break;
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // The entry is removed first, so a later getInstance for this owner would create a fresh
        // manager.
        managers.remove(owner);

        owner.getLifecycle().removeObserver(DialogManager.this);
        dismissAll();
    }
}
