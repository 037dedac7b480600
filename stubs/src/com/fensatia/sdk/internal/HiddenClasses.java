// Stand-in for the obfuscator's runtime class HiddenClasses, which the classes that hide their strings call.
// Its tables are not in the tree, so it resolves nothing: every method throws.
package com.fensatia.sdk.internal;

import java.util.HashMap;
import java.util.Map;

public final class HiddenClasses {
    public static final Map<Integer, java.lang.Object> methodCache = new HashMap<>();

    public static java.lang.Object load(int id, char key, int length) {
        throw new IllegalStateException("HiddenClasses: the obfuscator's tables are not in the tree");
    }
}
