/*
 * Shows RecommendItem banners as images and opens each banner's link in BrowserActivity when it is
 * tapped. The click listener is registered once in the constructor and resolves the item from the
 * tapped position, so it always reads the current data.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.ui.activity.BrowserActivity;

import app.map.base.PagedAdapter;
import app.ImageLoader;
import app.bean.RecommendItem;

public class BannerAdapter extends PagedAdapter<RecommendItem> {

    public BannerAdapter(@NonNull Context context) {
        super(context);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView view, View view1, int position) {
                // The item's url is passed through ImageLoader.toUrl before the browser gets it;
                // the context captured here is the one given to the constructor.
                BrowserActivity.start(context, ImageLoader.toUrl(getItem(position).getUrl()));
            }
        });
    }

    public class BannerHolder extends BaseViewHolder {
        public ImageView image;

        public BannerHolder() {
            super(R.layout.guang_gao_adapter);
            bindViews();
        }

        private void bindViews() {
            image = (ImageView) findViewById(R.id.bj);
        }

        @Override
        public void bind(int position) {
            // Only the image is bound here; tapping is handled by the adapter-wide listener set in
            // the constructor.
            ImageLoader.display(image, getItem(position).getImage());
        }
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerHolder();
    }
}
