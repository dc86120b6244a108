package com.dalvatro.ajin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 *    desc   : 浏览器 View
 *
 * A WebView with scripts and DOM storage on, which follows its screen's lifecycle: paused and
 * resumed with it, destroyed with it.
 */
public final class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(Context context) {
        this(context, null);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        // The pages' own scripts and the JS bridges (MapAddressBrowserActivity's "myObj") need these.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** Ties this view to the lifecycle of its screen. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            onPause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            stopLoading();
            destroy();
        }
    }

    public void setBrowserViewClient(BaseWebViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BaseChromeClient client) {
        setWebChromeClient(client);
    }

    /** Page events of a BrowserView; links open in the same view. */
    public static class BaseWebViewClient extends WebViewClient {
    }

    /** Page progress, title and icon of a BrowserView. */
    public static class BaseChromeClient extends WebChromeClient {

        /** A client for this view (it keeps no reference to it). */
        public BaseChromeClient(BrowserView view) {
        }
    }
}
