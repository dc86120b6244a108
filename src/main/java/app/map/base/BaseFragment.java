/*
 * Common base for the app's fragments. Message methods forward to ToastKt, and the loading helpers
 * look up the activity with h() and do nothing, or report false, when it is null. The e_2
 * callbacks a and b tie request events to the UI: b(Call) shows loading and touches an optional
 * refresh layout, a(Call) hides loading, a(Exception) shows the error text, and a(Object) shows
 * the message of an ApiResponse.
 */
package app.map.base;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.StringRes;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.model.ApiResponse;
import app.map.RefreshLayoutHost;
import app.map.ToastKt;
import app.map.ToastSink;
import d.l.b.g_2;
import d.l.d.m.e_2;

import okhttp3.Call;

public abstract class BaseFragment<A extends BaseActivity> extends g_2<A>
        implements ToastSink, e_2<Object>, RefreshLayoutHost {

    /** The activity this fragment is in (getAttachActivity under the names the screens use). */
    public A getHostActivity() {
        return getAttachActivity();
    }

    /**
     * Same result as getHostActivity() and getActivityContext().
     */
    public A getHostContext() {
        return getAttachActivity();
    }

    public A getActivityContext() {
        return getAttachActivity();
    }

    public void openActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(getContext(), activity));
    }

    @Override
    public void showMessage(CharSequence text) {
        ToastKt.showMessage(this, text);
    }

    @Override
    public void showMessageRes(@StringRes int text) {
        ToastKt.showMessageRes(this, (text));
    }

    @Override
    public void showObject(Object text) {
        ToastKt.showObject(this, text);
    }

    public void showLoading() {
        BaseActivity activity = h();
        if (activity != null) {
            activity.showDefaultLoading();
        }
    }

    public void dismissLoading() {
        BaseActivity activity = h();
        if (activity != null) {
            activity.hideLoading();
        }
    }

    public void updateLoading(String message, boolean show) {
        BaseActivity activity = h();
        if (activity != null) {
            activity.showLoading(message, show);
        }
    }

    public boolean isLoading() {
        BaseActivity activity = h();
        if (activity != null) {
            return activity.isLoading();
        }
        // Without an activity there is nothing to ask, so false is reported.
        return false;
    }


    @Override
    public void a(Exception e) {
        // The exception's message text goes straight into a toast.
        showMessage(e.getMessage());
    }

    @Override
    public void a(Call call) {
        // Ending a request only closes the loading dialog; any refresh-layout state set in b(Call)
        // is not touched here.
        dismissLoading();
    }

    @Override
    public void b(Call call) {
        showLoading();
        // getRefreshLayout() returns null here, so this step is skipped unless a subclass supplies
        // a SmartRefreshLayout.
        if (getRefreshLayout() != null) {
            getRefreshLayout().b();
            getRefreshLayout().j();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }

    @Override
    public void a(Object t) {
        // Only ApiResponse results produce a toast, using their message. Any other result type is
        // ignored.
        if (t instanceof ApiResponse) {
            showMessage((CharSequence) ((ApiResponse) t).getMessage());
        }
    }


}
