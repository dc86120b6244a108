package com.hjq.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Stand-in for the com.hjq.base UI library's BaseActivity (also spelled d.l.b.d_2, its obfuscated
 * name, which extends this class): onCreate sets the content view from getLayoutId() and runs
 * initView() and initData(); starts activities for a result with a callback; posts to the main
 * thread; wires the activity as click listener of views.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** Receives the result of an activity started with {@link #a(Intent, OnActivityCallback)}. */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Random RANDOM = new Random();

    private SparseArray<OnActivityCallback> activityCallbacks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E0();
        G0();
        D0();
    }

    /*
     * The app overrides the three hooks under their real names (getLayoutId, initView, initData) in
     * most activities and under the obfuscated ones (B0, G0, D0) in a few; each obfuscated hook
     * runs the real-named one unless overridden.
     */

    /** The layout set as content view; 0 or less sets none. */
    protected int getLayoutId() {
        return 0;
    }

    /** Finds and sets up the views, right after the content view is set. */
    protected void initView() {
    }

    /** Fills the views with data, after {@link #initView()}. */
    protected void initData() {
    }

    /** The layout set as content view: {@link #getLayoutId()}. */
    protected int B0() {
        return getLayoutId();
    }

    /** Sets up the views: {@link #initView()}. */
    protected void G0() {
        initView();
    }

    /** Fills the views: {@link #initData()}. */
    protected void D0() {
        initData();
    }

    /** Sets the content view from {@link #B0()}; subclasses add title bar and status bar set-up. */
    public void E0() {
        int layoutId = B0();
        if (layoutId > 0) {
            setContentView(layoutId);
        }
    }

    /** The content view's parent (the window's content frame). */
    public ViewGroup A0() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    public Context getContext() {
        return this;
    }

    /** This activity (getActivity under its obfuscated name). */
    public BaseActivity I0() {
        return this;
    }

    /** Makes this activity the click listener of each view. */
    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /** Same as {@link #setOnClickListener(View...)}. */
    public void a(View... views) {
        setOnClickListener(views);
    }

    @Override
    public void onClick(View view) {
    }

    /** Hides the soft keyboard shown for the view. */
    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    /** Runs r on the main thread after the delay, unless this activity is destroyed first. */
    public boolean postDelayed(Runnable r, long delayMillis) {
        return HANDLER.postAtTime(r, this, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    /** Starts the activity and hands its result to the callback. */
    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        a(intent, null, callback);
    }

    /** Same as {@link #startActivityForResult(Intent, OnActivityCallback)}. */
    public void a(Intent intent, OnActivityCallback callback) {
        a(intent, null, callback);
    }

    /** Starts the activity with options and hands its result to the callback. */
    public void a(Intent intent, @Nullable Bundle options, OnActivityCallback callback) {
        if (activityCallbacks == null) {
            activityCallbacks = new SparseArray<>(1);
        }
        // A free request code in the low 16 bits, as FragmentActivity allows no more.
        int requestCode;
        do {
            requestCode = RANDOM.nextInt(0xffff);
        } while (activityCallbacks.get(requestCode) != null);
        activityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback;
        if (activityCallbacks != null && (callback = activityCallbacks.get(requestCode)) != null) {
            activityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        HANDLER.removeCallbacksAndMessages(this);
        super.onDestroy();
    }
}
