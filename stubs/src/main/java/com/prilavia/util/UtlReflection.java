// Stand-in for the messaging framework's reflection helpers: follows dotted property paths through public
// getters.
package com.prilavia.util;

import java.lang.reflect.Method;

public final class UtlReflection {
    private UtlReflection() {
    }

    private static Method getter(Class<?> type, String property) {
        if (property.isEmpty()) {
            return null;
        }
        String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (String prefix : new String[] {"get", "is"}) {
            try {
                Method method = type.getMethod(prefix + suffix);
                if (method.getReturnType() != void.class) {
                    return method;
                }
            } catch (NoSuchMethodException e) {
                // try the next prefix
            }
        }
        return null;
    }

    /**
     * The value at path[start..] below object, or null when a step is missing or null.
     */
    public static Object getProperty(Object object, int start, String[] path) {
        Object current = object;
        for (int i = start; i < path.length && current != null; i++) {
            Method method = getter(current.getClass(), path[i]);
            if (method == null) {
                return null;
            }
            try {
                current = method.invoke(current);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot read '" + path[i] + "' of " + current.getClass().getName(), e);
            }
        }
        return current;
    }

    public static boolean hasPath(Object object, String path) {
        return object != null && getUnwrappedReturnType(object.getClass(), path) != null;
    }

    /**
     * The type a dotted path leads to from type, with primitive wrappers unwrapped; null when the path
     * does not exist.
     */
    public static Class<?> getUnwrappedReturnType(Class<?> type, String path) {
        Class<?> current = type;
        for (String component : path.split("\\.")) {
            Method method = getter(current, component);
            if (method == null) {
                return null;
            }
            current = method.getReturnType();
        }
        if (current == Integer.class) return int.class;
        if (current == Long.class) return long.class;
        if (current == Short.class) return short.class;
        if (current == Byte.class) return byte.class;
        if (current == Boolean.class) return boolean.class;
        if (current == Character.class) return char.class;
        if (current == Double.class) return double.class;
        if (current == Float.class) return float.class;
        return current;
    }
}
