package com.fensatia.sdk.internal;

/**
 * An auth button: label, role and flags.
 */
public final class AuthButton {
    public java.lang.String label;
    public java.lang.String role;
    public java.lang.String[] flags;
}
