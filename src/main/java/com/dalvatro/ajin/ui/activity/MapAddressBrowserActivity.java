/*
 * Shows a map web page in a BrowserView and returns the address the page picks to the caller as an
 * activity result. The page calls setLoc on the object exposed to JavaScript as "myObj", which
 * stores the address under the "address" extra and finishes. start wraps the launch and passes a
 * non-empty address to an OnMapAddressCallBack. Web view events drive the progress bar, title,
 * refresh layout and status layout, and both the refresh callback and the error retry reload
 * through checkNetAndReload.
 */
package com.dalvatro.ajin.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalvatro.ajin.R;
import com.dalvatro.ajin.aop.CheckNet;
import app.annotation.DebugLog;
import com.dalvatro.ajin.aop.Permission;
import app.map.base.BaseActivity;
import com.dalvatro.ajin.widget.BrowserView;
import com.dalvatro.ajin.widget.StatusLayout;

import d.o.a.a.b.a.f_2;
import d.o.a.a.b.d.g_2;

/**
 *    desc   : 地图选择地址
 */
public final class MapAddressBrowserActivity extends BaseActivity
        implements g_2 {

    /**
     * 回调通知
     */
    public interface OnMapAddressCallBack {
        /**
         * Receives the address string that the page passed to setLoc, and only when that string is
         * non-empty.
         */
        void onAddressSelected(String address);
    }
    private String amapUrl = "https://app.example/maps/Amap.html";//高德地图
    private String tencentMapUrl = "https://app.example/maps/TencentMap.html";//腾讯地图

    private SmartRefreshLayout refreshLayout;
    private BrowserView browserView;
    private ProgressBar progressBar;
    private StatusLayout statusLayout;

    @Override
    public int getLayoutId() {
        return R.layout.browser_activity;
    }

    @Override
    public void initView() {
        statusLayout = findViewById(R.id.hl_browser_hint);
        progressBar = findViewById(R.id.pb_browser_progress);
        refreshLayout = findViewById(R.id.sl_browser_refresh);
        browserView = findViewById(R.id.wv_browser_view);
        browserView.setLifecycleOwner(this);
        refreshLayout.a(this);
        // The bridge is registered before any URL is loaded, so the page's script can reach
        // "myObj" from its first load.
        browserView.addJavascriptInterface(new MapLocationBridge(this), "myObj");
    }

    @Override
    public void initData() {
        onRetry();
        // Both clients are set before loadUrl, so the progress, title and finish callbacks cover
        // the first page load.
        browserView.setBrowserViewClient(new MapWebViewClient());
        browserView.setBrowserChromeClient(new MapChromeClient(browserView));
        browserView.loadUrl(tencentMapUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 网页可后退时先后退
        if (keyCode == KeyEvent.KEYCODE_BACK && browserView.canGoBack()) {
            browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        checkNetAndReload();
    }

    @CheckNet
    private void checkNetAndReload() {
        browserView.reload();
    }
    class MapChromeClient extends BrowserView.BaseChromeClient {

        private MapChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title != null) {
                // A null title leaves the current title in place.
                setTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            if (icon != null) {
                setRightIcon(new BitmapDrawable(getResources(), icon));
            }
        }
    }

    class MapWebViewClient extends BrowserView.BaseWebViewClient {

        MapWebViewClient() {
        }

        /**
         * 页面加载完毕
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // After hiding the bar it calls refreshLayout.j() and hideStatus(), so a reload that
            // finishes after an error no longer shows the error status.
            refreshLayout.j();
            hideStatus();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * 页面接收到错误
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error status carries a retry action that goes through checkNetAndReload, the
            // same path as the refresh callback.
            post(() -> showErrorStatus(v -> checkNetAndReload()));
        }
    }
    class MapLocationBridge {
        private Context context;
        public MapLocationBridge(Context context){
            this.context = context;
        }
        @JavascriptInterface
        public void setLoc(String str){
            // Called from the page's script with the picked address; RESULT_OK and the "address"
            // extra are what start's callback reads.
            setResult(RESULT_OK, new Intent().putExtra("address", str));
            finish();
        }
    }

    @DebugLog
    public static void start(BaseActivity activity, OnMapAddressCallBack listener) {
        activity.a(new Intent(activity, MapAddressBrowserActivity.class), (resultCode, data) -> {
            // The listener is skipped when it is null, when no Intent came back (for example when
            // the user leaves with back), or when the address is empty.
            if (listener != null && data != null) {
                String address = data.getStringExtra("address");
                if (!TextUtils.isEmpty(address)) {
                    listener.onAddressSelected(address);
                }
            }
        });
    }

}
