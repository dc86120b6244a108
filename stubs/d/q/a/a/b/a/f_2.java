package d.q.a.a.b.a;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (obfuscated as d.q.a.a.b.a.f_2): the
 * options the app's initializer sets. The stand-in layout has no drag animation, so the two
 * about following and over-scrolling are only kept.
 */
public interface f_2 {

    /** Whether the content moves down with the header. */
    f_2 k(boolean enabled);

    /** Whether the content moves up with the footer. */
    f_2 f(boolean enabled);

    /** Whether the footer follows the content once there is no more data. */
    f_2 q(boolean enabled);

    /** Whether loading more is possible while the content does not fill the layout. */
    f_2 b(boolean enabled);

    /** Whether the content can be dragged past its ends. */
    f_2 g(boolean enabled);
}
