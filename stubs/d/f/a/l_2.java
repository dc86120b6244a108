package d.f.a;

import java.util.HashMap;
import java.util.Map;

import d.f.a.s.q.ModelLoaderFactory;

/**
 * Stand-in for Glide's Registry (obfuscated as d.f.a.l_2): the loader for each model and data type.
 */
public final class l_2 {

    private final Map<String, ModelLoaderFactory<?, ?>> loaders = new HashMap<>();

    /** Makes factory the loader from modelClass to dataClass (replace). */
    public <M, D> l_2 c(Class<M> modelClass, Class<D> dataClass, ModelLoaderFactory<M, D> factory) {
        loaders.put(key(modelClass, dataClass), factory);
        return this;
    }

    @SuppressWarnings("unchecked")
    <M, D> ModelLoaderFactory<M, D> loader(Class<M> modelClass, Class<D> dataClass) {
        return (ModelLoaderFactory<M, D>) loaders.get(key(modelClass, dataClass));
    }

    private static String key(Class<?> modelClass, Class<?> dataClass) {
        return modelClass.getName() + "->" + dataClass.getName();
    }
}
