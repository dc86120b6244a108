package d.f.a.s.q;

import java.io.IOException;

/**
 * Stand-in for Glide's ModelLoader (obfuscated; the app never names it): opens a model's data.
 */
public interface ModelLoader<M, D> {

    /** The data of the model. */
    D load(M model) throws IOException;
}
