package k.b.b.k;

/**
 * Stand-in for AspectJ's MethodSignature (obfuscated as k.b.b.k.g_2).
 */
public interface g_2 extends k.b.b.Signature, org.aspectj.lang.reflect.MethodSignature {
}
