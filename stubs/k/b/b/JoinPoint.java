package k.b.b;

/**
 * Stand-in for AspectJ's JoinPoint (half-deobfuscated as k.b.b.JoinPoint); made by
 * k.b.c.c.Factory around the real runtime's join point.
 */
public interface JoinPoint extends org.aspectj.lang.JoinPoint {

    /** Stand-in for JoinPoint.StaticPart. */
    interface StaticPart extends org.aspectj.lang.JoinPoint.StaticPart {
    }
}
