package k.b.c.c;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import k.b.b.c_2;
import k.b.b.f_2;
import k.b.b.k.g_2;

/**
 * Stand-in for AspectJ's Factory (obfuscated as k.b.c.c.e_2): the real runtime makes every
 * signature and join point, and each is handed back behind a proxy that also answers to the
 * obfuscated interfaces (k.b.b.*), whose a() and h() map to getArgs/getDeclaringType and
 * getSignature.
 */
public final class e_2 {

    private final Factory factory;

    public e_2(String sourceFile, Class<?> lexicalClass) {
        factory = new Factory(sourceFile, lexicalClass);
    }

    /** The static part of a join point of this kind at a line (makeSJP). */
    public c_2.b_2 b(String kind, Signature signature, int line) {
        return (c_2.b_2) wrap(factory.makeSJP(kind, unwrap(signature), line),
                c_2.b_2.class, k.b.b.JoinPoint.StaticPart.class);
    }

    /** A method signature from its written parts (makeMethodSig). */
    public g_2 b(String modifiers, String methodName, String declaringType, String paramTypes,
            String paramNames, String exceptionTypes, String returnType) {
        return (g_2) wrap(factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes,
                paramNames, exceptionTypes, returnType), g_2.class);
    }

    /** A join point with no arguments (makeJP). */
    public static c_2 a(JoinPoint.StaticPart staticPart, Object self, Object target) {
        return joinPoint(Factory.makeJP(unwrap(staticPart), self, target));
    }

    /** A join point with one argument (makeJP). */
    public static c_2 a(JoinPoint.StaticPart staticPart, Object self, Object target, Object arg) {
        return joinPoint(Factory.makeJP(unwrap(staticPart), self, target, arg));
    }

    /** A join point with several arguments (makeJP). */
    public static c_2 a(JoinPoint.StaticPart staticPart, Object self, Object target, Object[] args) {
        return joinPoint(Factory.makeJP(unwrap(staticPart), self, target, args));
    }

    private static c_2 joinPoint(JoinPoint real) {
        return (c_2) wrap(real, f_2.class, k.b.b.ProceedingJoinPoint.class);
    }

    private static Object wrap(Object real, Class<?>... interfaces) {
        return Proxy.newProxyInstance(e_2.class.getClassLoader(), interfaces, new Handler(real));
    }

    @SuppressWarnings("unchecked")
    private static <T> T unwrap(T value) {
        if (value != null && Proxy.isProxyClass(value.getClass())
                && Proxy.getInvocationHandler(value) instanceof Handler) {
            return (T) ((Handler) Proxy.getInvocationHandler(value)).real;
        }
        return value;
    }

    /** Hands every call on to the real object. */
    private static final class Handler implements InvocationHandler {

        final Object real;

        Handler(Object real) {
            this.real = real;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass().getName().startsWith("k.b.b.")) {
                if (method.getName().equals("h")) {
                    Signature signature = ((JoinPoint) real).getSignature();
                    return signature instanceof MethodSignature ? wrap(signature, g_2.class)
                            : wrap(signature, k.b.b.Signature.class);
                }
                return real instanceof Signature ? ((Signature) real).getDeclaringType() : ((JoinPoint) real).getArgs();
            }
            if (args != null) {
                for (int i = 0; i < args.length; i++) {
                    args[i] = unwrap(args[i]);
                }
            }
            try {
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
