package l.d.d;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Stand-in for BasePopup's TranslationConfig (obfuscated as l.d.d.i_2): where the popup slides to
 * when it is dismissed.
 */
public final class i_2 {

    private static final long DURATION = 300;

    /** Slides down by its own height (TO_BOTTOM). */
    public static final i_2 B = new i_2(0f, 1f, Animation.RELATIVE_TO_SELF);
    /** Slides right by its own width (TO_RIGHT). */
    public static final i_2 C = new i_2(1f, 0f, Animation.RELATIVE_TO_SELF);
    /** Slides down by its parent's height (TO_BOTTOM of the parent). */
    public static final i_2 D = new i_2(0f, 1f, Animation.RELATIVE_TO_PARENT);

    private final float toX;
    private final float toY;
    private final int relativeTo;

    private i_2(float toX, float toY, int relativeTo) {
        this.toX = toX;
        this.toY = toY;
        this.relativeTo = relativeTo;
    }

    /** The translation as an animation. */
    Animation a() {
        TranslateAnimation animation = new TranslateAnimation(relativeTo, 0f, relativeTo, toX, relativeTo, 0f, relativeTo, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
