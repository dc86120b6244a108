package e.a.r0;

/**
 * Stand-in for RxJava's Consumer (obfuscated as e.a.r0.g_2).
 */
public interface g_2<T> {

    void accept(T t) throws Exception;
}
