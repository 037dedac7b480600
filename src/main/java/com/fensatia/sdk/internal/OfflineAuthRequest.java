package com.fensatia.sdk.internal;

/**
 * An auth received offline (from a QR code), answered with an OTP through
 * TransaktSDK.processOfflineAuthAnswer.
 */
public interface OfflineAuthRequest extends com.fensatia.sdk.Auth {
}
