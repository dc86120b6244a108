package d.k.b.n;

/**
 * Stand-in for the com.hjq.base UI library's animation-style constants (AnimAction) under the
 * second obfuscated name d.k.b.n.c_2.
 */
public interface c_2 {

    /** Window animation for dialogs shown in the centre. */
    int I = android.R.style.Animation_Dialog;
}
