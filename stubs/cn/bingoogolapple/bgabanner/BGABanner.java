package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGABanner (cn.bingoogolapple, some members obfuscated): shows one page per model,
 * an ImageView filled by the adapter; auto play moves to the next page every few seconds, and a
 * click on a page goes to the delegate.
 */
public class BGABanner extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private b_2 adapter;
    private Delegate delegate;
    private final List<Object> models = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private int current;
    private boolean autoPlaying;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!pages.isEmpty()) {
                showPage((current + 1) % pages.size());
            }
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fills a page's view with its model (obfuscated form of {@link Adapter}). */
    public interface b_2<V extends View, M> {
        void a(BGABanner banner, V itemView, M model, int position);
    }

    /** Fills a page's view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Receives clicks on a page. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    /** Sets the adapter that fills the pages. */
    public void a(b_2<?, ?> adapter) {
        this.adapter = adapter;
        fillPages();
    }

    /** Sets the adapter that fills the pages. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(Adapter<?, ?> adapter) {
        Adapter raw = adapter;
        a((b_2) (banner, itemView, model, position) -> raw.fillBannerItem(banner, itemView, model, position));
    }

    /** Sets the delegate that receives page clicks. */
    public void setDelegate(Delegate<?, ?> delegate) {
        this.delegate = delegate;
    }

    /** Shows one page per model; {@code tips} (a caption per page, may be null) are not drawn. */
    public void a(List<?> models, List<String> tips) {
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        removeAllViews();
        pages.clear();
        for (int i = 0; i < this.models.size(); i++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            page.setOnClickListener(v -> onPageClick(position));
            pages.add(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        fillPages();
        showPage(0);
    }

    /** As {@link #a(List, List)}. */
    public void setData(List<?> models, List<String> tips) {
        a(models, tips);
    }

    /** Starts moving to the next page every few seconds. */
    public void startAutoPlay() {
        stopAutoPlay();
        autoPlaying = true;
        postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
    }

    /** Stops the auto play. */
    public void stopAutoPlay() {
        autoPlaying = false;
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlaying) {
            startAutoPlay();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void fillPages() {
        if (adapter == null) {
            return;
        }
        b_2 raw = adapter;
        for (int i = 0; i < pages.size(); i++) {
            raw.a(this, pages.get(i), models.get(i), i);
        }
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void onPageClick(int position) {
        if (delegate != null) {
            Delegate raw = delegate;
            raw.onBannerItemClick(this, pages.get(position), models.get(position), position);
        }
    }
}
