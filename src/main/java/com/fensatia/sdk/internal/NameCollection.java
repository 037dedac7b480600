/*
 * Holds a public, initially empty set of names that callers edit directly.
 */
package com.fensatia.sdk.internal;

import java.util.HashSet;
import java.util.Set;

public final class NameCollection {
   public Set<String> names;

   public NameCollection() {
      this.names = new HashSet<>();
   }
}
