package com.fensatia.sdk.internal;

/**
 * Takes a company's certificate renewal (command 227): the signed renewal message and its
 * signature, already verified against the company certificate.
 */
public interface processOfflineAuth {
    void valueOf(byte[] message, byte[] signature) throws Exception;
}
