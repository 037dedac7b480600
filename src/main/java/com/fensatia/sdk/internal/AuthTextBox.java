package com.fensatia.sdk.internal;

/**
 * An auth text box: label, text, size limits and constraints.
 */
public final class AuthTextBox {
    public java.lang.String label;
    public java.lang.String text;
    public int maxSize;
    public int minSize;
    public int constraints;
}
