package com.fensatia.sdk.internal

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.hardware.fingerprint.FingerprintManager

/**
 * Checks if the built-in fingerprint reader is available as authentication option
 */
internal class FingerprintAvailabilityCheck(private val context: Context) : BiometricStrategy {
    /**
     * Evaluates to `true` if built-in fingerprint reader is available as authentication option
     * @return `true` if the built-in fingerprint reader is available, `false` otherwise
     */
    override fun isAvailable(): Boolean {
        // check if fingerprint permissions are granted, hardware is available and enrolled and the device is secure
        if(PermissionChecker.hasPermissions(context, Manifest.permission.USE_FINGERPRINT)) {
            // Both lookups are nullable, so a device lacking either service reports false instead
            // of throwing.
            val keyguardManager = context.getSystemService(
                Context.KEYGUARD_SERVICE) as? KeyguardManager
            val fingerprintManager = context.getSystemService(FingerprintManager::class.java)

            // All four conditions must hold; the null checks come first so the later property
            // reads never touch a null manager.
            return fingerprintManager != null &&
                    keyguardManager != null &&
                    fingerprintManager.isHardwareDetected &&
                    fingerprintManager.hasEnrolledFingerprints() &&
                    keyguardManager.isDeviceSecure
        }

        return false
    }
}
