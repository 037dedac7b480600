/*
 * Reports biometrics as available only when the app holds USE_BIOMETRIC and the system
 * BiometricManager confirms that strong-class authentication can succeed.
 */
package com.fensatia.sdk.internal

import android.Manifest
import android.content.Context
import android.hardware.biometrics.BiometricManager

class BiometricManagerStrategy(private val context: Context) : BiometricStrategy {

  override fun isAvailable(): Boolean {
    val hasPermission =
      PermissionChecker.hasPermissions(context, Manifest.permission.USE_BIOMETRIC)
    if (hasPermission) {
      val biometricManager = context.getSystemService(BiometricManager::class.java)
      // If the service is missing, result is null, so the success check below fails and the method
      // returns false.
      val result = biometricManager?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
      if (result == BiometricManager.BIOMETRIC_SUCCESS) {
        return true
      }
    }
    return false
  }
}
