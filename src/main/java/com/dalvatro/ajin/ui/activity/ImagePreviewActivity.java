/*
 * Shows a list of image URLs or file paths one per page, with a position indicator. The
 * single-image start wraps its argument in a one-item list. The list start builds a join point and
 * hands a closure to the network-check aspect, and the body puts a copy of the list and the start
 * index into the intent. initData builds the pager adapter from that list, updates the indicator
 * on each page change and moves to the start index.
 */
package com.dalvatro.ajin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.CheckNet;
import com.dalvatro.ajin.aop.CheckNetAspect;
import com.dalvatro.ajin.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

import app.map.base.BaseActivity;
import app.ui.bridge.ImagePreviewAction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *    desc   : 查看大图
 *
 * Shows the images one per page, with "page/count" under them; tapping an image closes the screen.
 */
public final class ImagePreviewActivity extends BaseActivity {

    private static final String INTENT_KEY_IMAGES = "images";
    private static final String INTENT_KEY_INDEX = "index";

    /**
     * Built once in the static block and reused on every call to describe the list start's
     * signature to the aspect.
     */
    private static final JoinPoint.StaticPart previewPoint;

    static {
        Factory factory = new Factory("ImagePreviewActivity.java", ImagePreviewActivity.class);
        previewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "com.dalvatro.ajin.ui.activity.ImagePreviewActivity",
                "android.content.Context:java.util.List:int", "context:urls:index", "", "void"), 0);
    }

    private PhotoViewPager viewPager;
    private TextView indicatorView;

    /** Shows one image (a URL or a file path). */
    public static void start(Context context, String url) {
        // A one-item list with index 0, so one image goes through the same aspect path as many.
        List<String> urls = new ArrayList<>(1);
        urls.add(url);
        start(context, urls, 0);
    }

    /** Shows the images from the one at index; the network check (CheckNetAspect) runs first. */
    @CheckNet
    public static void start(Context context, List<String> urls, int index) {
        try {
            JoinPoint point = Factory.makeJP(previewPoint, null, null, new Object[]{context, urls, index});
            // The annotation is looked up by name and parameter types, so changing the list
            // start's signature makes this throw, and start rethrows it as IllegalStateException.
            CheckNet annotation = ImagePreviewActivity.class.getDeclaredMethod("start", Context.class, List.class, int.class)
                    .getAnnotation(CheckNet.class);
            CheckNetAspect.aspectOf().aroundJoinPoint(
                    new ImagePreviewAction(new Object[]{context, urls, index, point}).linkClosureAndJoinPoint(65536), annotation);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Body of {@link #start(Context, List, int)}: an empty list opens nothing. */
    public static void previewImagesBody(Context context, List<String> urls, int index, JoinPoint point) {
        // A null or empty list returns before any intent, so the screen never opens with no pages;
        // the index is passed on as given.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // Copied into an ArrayList because the string-list extra needs that type.
        intent.putStringArrayListExtra(INTENT_KEY_IMAGES, new ArrayList<>(urls));
        intent.putExtra(INTENT_KEY_INDEX, index);
        // A context that is not an activity needs a new task to start the screen.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_image_preview_pager);
        indicatorView = findViewById(R.id.tv_image_preview_indicator);
    }

    @Override
    public void initData() {
        List<String> images = getIntent().getStringArrayListExtra(INTENT_KEY_IMAGES);
        viewPager.setAdapter(new ImageAdapter(images));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the second of three pages reads "2/3".
                indicatorView.setText((position + 1) + "/" + images.size());
            }
        });
        // Defaults to 0 when the extra is absent.
        int index = getIntent().getIntExtra(INTENT_KEY_INDEX, 0);
        viewPager.setCurrentItem(index);
        // Also written directly, so the text is right even when no page-change call comes, for
        // example when the start index is already the current page 0.
        indicatorView.setText((index + 1) + "/" + images.size());
    }

    private final class ImageAdapter extends PagerAdapter {

        /**
         * The same list the indicator counts, so page count and indicator total always agree.
         */
        private final List<String> images;

        private ImageAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new image view filling the container, and the view itself is returned
            // as the page key.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A tap on any page finishes the whole screen.
            imageView.setOnClickListener(v -> finish());
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            d.f.a.c_2.a(container.getContext()).a(images.get(position)).a(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page key is the view made in instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key and the view are the same object, so identity comparison is enough.
            return view == object;
        }
    }
}
