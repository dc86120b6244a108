package common.base.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.hjq.base.BaseDialog;

import d.l.b.f_2;

/**
 * Dialog whose builder wires clicks on views of its content to listeners that get the dialog
 * and the clicked view.
 */
public class DialogAction extends f_2 {

    public DialogAction(@NonNull Context context) {
        super(context);
    }

    /** Told of a click on a view of the dialog. */
    public interface OnClickListener {

        void onClick(DialogAction dialog, View view);
    }

    public static class Builder<B extends Builder<?>> extends f_2.b_2<B> {

        public Builder(@NonNull Context context) {
            super(context);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return new DialogAction(context);
        }

        /** Calls the listener when the view of this id in the content is clicked. */
        public B setOnClickListener(@IdRes int id, OnClickListener listener) {
            findViewById(id).setOnClickListener(view -> listener.onClick((DialogAction) getDialog(), view));
            return self();
        }
    }
}
