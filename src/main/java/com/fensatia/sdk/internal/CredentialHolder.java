/*
 * Pairs an optional Credential with a boolean flag. createTrusted builds a holder with no
 * credential and the flag set, of wraps the given credential with the flag cleared, and isTrusted
 * and credential read the two back. The static cursor and counter are shared by all holders and
 * advanced on each call.
 */
package com.fensatia.sdk.internal;

public final class CredentialHolder {
    private static int cursor;
    private static int counter = 1;
    /**
     * Null for holders made by createTrusted; set from the argument of of.
     */
    private final Credential credential;
    /**
     * True only for holders made by createTrusted.
     */
    private final boolean flag;

    public static CredentialHolder createTrusted() {
        int a = 2 % 2;
        CredentialHolder credentialHolderOf = new CredentialHolder(null, true);
        int t = counter;
        int i = t + 93;
        cursor = i % 128;
        if (i % 2 == 0) {
            return credentialHolderOf;
        }
        throw null;
    }

    public static CredentialHolder of(Credential iso) {
        int a = 2 % 2;
        CredentialHolder credentialHolder = new CredentialHolder(iso, false);
        int t = counter;
        int i = t + 25;
        cursor = i % 128;
        if (i % 2 != 0) {
            ((CredentialHolder) null).hashCode();
            throw null;
        }
        return credentialHolder;
    }

    /**
     * Private, so the two factory methods are the only way to pair a credential with a flag.
     */
    private CredentialHolder(Credential iso, boolean z) {
        this.credential = iso;
        this.flag = z;
    }

    public final boolean isTrusted() {
        int a = 2 % 2;
        int i = cursor + 91;
        int i2 = i % 128;
        counter = i2;
        int i3 = i % 2;
        boolean zFlag = this.flag;
        int i4 = i2 + 31;
        cursor = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 70 / 0;
        }
        return zFlag;
    }

    public final Credential credential() {
        int a = 2 % 2;
        int t = counter;
        int i = t + 83;
        cursor = i % 128;
        int i2 = i % 2;
        Credential iso = this.credential;
        int i3 = t + 21;
        cursor = i3 % 128;
        if (i3 % 2 == 0) {
            return iso;
        }
        int i4 = 0 / 0;
        return iso;
    }
}
