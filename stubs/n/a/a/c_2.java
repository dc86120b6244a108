package n.a.a;

/**
 * Stand-in for Luban's CompressionPredicate (obfuscated as n.a.a.c_2).
 */
public interface c_2 {

    /** Whether the image at the path is compressed; otherwise it is passed on as it is (apply). */
    boolean a(String path);
}
