package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.EmCert;
import com.fensatia.sdk.Error;
import com.fensatia.sdk.Signup;
import com.fensatia.sdk.TData;
import com.fensatia.sdk.attestation.AttestationService;
import com.fensatia.sdk.callback.OtpCallback;
import com.fensatia.sdk.callback.SecureDataCallback;
import com.fensatia.sdk.callback.TDataCallback;
import com.fensatia.sdk.callback.TrustTokenCallback;
import com.fensatia.sdk.callstoaction.CallToActionServiceCallback;
import com.fensatia.sdk.usernotifications.UserNotificationServiceCallback;

/**
 * One service as the SDK core knows it: its URL (the service id), its display name, the device's
 * enrolled identity and EmCert for it, and whether the device is registered with it. ServiceWrapper shows
 * it as the public Service.
 *
 * Signup, TData, OTP, trust tokens, certificate pins, secure data, calls to action, user
 * notifications and presence attestation are not carried yet: their requests are not sent, each
 * is logged and, where the callback can take an error, answered with OPERATION_NOT_SUPPORTED.
 */
public final class ServiceModel {
    private final java.lang.String url;
    private java.lang.String name = "";
    private final CredentialStore credentials = new CredentialStore();
    private boolean registered;

    ServiceModel(java.lang.String url) {
        this.url = url;
    }

    /** The service id, which is the service's URL. */
    public final java.lang.String getTitle() {
        return url;
    }

    /** The display name; empty until the service names itself. */
    public final java.lang.String getChallenge() {
        return name;
    }

    final void setName(java.lang.String name) {
        this.name = name;
    }

    /** The device's EmCert for this service, or null before the device is enrolled. */
    public final EmCert getAuthId() {
        return credentials.getEmCert();
    }

    /** The device's enrolled identity for this service, which its connection presents. */
    final CredentialStore getCredentials() {
        return credentials;
    }

    /** Whether the device is registered with this service. */
    public final boolean values() {
        return registered;
    }

    final void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public final void getAuthId(Signup signup, com.fensatia.sdk.callback.SignupCallback signupCallback) {
        notCarried("signup");
    }

    public final void values(TData tData, TDataCallback tDataCallback) {
        notCarried("tData");
        tDataCallback.onError(new ServiceWrapper(this), Error.OPERATION_NOT_SUPPORTED);
    }

    public final void valueOf(OtpCallback otpCallback) {
        notCarried("getOtp");
    }

    public final void getAuthId(java.lang.String scope, TrustTokenCallback trustTokenCallback) {
        notCarried("getTrustToken");
        trustTokenCallback.onError(new ServiceWrapper(this), Error.OPERATION_NOT_SUPPORTED);
    }

    public final void values(com.fensatia.sdk.callback.CertificatePinnerCallback certificatePinnerCallback) {
        notCarried("getCertificatePinner");
        certificatePinnerCallback.onError(new ServiceWrapper(this), Error.OPERATION_NOT_SUPPORTED);
    }

    public final void getAuthId(SecureDataCallback secureDataCallback) {
        notCarried("getSecureData");
        secureDataCallback.onError(new ServiceWrapper(this), Error.OPERATION_NOT_SUPPORTED);
    }

    public final void values(CallToActionServiceCallback callToActionServiceCallback) {
        notCarried("getCallToActionService");
    }

    public final void AppMultifactor(UserNotificationServiceCallback userNotificationServiceCallback) {
        notCarried("getUserNotificationService");
    }

    public final AttestationService getCategory() {
        notCarried("getAttestationService");
        return null;
    }

    private void notCarried(java.lang.String operation) {
        LoggerHolder.log(Log.ERROR, operation + " is not carried for " + url + " yet");
    }
}
