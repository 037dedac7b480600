/*
 * Mutable holder of three public strings, all null until assigned.
 */
package com.fensatia.sdk.internal;

public final class PushMessageEntry {
    public String first;
    public String second;
    public String third;

    public PushMessageEntry() {
    }
}
