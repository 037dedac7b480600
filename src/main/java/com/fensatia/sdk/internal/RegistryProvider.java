package com.fensatia.sdk.internal;

import com.google.protobuf.ExtensionRegistryLite;

final class RegistryProvider {

    /**
     * Resolved once at class initialization. It is null when protobuf's ExtensionRegistry is not
     * on the classpath.
     */
    static final java.lang.Class<?> registryClass = loadExtensionRegistry();

    /**
     * Load ExtensionRegistry. Return {@code null} if it doesn't exist.
     */
    static private java.lang.Class<?> loadExtensionRegistry() {
        
        try {
            return java.lang.Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Get an empty registry. Returned {@code ExtensionRegistryLite} might be with
     * {@code ExtensionRegistry} already loaded, if it exists.
     */
    static public ExtensionRegistryLite getRegistry() {
        if (registryClass != null) {
            try {
                // The method is static, so it is invoked on null. Any failure, including a bad
                // cast, falls through to the empty lite registry fallback.
                return (ExtensionRegistryLite) registryClass
                        .getMethod("getEmptyRegistry").invoke(null);
            } catch (Exception e) {
                /* Fallback to empty registry. */
            }
        }
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
