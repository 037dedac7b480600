package com.fensatia.sdk.internal

/**
 * Whether a biometric authentication option is available on the device; [BiometricStrategyFactory]
 * selects the one that fits the device and OS.
 */
interface BiometricStrategy {
    fun isAvailable(): Boolean
}
