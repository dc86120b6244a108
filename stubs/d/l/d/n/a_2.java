package d.l.d.n;

/** Stand-in for EasyHttp's body type (obfuscated as d.l.d.n.a_2). */
public enum a_2 {
    /** Form body, multipart when a parameter is a file. */
    FORM
}
