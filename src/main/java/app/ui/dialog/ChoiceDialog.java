/*
 * Builds a list dialog on f_2.b_2. setList fills a ListView through an ArrayAdapter. A tap on a
 * row or on the cancel text closes the dialog, then reports to the ChoiceListener if one is set.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.f_2;

import java.util.List;

/**
 * Choice dialog: a list of items; tapping one closes the dialog and hands over its index and item,
 * cancel closes it without a choice.
 */
public final class ChoiceDialog {

    private ChoiceDialog() {
    }

    public interface ChoiceListener {

        void onItemChosen(f_2 dialog, int index, Object data);

        /** The dialog was closed without a choice. */
        void onDialogDismiss(f_2 dialog);
    }

    public static final class Builder extends f_2.b_2<Builder> {

        private final ListView listView;
        private final TextView cancelView;
        private List<?> items;
        private ChoiceListener listener;

        public Builder(@NonNull Context context) {
            super(context);
            setContentView(R.layout.choice_dialog);
            listView = findViewById(R.id.lv_choice_list);
            cancelView = findViewById(R.id.tv_choice_cancel);
            cancelView.setOnClickListener(this);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // The dialog reference is taken before dismiss, and the listener hears of the
                // choice only once the dialog has closed.
                f_2 dialog = getDialog();
                dismiss();
                if (listener != null) {
                    // The adapter wraps the same list given to setList, so position matches it
                    // directly: tapping the third row passes 2 and items.get(2).
                    listener.onItemChosen(dialog, position, items.get(position));
                }
            });
        }

        /** The items, shown by their toString(). */
        public Builder setList(List<?> items) {
            this.items = items;
            listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
            return this;
        }

        public Builder setListener(ChoiceListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View view) {
            // The cancel text is the one view this builder registers for clicks, so a click here
            // reports a close without a choice.
            f_2 dialog = getDialog();
            dismiss();
            if (listener != null) {
                listener.onDialogDismiss(dialog);
            }
        }
    }
}
