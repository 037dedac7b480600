/*
 * Holds a map of entries, either a fresh HashMap or the shared EMPTY instance backed by an
 * immutable empty map. getInstance hands creation to RegistryHolderFactory.
 */
package com.fensatia.sdk.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RegistryHolder {
  private static final java.lang.Class<?> extensionClass = loadExtensionClass();

  private static java.lang.Class<?> loadExtensionClass() {
    try {
      // The lookup runs during static initialisation; if the protobuf class is absent,
      // extensionClass is null instead of class loading failing.
      return java.lang.Class.forName("com.google.protobuf.Extension");
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public static RegistryHolder getInstance() {
    return RegistryHolderFactory.create();
  }

  private final Map<java.lang.Object, java.lang.Object> entries;

  static final RegistryHolder EMPTY = new RegistryHolder((byte) 0);

  private static volatile boolean initialized = false;

  RegistryHolder() {
    entries = new HashMap<java.lang.Object, java.lang.Object>();
  }

  /**
   * The marker only selects this constructor; its value is never read.
   */
  private RegistryHolder(final byte marker) {
    entries = Collections.emptyMap();
  }
}
