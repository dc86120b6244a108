package d.l.b.n;

/**
 * Stand-in for the com.hjq.base UI library's animation-style constants (AnimAction) under the
 * obfuscated name d.l.b.n.c_2.
 */
public interface c_2 {

    /** Window animation for dialogs and popups shown in the centre. */
    int I = android.R.style.Animation_Dialog;
}
