package com.fensatia.sdk.internal;

public enum getSignupCode {
    /**
     * getChallenge is true only for ENCRYPT.
     */
    ENCRYPT(true), DECRYPT(false);
    
    protected final boolean getChallenge;
    
    getSignupCode(boolean encrypt) {
        this.getChallenge = encrypt;
    }
}
