package com.fensatia.sdk.internal

import android.content.Context
import android.os.Build
import java.util.Locale

class BiometricStrategyFactory {
  companion object {

    /**
     * Provides [BiometricStrategy] implementation appropriate for the device and OS.
     * @param context   Android App Context passed to the selected biometric implementation
     * @return          [BiometricStrategy].
     */
    @JvmStatic
    fun select(context: Context): BiometricStrategy {
      // BiometricManager with authenticator types is used from API 30 (Android 11).
      if (isAndroid11OrLater()) {
        return BiometricManagerStrategy(context)
      }
      // Below Android 10 the fallback strategy is used.
      if (!isAndroid10()) {
        return FingerprintAvailabilityCheck(context)
      }
      // On Android 10, Samsung devices get the fallback and all others the API 29 BiometricManager check.
      if (isSamsungDevice()) {
        return FingerprintAvailabilityCheck(context)
      }
      return BiometricAvailabilityCheck(context)
    }

    private fun isAndroid11OrLater(): Boolean {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    private fun isAndroid10(): Boolean {
      return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
    }

    private val samsungManufacturers = listOf("samsung")

    private fun isSamsungDevice(): Boolean {
      // Lowercased and trimmed so case and padding don't affect the match.
      val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault()).trim()
      return samsungManufacturers.contains(manufacturer) && isAndroid10()
    }
  }
}
