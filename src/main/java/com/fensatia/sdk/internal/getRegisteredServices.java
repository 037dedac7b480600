package com.fensatia.sdk.internal;

/**
 * What the server answers to the handshake: its protocol version, the device's registration
 * state, whether an auth is waiting, and the config hashes it holds (otp, cert_pins).
 */
final class getRegisteredServices {
    CertificatePinnerCallback AppMultifactor;
    java.lang.String getAuthId;
    boolean values;
    java.lang.String getChallenge;
    java.lang.String valueOf;
}
