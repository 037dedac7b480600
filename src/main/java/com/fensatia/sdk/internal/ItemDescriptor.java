/*
 * Mutable holder of public fields: a header, label, name and value strings, and three arrays of
 * related entries.
 */
package com.fensatia.sdk.internal;

public final class ItemDescriptor {

    public sendAuthAnswer header;

    public java.lang.String label;
    public java.lang.String name;
    public java.lang.String value;

    public getMaxSize[] items;

    public setLogger[] markers;

    public setRegisterListener[] entries;
}
