package com.mivarex.market.util;

import java.lang.reflect.Method;

/**
 * Calls methods that are only present at run time on some systems (such as a vendor's preloaded
 * app installer) by reflection.
 */
public class ReflectUtil {

    /**
     * Calls methodName with the given parameter types on clazz, on receiver (null for a static
     * method), and returns its result. Any failure (no such class member, access, or an exception
     * thrown by the method) is thrown to the caller.
     */
    public static Object callStaticObjectMethod(Class<?> clazz, Object receiver, String methodName,
                                                Class<?>[] parameterTypes, Object... args) throws Exception {
        Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method.invoke(receiver, args);
    }
}
