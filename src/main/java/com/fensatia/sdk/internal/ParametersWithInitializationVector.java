/*
 * The array is copied once at construction, so later edits to the caller's array don't reach data,
 * but AppMultifactor returns the internal array itself.
 */
package com.fensatia.sdk.internal;

/**
 * Holds a copy of a byte array together with its CipherParameters.
 */
public final class ParametersWithInitializationVector implements CipherParameters {
    private byte[] data;
    public CipherParameters getAuthId;

    public ParametersWithInitializationVector(CipherParameters digest, byte[] inData) {
        this(digest, inData, inData.length);
    }

    /**
     * A null inData throws NullPointerException in the public constructor, where its length is
     * read.
     */
    private ParametersWithInitializationVector(CipherParameters digest, byte[] inData, int length) {
        this.data = new byte[length];
        this.getAuthId = digest;
        java.lang.System.arraycopy(inData, 0, this.data, 0, length);
    }

    public final byte[] AppMultifactor() {
        return this.data;
    }
}
