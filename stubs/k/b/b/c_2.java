package k.b.b;

/**
 * Stand-in for AspectJ's JoinPoint (obfuscated as k.b.b.c_2); made by k.b.c.c.e_2 around the real
 * runtime's join point.
 */
public interface c_2 extends org.aspectj.lang.JoinPoint {

    /** Stand-in for JoinPoint.StaticPart. */
    interface b_2 extends org.aspectj.lang.JoinPoint.StaticPart {
    }
}
