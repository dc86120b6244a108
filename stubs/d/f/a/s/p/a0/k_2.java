package d.f.a.s.p.a0;

/**
 * Stand-in for Glide's LruBitmapPool (obfuscated as d.f.a.s.p.a0.k_2). The stand-in decodes fresh
 * bitmaps and reuses none, so the pool keeps nothing.
 */
public final class k_2 {

    public k_2(long maxSize) {
    }
}
