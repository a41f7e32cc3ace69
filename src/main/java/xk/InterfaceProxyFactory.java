package xk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class InterfaceProxyFactory {
    // A proxy implementing c whose calls go to h; null when h is null.
    public static Object d(Class c, InvocationHandler h) {
        return h == null ? null : Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, h);
    }
}
