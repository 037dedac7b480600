package com.fensatia.sdk.internal;

public enum CipherMode {
    /**
     * encrypting is true only for ENCRYPT.
     */
    ENCRYPT(true), DECRYPT(false);
    
    protected final boolean encrypting;
    
    CipherMode(boolean encrypt) {
        this.encrypting = encrypt;
    }
}
