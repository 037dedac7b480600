/*
 * Mutable holder grouping a callback, a flag and three strings, which start as null or false.
 */
package com.fensatia.sdk.internal;

public final class RegisteredServiceEntry {
    public CertificatePinnerCallback callback;
    public boolean flag;
    public String first;
    public String second;
    public String third;

    public RegisteredServiceEntry() {
    }
}
