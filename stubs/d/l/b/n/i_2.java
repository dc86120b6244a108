package d.l.b.n;

/**
 * Stand-in for one of the com.hjq.base UI library's action interfaces under the obfuscated name
 * d.l.b.n.i_2. Its members all have defaults in the library; the app only implements it.
 */
public interface i_2 {
}
