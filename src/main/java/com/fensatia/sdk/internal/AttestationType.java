/*
 * Reports which device attestation mechanism to use: Play Integrity first, then SafetyNet, then
 * "NONE". Each library is detected by loading its entry class through reflection, and the result
 * of each check is logged at INFO.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

public final class AttestationType {

    public static boolean isPlayIntegrityAvailable() {
        try {
            // Class.forName throws ClassNotFoundException when the library is not bundled in the
            // app, and that exception is the only signal used.
            java.lang.Class.forName("com.google.android.play.core.integrity.IntegrityManager");
            LoggerHolder.log(Log.INFO, "Play Integrity is available on this device");
            return true;
        } catch (ClassNotFoundException unused) {
            LoggerHolder.log(Log.INFO, "Play Integrity is not available on this device");
            return false;
        }
    }

    private static boolean isSafetyNetAvailable() {
        try {
            java.lang.Class.forName("com.google.android.gms.safetynet.SafetyNet");
            LoggerHolder.log(Log.INFO, "SafetyNet is available on this device");
            return true;
        } catch (ClassNotFoundException unused) {
            LoggerHolder.log(Log.INFO, "SafetyNet is not available on this device");
            return false;
        }
    }

    public static java.lang.String attestationType(com.fensatia.sdk.SecurityConfig securityConfig) {
        java.lang.String str;
        if (isPlayIntegrityAvailable()) {
            return "GOOGLE_PLAY_INTEGRITY";
        }
        java.lang.String safetyNetApiKey = securityConfig.getSafetyNetApiKey();
        // SafetyNet also needs a non-empty API key. For example, an empty key yields "NONE" even
        // when SafetyNet is present.
        if (isSafetyNetAvailable() && safetyNetApiKey != null && !safetyNetApiKey.isEmpty()) {
            str = "GOOGLE_SAFETYNET";
        } else {
            str = "NONE";
        }
        return str;
    }
}
