/*
 * Adapter for a paged list of strings. onCreateViewHolder ignores viewType and returns a new
 * MessageHolder on every call, and each holder fixes its layout to message_fragment_adapter in its
 * constructor.
 */
package app.pack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;

import d.l.b.e_2;
import app.map.base.PagedAdapter;

public class MessageAdapter extends PagedAdapter<String> {

    public MessageAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    @NonNull
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder();
    }

    public class MessageHolder extends e_2<e_2<?>.e_3>.e_3 {

        public MessageHolder() {
            super(R.layout.message_fragment_adapter);
        }

        @Override
        public void c(int position) {

        }
    }

}
