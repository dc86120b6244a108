package d.o.a.a.b.a;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface under the second obfuscation mapping
 * (d.o.a.a.b.a.f_2); the same as {@link d.q.a.a.b.a.f_2}.
 */
public interface f_2 extends d.q.a.a.b.a.f_2 {
}
