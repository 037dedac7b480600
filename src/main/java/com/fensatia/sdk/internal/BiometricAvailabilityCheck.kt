/*
 * Reports biometric authentication as available only when the USE_BIOMETRIC permission is granted
 * and the platform BiometricManager reports that it can authenticate.
 */
package com.fensatia.sdk.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.hardware.biometrics.BiometricManager

internal class BiometricAvailabilityCheck(private val context: Context) : BiometricStrategy {
    @SuppressLint("NewApi")
    override fun isAvailable(): Boolean {
        // check if biometric permissions are granted and hardware is available and enrolled
        if (PermissionChecker.hasPermissions(context, Manifest.permission.USE_BIOMETRIC)) {
            val manager = context.getSystemService(BiometricManager::class.java)
            // If getSystemService returns null, the ?. call yields null, which never equals
            // BIOMETRIC_SUCCESS, so false is returned.
            return manager?.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        }
        return false
    }
}
