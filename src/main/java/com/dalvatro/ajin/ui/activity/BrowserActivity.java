/*
 * Opens one web page in a screen with a progress bar, the page title and an error status. start
 * builds a join point for its own call and hands a closure to the network-check aspect. The body,
 * browseBody, puts the url in the intent. initView wires the web view's page and chrome clients to
 * the progress bar, title and status layout, and initData loads the url taken from the intent.
 * Back steps through the page's history before leaving the screen.
 */
package com.dalvatro.ajin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.CheckNet;
import com.dalvatro.ajin.aop.CheckNetAspect;
import com.dalvatro.ajin.widget.BrowserView;
import com.dalvatro.ajin.widget.StatusLayout;

import app.map.base.BaseActivity;
import app.ui.bridge.BrowserAction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *    desc   : 浏览器界面
 *
 * Shows one web page; the title bar takes the page's title, the bar under it the loading progress,
 * and a failed load shows the error status, whose tap loads the page again.
 */
public final class BrowserActivity extends BaseActivity {

    private static final String INTENT_KEY_URL = "url";

    /**
     * Built once in the static block and reused on every call to describe start's signature to the
     * aspect.
     */
    private static final JoinPoint.StaticPart startPoint;

    static {
        Factory factory = new Factory("BrowserActivity.java", BrowserActivity.class);
        startPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "com.dalvatro.ajin.ui.activity.BrowserActivity",
                "android.content.Context:java.lang.String", "context:url", "", "void"), 0);
    }

    private ProgressBar progressBar;
    private StatusLayout statusLayout;
    private BrowserView browserView;

    /** Opens url in this screen; the network check (CheckNetAspect) runs first. */
    @CheckNet
    public static void start(Context context, String url) {
        try {
            JoinPoint point = Factory.makeJP(startPoint, null, null, new Object[]{context, url});
            // The annotation is read by reflection from start itself, so renaming start or
            // changing its parameter types makes getDeclaredMethod fail, and start then throws
            // IllegalStateException.
            CheckNet annotation = BrowserActivity.class.getDeclaredMethod("start", Context.class, String.class)
                    .getAnnotation(CheckNet.class);
            // The context, url and join point go into the closure in this order; the aspect
            // decides whether the call goes on.
            CheckNetAspect.aspectOf().aroundJoinPoint(new BrowserAction(new Object[]{context, url, point}).linkClosureAndJoinPoint(65536), annotation);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Body of {@link #start(Context, String)}: an empty url opens nothing. */
    public static void browseBody(Context context, String url, JoinPoint point) {
        // An empty or null url returns before any intent is made.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(INTENT_KEY_URL, url);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void initView() {
        progressBar = findViewById(R.id.pb_browser_progress);
        statusLayout = findViewById(R.id.hl_browser_hint);
        browserView = findViewById(R.id.wv_browser_view);
        // The view is tied to this activity's lifecycle before any page is loaded.
        browserView.setLifecycleOwner(this);
        browserView.setBrowserViewClient(new PageClient());
        browserView.setBrowserChromeClient(new PageChromeClient(browserView));
    }

    @Override
    public void initData() {
        // The url comes back from the intent under the key browseBody wrote.
        browserView.loadUrl(getIntent().getStringExtra(INTENT_KEY_URL));
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back in the page's history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            // Handled here and reported as consumed, so the screen stays open until the page has
            // no history left.
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private final class PageClient extends BrowserView.BaseWebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar shows from the start of each page load, including loads after a link tap or
            // a reload.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error status is shown through post rather than inside the callback; its click
            // hides the status and reloads the same page.
            post(() -> showErrorStatus(v -> {
                hideStatus();
                browserView.reload();
            }));
        }
    }

    private final class PageChromeClient extends BrowserView.BaseChromeClient {

        private PageChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The web view reports progress from 0 to 100, which the bar takes as is.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title leaves the current title in place.
            if (title != null) {
                setTitle(title);
            }
        }
    }
}
