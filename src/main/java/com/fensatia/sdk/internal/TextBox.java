/*
 * Plain mutable holder for a text box's constraints, label, key, value, id, hint and text.
 */
package com.fensatia.sdk.internal;

public final class TextBox {
    public TextBoxConstraints constraints;
    public java.lang.String label;
    public java.lang.String key;
    public java.lang.String value;
    public long id;
    public java.lang.String hint;
    public java.lang.String text;

    public TextBox() {
    }
}
