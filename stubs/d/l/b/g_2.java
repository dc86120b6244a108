package d.l.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hjq.base.BaseActivity;

/**
 * Stand-in for the com.hjq.base UI library's BaseFragment under its obfuscated name d.l.b.g_2:
 * inflates the layout hook's layout ({@link #j()}, i.e. getLayoutId), runs the view hook ({@link
 * #m()}, i.e. initView) at once and the data hook ({@link #k()}, i.e. initData) on the first
 * resume, then the resume hook ({@link #onRefresh(boolean)}) on every resume; knows its host
 * activity.
 */
public abstract class g_2<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    private A attachActivity;
    private View rootView;
    private boolean loaded;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        attachActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        loaded = false;
        int layoutId = j();
        if (layoutId <= 0) {
            return null;
        }
        rootView = inflater.inflate(layoutId, container, false);
        m();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean first = !loaded;
        if (!loaded) {
            loaded = true;
            k();
        }
        onRefresh(first);
    }

    /** Runs on every resume, after the data hook; first tells whether it is the first since the view was made. */
    public void onRefresh(boolean first) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        rootView = null;
    }

    /** The layout inflated as this fragment's view; 0 or less gives none. */
    protected int getLayoutId() {
        return 0;
    }

    /** Finds and sets up the views, right after inflation. */
    protected void initView() {
    }

    /** Fills the views with data, on the first resume after the view was made. */
    protected void initData() {
    }

    /*
     * Most fragments override the hooks under their real names (getLayoutId, initView, initData),
     * some under the obfuscated ones (j, m, k); each obfuscated hook runs the real-named one unless
     * overridden.
     */

    /** The layout hook, overridden under this name by some fragments: {@link #getLayoutId()}. */
    protected int j() {
        return getLayoutId();
    }

    /** The view hook, overridden under this name by some fragments: {@link #initView()}. */
    protected void m() {
        initView();
    }

    /** The data hook, overridden under this name by some fragments: {@link #initData()}. */
    protected void k() {
        initData();
    }

    /** Whether the data hook has run for the current view. */
    public boolean p() {
        return loaded;
    }

    /** The activity this fragment is attached to, or null. */
    public A getAttachActivity() {
        return attachActivity;
    }

    /** Same as {@link #getAttachActivity()}. */
    public A h() {
        return attachActivity;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        return rootView == null ? null : (V) rootView.findViewById(id);
    }

    /** Makes this fragment the click listener of each view. */
    public void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /** Starts the activity through the host activity and hands its result to the callback. */
    public void startActivityForResult(Intent intent, BaseActivity.OnActivityCallback callback) {
        attachActivity.a(intent, null, callback);
    }
}
