package k.b.c.b;

import org.aspectj.runtime.internal.AroundClosure;

import k.b.b.f_2;

/**
 * Stand-in for AspectJ's AroundClosure (obfuscated as k.b.c.b.a_2): extends the real one; the
 * woven closures implement a(Object[]) and read their state from field a.
 */
public abstract class a_2 extends AroundClosure {

    /** The closure's state (AroundClosure.state). */
    protected Object[] a;

    public a_2(Object[] state) {
        super(state);
        a = state;
    }

    /** Runs the advised body (run). */
    public abstract Object a(Object[] args) throws Throwable;

    @Override
    public Object run(Object[] args) throws Throwable {
        return a(args);
    }

    /** Links this closure to the join point last in its state and returns it (linkClosureAndJoinPoint). */
    public f_2 a(int flags) {
        return (f_2) linkClosureAndJoinPoint(flags);
    }
}
