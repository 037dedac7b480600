/*
 * Contract for turning password-protected bytes back into plain bytes; failures surface as
 * CryptoException.
 */
package com.bramevel.mcpsdk.crypto;

public interface CipherEngine {

    byte[] decrypt(byte[] data, char[] password) throws CryptoException;
}
