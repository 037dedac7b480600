/*
 * Keeps a string copied from the SDK registry's current value and serves it through TextSource.
 * The field is filled once at construction by fetchText; refresh reloads it from the registry,
 * stores it and returns it; current returns the stored copy without going to the registry. The
 * static cursor and counter are shared by every instance and rewritten on each call.
 */
package com.fensatia.sdk.internal;

public final class BackgroundLabel implements TextSource {
    private static int cursor;
    private static int counter = 1;
    private java.lang.String text = fetchText();

    @Override
    public final java.lang.String refresh() {
        int a = 2 % 2;
        int i = cursor + 71;
        counter = i % 128;
        if (i % 2 == 0) {
            this.text = fetchText();
            throw null;
        }
        java.lang.String text = fetchText();
        this.text = text;
        int i3 = cursor + 17;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 36 / 0;
        }
        return text;
    }

    @Override
    public final java.lang.String current() {
        int a = 2 % 2;
        int i = cursor + 63;
        int i2 = i % 128;
        counter = i2;
        int i3 = i % 2;
        java.lang.String str = this.text;
        int i4 = i2 + 35;
        cursor = i4 % 128;
        if (i4 % 2 != 0) {
            ((BackgroundLabel) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Reads SdkRegistry's current value; the constructor's field initializer and refresh both
     * depend on it.
     */
    private static java.lang.String fetchText() {
        int a = 2 % 2;
        int i = cursor + 89;
        counter = i % 128;
        if (i % 2 == 0) {
            SdkRegistry.getInstance().currentValue();
            throw null;
        }
        java.lang.String strValues = SdkRegistry.getInstance().currentValue();
        // A null registry value becomes an empty string, so a normal return from this method is
        // never null.
        if (strValues == null) {
            int t = counter;
            int i2 = t + 69;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            strValues = "";
        }
        return strValues;
    }
}
