/*
 * Mutable holder exposing one public Vector of fields, initially empty.
 */
package com.fensatia.sdk.internal;

import java.util.Vector;

public final class ParsedFields {

    public Vector fields = new Vector();
}
