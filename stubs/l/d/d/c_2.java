package l.d.d;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BasePopup's AnimationHelper (obfuscated as l.d.d.c_2): builds a popup animation
 * from translation configs, as in c_2.a().a(i_2.B).a().
 */
public final class c_2 {

    private c_2() {
    }

    /** Starts a new animation (asAnimation). */
    public static Builder a() {
        return new Builder();
    }

    /** Collects the parts of one animation (AnimationBuilder). */
    public static final class Builder {

        private final List<i_2> translations = new ArrayList<>();

        /** Adds a translation (withTranslation). */
        public Builder a(i_2 translation) {
            translations.add(translation);
            return this;
        }

        /** The dismiss animation of the collected parts, kept at its end (toDismiss). */
        public Animation a() {
            AnimationSet set = new AnimationSet(false);
            for (i_2 translation : translations) {
                set.addAnimation(translation.a());
            }
            set.setFillAfter(true);
            return set;
        }
    }
}
