package com.fensatia.sdk;

/**
 * Whether the device has biometrics enrolled for use with the SDK.
 */
public enum BiometricEnrolmentStatus {
  NO_BIOMETRICS,
  ENROLLED
}
