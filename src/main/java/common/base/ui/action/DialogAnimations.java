package common.base.ui.action;

/**
 * Window animation styles for dialogs.
 */
public final class DialogAnimations {

    /** The platform's dialog animation (fade and scale in, out). */
    public static final int ANIM_STYLE = android.R.style.Animation_Dialog;

    private DialogAnimations() {
    }
}
