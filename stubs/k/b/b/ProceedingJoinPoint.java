package k.b.b;

/**
 * Stand-in for AspectJ's ProceedingJoinPoint (half-deobfuscated as k.b.b.ProceedingJoinPoint).
 */
public interface ProceedingJoinPoint extends JoinPoint, org.aspectj.lang.ProceedingJoinPoint {

    /** The arguments of the advised call (getArgs). */
    Object[] a();

    /** The signature of the advised method, a k.b.b.k.g_2 for methods (getSignature). */
    org.aspectj.lang.Signature h();
}
