package com.fensatia.sdk;

/**
 * Used to configure app multifactor capabilities
 */
public interface MultifactorConfig {
  /**
   * Default {@link FingerprintPolicy} for app multifactor.
   */
  FingerprintPolicy DEFAULT_FINGERPRINT_POLICY = FingerprintPolicy.FINGERPRINT_ONLY;

  /**
   * Sets the {@link FingerprintPolicy} used for app multifactor.
   *
   * @param fingerprintPolicy the policy to use.
   */
  void setFingerprintPolicy(FingerprintPolicy fingerprintPolicy);

  /**
   * @return The fingerprint policy used for app multifactor.
   */
  FingerprintPolicy getFingerprintPolicy();

  /**
   * Policies for app multifactor authorization.
   */
  enum FingerprintPolicy {

    // No fallback option if fingerprint fails
    FINGERPRINT_ONLY(1),

    // A fallback is allowed if fingerprint fails
    ALLOW_FALLBACK(2);

    private final int code;

    FingerprintPolicy(int code) {
      this.code = code;
    }

    /**
     * This is the explicit code, not the ordinal. FINGERPRINT_ONLY has ordinal 0 but code 1.
     */
    public final int getCode() {
      return code;
    }

    /**
     * Reverse lookup by code: fromCode(2) gives ALLOW_FALLBACK. An unknown code such as 0 throws
     * instead of returning null.
     */
    public static FingerprintPolicy fromCode(int code) {
      for (FingerprintPolicy policy : values()) {
        if (policy.getCode() == code) {
          return policy;
        }
      }
      throw new IllegalArgumentException("Invalid fingerprint policy code");

    }
  }
}
