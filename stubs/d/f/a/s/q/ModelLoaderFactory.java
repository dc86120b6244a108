package d.f.a.s.q;

/**
 * Stand-in for Glide's ModelLoaderFactory (obfuscated; the app never names it): makes a loader.
 */
public interface ModelLoaderFactory<M, D> {

    /** A loader (build). */
    ModelLoader<M, D> build();
}
