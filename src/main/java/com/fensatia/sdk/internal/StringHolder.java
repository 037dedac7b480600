/*
 * Mutable holder for one public authId string, null until it is assigned.
 */
package com.fensatia.sdk.internal;

public final class StringHolder {
    public java.lang.String authId;
}
