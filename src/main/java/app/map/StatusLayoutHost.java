package app.map;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.dalvatro.ajin.widget.StatusLayout;

/**
 * Works with StatusLayoutHelper. The helper's showRequestError calls showStatus here, and its
 * showStatus calls showStatusDrawable here.
 */
public interface StatusLayoutHost {

    void showLoadingAnimation(@RawRes int rawId);

    void hideStatus();

    StatusLayout getStatusLayout();

    void onRetry();

    void showEmpty();

    void showStatus(@DrawableRes int id, @StringRes int message, View.OnClickListener listener);

    void showStatusDrawable(Drawable icon, CharSequence message, View.OnClickListener listener);

    void showErrorStatus(View.OnClickListener listener);

    /** A request failed and its error is shown (BaseActivity.a(Exception)): a screen may add to it here. */
    default void showError(Exception error) {
    }

    /** Makes a tap on the status layout (its error state) run this. */
    default void setRetryListener(View.OnClickListener listener) {
        getStatusLayout().setOnClickListener(listener);
    }

}
