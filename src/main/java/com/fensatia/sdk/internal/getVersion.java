package com.fensatia.sdk.internal;

/**
 * A cipher over byte arrays: getAuthId encrypts, getChallenge decrypts what getAuthId produced.
 * The database translator (FensatiaDatabase) and the keystores hold their data through one.
 */
public interface getVersion {
    byte[] getAuthId(byte[] plaintext) throws Exception;

    byte[] getChallenge(byte[] ciphertext) throws Exception;
}
