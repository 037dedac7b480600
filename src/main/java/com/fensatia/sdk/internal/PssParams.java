package com.fensatia.sdk.internal;

import java.security.SecureRandom;

/**
 * A signing key with the random source that goes with it.
 */
final class PssParams implements CipherParameters {
    final AsymmetricKey key;
    final SecureRandom random;

    PssParams(AsymmetricKey key, SecureRandom random) {
        this.key = key;
        this.random = random;
    }
}
