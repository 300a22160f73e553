/*
 * Builds a dynamic proxy for any interface that logs each call's method name in calls and returns
 * a zero value, and counts the logged calls by name.
 */
package com.bridanex.shootballoons2.screens;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** An interface whose calls are recorded by method name; each answers with its type's default. */
class Recorder {
    final List<String> calls = new ArrayList<>();

    <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            Class<?> r = method.getReturnType();
            // A primitive return type needs a non-null value to unbox, so boolean, long, int and
            // float get false or zero; void and reference types get null.
            return r == boolean.class ? (Object) false : r == long.class ? (Object) 0L : r == int.class ? (Object) 0 : r == float.class ? (Object) 0f : null;
        }));
    }

    int count(String method) {
        int n = 0;
        // Counts every call since this Recorder was made; nothing resets the list.
        for (String call : calls) if (call.equals(method)) n++;
        return n;
    }
}
