/*
 * Builds interface proxies that forward each call to a target object, finding the method again in
 * the target's class loader, and checks feature names with a wider match on debug builds. newProxy
 * and forwardingHandler both return null for null input, so chaining them passes null through.
 */
package util.reflect;

import android.os.Build;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

public abstract class ReflectUtils {
    public static Object newProxy(Class type, InvocationHandler handler) {
        return handler == null ? null : type.cast(Proxy.newProxyInstance(ReflectUtils.class.getClassLoader(), new Class[]{type}, handler));
    }

    /**
     * On eng or userdebug builds, a feature also counts when listed with a :dev suffix; other
     * builds need the exact name.
     */
    public static boolean containsFeature(Collection features, String feature) {
        return features.contains(feature) || isDebugBuild() && features.contains(feature + ":dev");
    }

    public static InvocationHandler forwardingHandler(Object target) {
        return target == null ? null : new DelegatingHandler(target);
    }

    /**
     * Loads the declaring class by name through the given loader and looks up a method with the
     * same name and parameter types; getDeclaredMethod sees only methods declared on that class,
     * not inherited ones.
     */
    public static Method resolveMethod(Method method, ClassLoader loader) throws ClassNotFoundException, NoSuchMethodException {
        Class declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
        Class[] parameterTypes = method.getParameterTypes();
        return declaringClass.getDeclaredMethod(method.getName(), parameterTypes);
    }

    private static boolean isDebugBuild() {
        String buildType = Build.TYPE;
        return "eng".equals(buildType) || "userdebug".equals(buildType);
    }

    private static class DelegatingHandler implements InvocationHandler {
        private final Object target;

        public DelegatingHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader loader = this.target.getClass().getClassLoader();

            try {
                Method resolved = resolveMethod(method, loader);
                return resolved.invoke(this.target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
