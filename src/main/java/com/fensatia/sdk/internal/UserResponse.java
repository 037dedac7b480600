/*
 * Plain data holder with public fields, each null until assigned.
 */
package com.fensatia.sdk.internal;

public final class UserResponse {
    public java.lang.String id;
    public java.lang.String text;
    public java.lang.String[] labels;
    public java.lang.String[] keys;
}
