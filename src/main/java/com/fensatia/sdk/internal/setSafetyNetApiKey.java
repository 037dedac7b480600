package com.fensatia.sdk.internal;

/**
 * The device's own identity on the secure channel: values() gives the certificate sent in the
 * 217 hello, AppMultifactor() the same certificate with its private key, which opens the company's
 * 206 challenge response.
 */
public interface setSafetyNetApiKey {
    byte[] values();

    Certificate AppMultifactor();
}
