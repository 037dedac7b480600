package com.fensatia.sdk.internal;

import com.fensatia.sdk.BiometricEnrolmentStatus;

/**
 * Tells whether the device has biometrics enrolled for use with the SDK.
 */
public interface AuthStatusProvider {
    BiometricEnrolmentStatus getBiometricEnrolmentStatus();
}
