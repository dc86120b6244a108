package k.b.c.c;

import org.aspectj.lang.Signature;

import k.b.b.JoinPoint;
import k.b.b.k.g_2;

/**
 * Stand-in for AspectJ's Factory (half-deobfuscated as k.b.c.c.Factory): the same as k.b.c.c.e_2,
 * whose proxies answer to these types too.
 */
public final class Factory {

    private final e_2 factory;

    public Factory(String sourceFile, Class<?> lexicalClass) {
        factory = new e_2(sourceFile, lexicalClass);
    }

    /** The static part of a join point of this kind at a line (makeSJP). */
    public JoinPoint.StaticPart b(String kind, Signature signature, int line) {
        return (JoinPoint.StaticPart) factory.b(kind, signature, line);
    }

    /** A method signature from its written parts (makeMethodSig). */
    public g_2 b(String modifiers, String methodName, String declaringType, String paramTypes,
            String paramNames, String exceptionTypes, String returnType) {
        return factory.b(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    /** A join point with one argument (makeJP). */
    public static JoinPoint a(org.aspectj.lang.JoinPoint.StaticPart staticPart, Object self, Object target, Object arg) {
        return (JoinPoint) e_2.a(staticPart, self, target, arg);
    }
}
