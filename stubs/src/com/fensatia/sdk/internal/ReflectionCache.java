// Stand-in for the obfuscator's runtime class ReflectionCache, which the classes that hide their strings call.
// Its tables are not in the tree, so it resolves nothing: every method throws.
package com.fensatia.sdk.internal;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Integer, java.lang.Object> methodCache = new HashMap<>();
    public static final Map<Integer, java.lang.Object> methods = methodCache;
    public static final Map<Integer, java.lang.Object> access$getValue$p = methodCache;

    public static java.lang.Object loadClass(int id, char key, int length) {
        throw new IllegalStateException("ReflectionCache: the obfuscator's tables are not in the tree");
    }
}
