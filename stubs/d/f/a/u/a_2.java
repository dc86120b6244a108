package d.f.a.u;

import android.content.Context;

import d.f.a.c_2;
import d.f.a.d_2;
import d.f.a.l_2;

/**
 * Stand-in for Glide's AppGlideModule (obfuscated as d.f.a.u.a_2): the app's settings for Glide.
 */
public abstract class a_2 {

    /** Whether modules listed in the manifest are read too (isManifestParsingEnabled); the stand-in reads none. */
    public boolean a() {
        return true;
    }

    /** Adjusts the builder before Glide is made (applyOptions). */
    public void a(Context context, d_2 builder) {
    }

    /** Registers loaders once Glide is made (registerComponents). */
    public void a(Context context, c_2 glide, l_2 registry) {
    }
}
