/*
 * Lists PromoItem entries in a paged RecyclerView adapter, one holder per row showing title, icon
 * and content, and highlights at most one row. Which row is highlighted comes from the public
 * selectedPosition field, read during each bind through the static getSelectedPosition.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ruffian.library.widget.RLinearLayout;
import com.dalvatro.ajin.R;

import app.map.base.PagedAdapter;
import app.ImageLoader;
import app.bean.PromoItem;

public class AddressAdapter extends PagedAdapter<PromoItem> {
    /**
     * -1 marks no selection, because no adapter position equals it; a new value only shows up in
     * rows bound after the change.
     */
    public int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AddressAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Views come from count_address_adapter and are looked up once in the constructor, so bind
     * only assigns content.
     */
    public class AddressHolder extends BaseViewHolder {
        public TextView title;
        public ImageView icon;
        public TextView content;
        public RLinearLayout container;

        public AddressHolder() {
            super(R.layout.count_address_adapter);
            bindViews();
        }

        private void bindViews() {
            title = findViewById(R.id.count_address_1_tv_title);
            icon = findViewById(R.id.count_address_2_iv_icon);
            content = findViewById(R.id.count_address_3_tv_content);
            container = (RLinearLayout) findViewById(R.id.count_address_diy);
        }

        @Override
        public void bind(int position) {
            // Both branches set the flag because holders are reused, so a row that was highlighted
            // earlier must be cleared explicitly.
            if (getSelectedPosition(AddressAdapter.this) == position) {
                container.setSelected(true);
            } else {
                container.setSelected(false );
            }
            title.setText(getItem(position).getTitle());
            ImageLoader.displayIcon(icon, getItem(position).getIcon());
            content.setText(getItem(position).getContent());
        }

    }

    public static int getSelectedPosition(AddressAdapter promoAdapter) {
        return promoAdapter.selectedPosition;
    }

    /**
     * Walks the view tree depth first, applying the same alpha to every descendant at any depth,
     * not only to direct children.
     */
    private void setChildrenAlpha(ViewGroup vg, float alpha) {
        View v;
        for (int i = 0; i < vg.getChildCount(); i++) {
            v = vg.getChildAt(i);
            v.setAlpha(alpha);
            if (v instanceof ViewGroup) {
                setChildrenAlpha((ViewGroup) v, alpha);
            }
        }
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressHolder();
    }
}
