package app.map.base;

/**
 * Base of the screens that show a wait dialog under the names showDialog / hideDialog (the city
 * list, adding a car); everything else is the app's BaseActivity.
 */
public abstract class MakeBaseActivity extends BaseActivity {

    @Override
    public MakeBaseActivity getSelf() {
        return this;
    }

    /** Shows the loading dialog. */
    public void showDialog() {
        showDefaultLoading();
    }

    /** Hides the loading dialog shown by {@link #showDialog()}. */
    public void hideDialog() {
        hideLoading();
    }
}
