package d.f.a;

import d.f.a.s.p.a0.k_2;
import d.f.a.s.p.b0.a_2;
import d.f.a.s.p.b0.i_2;

/**
 * Stand-in for Glide's GlideBuilder (obfuscated as d.f.a.d_2): the settings an app module gives.
 */
public final class d_2 {

    a_2.a_3 diskCacheFactory;
    i_2 memoryCache;
    k_2 bitmapPool;
    d.f.a.w.i_2 defaultOptions;

    /** Sets the disk cache factory (setDiskCache). */
    public d_2 a(a_2.a_3 factory) {
        diskCacheFactory = factory;
        return this;
    }

    /** Sets the memory cache (setMemoryCache). */
    public d_2 a(i_2 cache) {
        memoryCache = cache;
        return this;
    }

    /** Sets the bitmap pool (setBitmapPool). */
    public d_2 a(k_2 pool) {
        bitmapPool = pool;
        return this;
    }

    /** Sets the options every request starts from (setDefaultRequestOptions). */
    public d_2 a(d.f.a.w.i_2 options) {
        defaultOptions = options;
        return this;
    }
}
