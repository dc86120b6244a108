package d.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import d.f.a.s.Transformation;
import d.f.a.s.p.b0.i_2;
import d.f.a.s.r.d.l_2;

/**
 * Stand-in for Glide's RequestBuilder (obfuscated; the app never names it): loads one model into
 * an ImageView. Local models (file path, file:// and content:// URIs, File, Uri, drawable id) are
 * decoded at once; http(s) URLs are fetched on a background thread and set on the main thread,
 * unless the view has been given another request meanwhile.
 */
public final class RequestBuilder {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view (main thread only). */
    private static final Map<ImageView, RequestBuilder> CURRENT = new WeakHashMap<>();

    private final c_2 glide;
    private final Object model;
    private int placeholderId;
    private int errorId;
    private final List<Transformation> transformations = new ArrayList<>();

    RequestBuilder(c_2 glide, Object model) {
        this.glide = glide;
        this.model = model;
        placeholderId = glide.defaultOptions().getPlaceholderId();
        errorId = glide.defaultOptions().getErrorId();
    }

    /** Shows this drawable while loading (placeholder). */
    public RequestBuilder e(int drawableId) {
        placeholderId = drawableId;
        return this;
    }

    /** Shows this drawable when the load fails (error). */
    public RequestBuilder b(int drawableId) {
        errorId = drawableId;
        return this;
    }

    /** Applies a transformation to the loaded image (transform). */
    public RequestBuilder b(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    /** Crops the image to fill the view (centerCrop). */
    public RequestBuilder b() {
        return b(new l_2());
    }

    /** Loads without a transition; the stand-in never animates (dontAnimate). */
    public RequestBuilder f() {
        return this;
    }

    /** Real name of {@link #b(int)}, as the app's ImageLoaderUtil chains call it. */
    public RequestBuilder error(int drawableId) {
        return b(drawableId);
    }

    /** Real name of {@link #e(int)}, as the app's ImageLoaderUtil chains call it. */
    public RequestBuilder placeholder(int drawableId) {
        return e(drawableId);
    }

    /** Applies a transformation (the app passes one where Glide takes options), as {@link #b(Transformation)}. */
    public RequestBuilder apply(Transformation transformation) {
        return b(transformation);
    }

    /** Loads the model into the view (real name, used by Glide.with(..).load(..).into(..)). */
    public void into(ImageView view) {
        a(view);
    }

    /** Loads the model into the view (into). */
    public void a(ImageView view) {
        CURRENT.put(view, this);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        String text = model == null ? null : model.toString();
        if (text != null && (text.startsWith("http://") || text.startsWith("https://"))) {
            loadRemote(view, text);
            return;
        }
        try {
            if (model instanceof Integer && transformations.isEmpty()) {
                view.setImageResource((Integer) model);
                return;
            }
            Bitmap bitmap = model == null ? null : decodeLocal(view.getContext());
            if (bitmap == null) {
                showError(view);
            } else {
                view.setImageBitmap(transform(bitmap, view));
            }
        } catch (IOException | RuntimeException e) {
            showError(view);
        }
    }

    private void loadRemote(ImageView view, String url) {
        i_2 memoryCache = glide.memoryCache();
        Bitmap cached = memoryCache == null ? null : memoryCache.get(url);
        if (cached != null) {
            view.setImageBitmap(transform(cached, view));
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] data = glide.fetch(url);
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (IOException | RuntimeException e) {
                // Shown as the error drawable below.
            }
            Bitmap source = bitmap;
            if (source != null && memoryCache != null) {
                memoryCache.put(url, source);
            }
            MAIN.post(() -> {
                if (CURRENT.get(view) != this) {
                    return;
                }
                if (source == null) {
                    showError(view);
                } else {
                    view.setImageBitmap(transform(source, view));
                }
            });
        });
    }

    private Bitmap decodeLocal(Context context) throws IOException {
        if (model instanceof Integer) {
            Drawable drawable = ContextCompat.getDrawable(context, (Integer) model);
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            return bitmap;
        }
        if (model instanceof File) {
            return BitmapFactory.decodeFile(((File) model).getPath());
        }
        String text = model.toString();
        if (model instanceof Uri || text.startsWith("content:") || text.startsWith("file:")
                || text.startsWith("android.resource:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(text))) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(text);
    }

    private Bitmap transform(Bitmap source, ImageView view) {
        int width = view.getWidth() > 0 ? view.getWidth() : source.getWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : source.getHeight();
        Bitmap result = source;
        for (Transformation transformation : transformations) {
            result = transformation.transform(result, width, height);
        }
        return result;
    }

    private void showError(ImageView view) {
        if (errorId != 0) {
            view.setImageResource(errorId);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
    }
}
