package k.b.b;

/**
 * Stand-in for AspectJ's Signature (half-deobfuscated as k.b.b.Signature).
 */
public interface Signature extends org.aspectj.lang.Signature {

    /** The class that declares the member (getDeclaringType). */
    Class a();
}
