/*
 * Holds one mutable string field and no behaviour.
 */
package com.fensatia.sdk.internal;

public final class get {
    public java.lang.String valueOf;
}
