package com.fensatia.sdk.internal;

/**
 * An auth's auth_attributes: text, title, certificate alias, buttons, and the optional text boxes,
 * value pairs and multifactor options (null when not sent).
 */
public final class AuthAttributes {
    public java.lang.String text;
    public java.lang.String title;
    public java.lang.String certificateAlias;
    public AuthButton[] buttons;
    public AuthTextBox[] textBoxes;
    public NamedValue[] valuePairs;
    public AuthMultifactor multifactor;
}
