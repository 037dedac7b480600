/*
 * Mutable pair of a public name string and a public value string, both null until assigned.
 */
package com.fensatia.sdk.internal;

public final class NamedValue {
    public java.lang.String name;
    public java.lang.String value;
}
