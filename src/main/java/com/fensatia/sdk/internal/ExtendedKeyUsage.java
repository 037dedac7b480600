/*
 * Holds a list of identifiers copied from a caller's Vector, and accepts only String elements.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

public final class ExtendedKeyUsage {

  public final Vector identifiers = new Vector();

  public ExtendedKeyUsage(Vector vec_identifiers) {
    for (int i = 0; i < vec_identifiers.size(); i++) {
      Object identifier = vec_identifiers.elementAt(i);
      // The first non-String element aborts construction with IllegalArgumentException, so no
      // instance is ever created with mixed elements.
      if (!(identifier instanceof String)) {
        throw new IllegalArgumentException(
            "Only ObjectIdentifiers allowed in ExtendedKeyUsage.");
      }
      this.identifiers.addElement(identifier);
    }
  }
}
