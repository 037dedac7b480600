package com.fensatia.sdk.internal;

import com.fensatia.sdk.MultifactorConfig.FingerprintPolicy;

/**
 * The fingerprint policy last saved on this device (table f, PinStore), and whether
 * the configured policy differs from it.
 */
public interface FingerprintPolicyStorage {
    void save(FingerprintPolicy fingerprintPolicy);

    FingerprintPolicy load();

    boolean hasChanged();
}
