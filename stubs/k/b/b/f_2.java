package k.b.b;

/**
 * Stand-in for AspectJ's ProceedingJoinPoint (obfuscated as k.b.b.f_2).
 */
public interface f_2 extends c_2, org.aspectj.lang.ProceedingJoinPoint {

    /** The arguments of the advised call (getArgs). */
    Object[] a();

    /** The signature of the advised method, a k.b.b.k.g_2 for methods (getSignature). */
    org.aspectj.lang.Signature h();
}
