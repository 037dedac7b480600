package com.fensatia.sdk.internal;

/**
 * Direction of a symmetric cipher; getChallenge is true for encryption.
 */
public enum getSignupCode {
    ENCRYPT(true),
    DECRYPT(false);

    public final boolean getChallenge;

    getSignupCode(boolean encrypt) {
        this.getChallenge = encrypt;
    }
}
