/*
 * Lazily created single MultifactorConfig that holds a fingerprint policy, starting from the
 * interface's DEFAULT_FINGERPRINT_POLICY.
 */
package com.fensatia.sdk.internal;

final class UserNotificationServiceCallback implements com.fensatia.sdk.MultifactorConfig {
    private static com.fensatia.sdk.MultifactorConfig instance = null;
    private com.fensatia.sdk.MultifactorConfig.FingerprintPolicy fingerprintPolicy = UserNotificationServiceCallback.DEFAULT_FINGERPRINT_POLICY;

    public static com.fensatia.sdk.MultifactorConfig getInstance() {
        // The instance is built on the first getInstance call and returned on every later call.
        if (instance == null) {
            instance = new UserNotificationServiceCallback();
        }

        return instance;
    }

    private UserNotificationServiceCallback() {
    }

    @Override
    public final void setFingerprintPolicy(com.fensatia.sdk.MultifactorConfig.FingerprintPolicy policy) {
        // Stores the policy as given, null included, and getFingerprintPolicy returns it
        // unchanged.
        this.fingerprintPolicy = policy;
    }

    @Override
    public final com.fensatia.sdk.MultifactorConfig.FingerprintPolicy getFingerprintPolicy() {
        return this.fingerprintPolicy;
    }
}
