/*
 * Exposes a ServiceModel through Service without adding state of its own: identity rests only on
 * the delegate's getTitle value, and toString chooses between getChallenge and getTitle. Except
 * for signup and sendTData, the callback-taking methods throw NullPointerException for a null
 * callback before calling the delegate.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.EmCert;
import com.fensatia.sdk.Service;
import com.fensatia.sdk.Signup;
import com.fensatia.sdk.TData;
import com.fensatia.sdk.attestation.AttestationService;
import com.fensatia.sdk.callback.CertificatePinnerCallback;
import com.fensatia.sdk.callback.OtpCallback;
import com.fensatia.sdk.callback.SecureDataCallback;
import com.fensatia.sdk.callback.SignupCallback;
import com.fensatia.sdk.callback.TDataCallback;
import com.fensatia.sdk.callback.TrustTokenCallback;
import com.fensatia.sdk.callstoaction.CallToActionServiceCallback;
import com.fensatia.sdk.usernotifications.UserNotificationServiceCallback;

/**
 * Adapts a ServiceModel to the public Service interface. Each call is forwarded to the
 * delegate, and most members first pass 3 and a label to LoggerHolder.log.
 */
public final class ServiceWrapper implements Service {
    /**
     * The single ServiceModel behind every call, assigned only in the constructor.
     */
    private ServiceModel delegate;
    public ServiceWrapper(ServiceModel serviceModel) {
        this.delegate = serviceModel;
    }
    /**
     * The service id is the delegate's getTitle value, which is also what equals and hashCode
     * compare.
     */
    public final java.lang.String getServiceId() {
        LoggerHolder.log(Log.DEBUG, "getServiceId");
        java.lang.String title = this.delegate.getTitle();
        return title;
    }
    /**
     * The display name comes from the delegate's getChallenge.
     */
    public final java.lang.String getName() {
        LoggerHolder.log(Log.DEBUG, "getName");
        java.lang.String challenge = this.delegate.getChallenge();
        return challenge;
    }
    public final EmCert getEmCert() {
        LoggerHolder.log(Log.DEBUG, "getEmCert");
        EmCert authId = this.delegate.getAuthId();
        return authId;
    }
    public final boolean isRegistered() {
        LoggerHolder.log(Log.DEBUG, "isRegistered");
        boolean values = this.delegate.values();
        return values;
    }
    /**
     * signup and sendTData pass their arguments on unchecked, so null handling is left to the
     * delegate.
     */
    public final void signup(Signup signup, SignupCallback signupCallback) {
        LoggerHolder.log(Log.DEBUG, "signup");
        this.delegate.getAuthId(signup, signupCallback);
    }
    public final void sendTData(TData tData, TDataCallback tDataCallback) {
        LoggerHolder.log(Log.DEBUG, "tData");
        this.delegate.values(tData, tDataCallback);
    }
    public final void getOtp(OtpCallback otpCallback) {
        LoggerHolder.log(Log.DEBUG, "getOtp");
        if (otpCallback == null) {
            // Thrown before the delegate is reached, so nothing is started for a missing callback.
            throw new NullPointerException(LoggerHolder.join("OtpAnswerCallback not set"));
        }
        this.delegate.valueOf(otpCallback);
    }
    public final void getTrustToken(TrustTokenCallback trustTokenCallback) {
        LoggerHolder.log(Log.DEBUG, "getTrustToken");
        if (trustTokenCallback == null) {
            throw new NullPointerException(LoggerHolder.join("TrustTokenCallback not set"));
        }
        // Uses the same delegate overload as the scoped variant, with an empty string in place of
        // a scope.
        this.delegate.getAuthId("", trustTokenCallback);
    }
    public final void getTrustToken(java.lang.String scope, TrustTokenCallback trustTokenCallback) {
        LoggerHolder.log(Log.DEBUG, "getTrustToken with scope");
        // The callback is checked before the scope, so when both are null the callback message is
        // the one thrown.
        if (trustTokenCallback == null) {
            throw new NullPointerException(LoggerHolder.join("TrustTokenCallback not set"));
        } else if (scope != null) {
            this.delegate.getAuthId(scope, trustTokenCallback);
        } else {
            throw new NullPointerException(LoggerHolder.join("TrustToken scope not set"));
        }
    }
    public final void getCertificatePinner(CertificatePinnerCallback certificatePinnerCallback) {
        LoggerHolder.log(Log.DEBUG, "getTrustToken");
        if (certificatePinnerCallback == null) {
            throw new NullPointerException(LoggerHolder.join("CertificatePinnerCallback not set"));
        }
        // The delegate's values, getAuthId and AppMultifactor methods are overloaded, and the
        // callback's static type picks which one runs here and in the methods below.
        this.delegate.values(certificatePinnerCallback);
    }
    public final void getSecureData(SecureDataCallback secureDataCallback) {
        LoggerHolder.log(Log.DEBUG, "getSecureData");
        if (secureDataCallback == null) {
            throw new NullPointerException(LoggerHolder.join("SecureDataCallback not set"));
        }
        this.delegate.getAuthId(secureDataCallback);
    }
    public final void getCallToActionService(CallToActionServiceCallback callToActionServiceCallback) {
        LoggerHolder.log(Log.DEBUG, "getCallToActionService");
        if (callToActionServiceCallback == null) {
            throw new NullPointerException(LoggerHolder.join("CallToActionServiceCallback not set"));
        }
        this.delegate.values(callToActionServiceCallback);
    }
    public final void getUserNotificationService(UserNotificationServiceCallback userNotificationServiceCallback) {
        LoggerHolder.log(Log.DEBUG, "getUserNotificationService");
        if (userNotificationServiceCallback == null) {
            throw new NullPointerException(LoggerHolder.join("UserNotificationServiceCallback not set"));
        }
        this.delegate.AppMultifactor(userNotificationServiceCallback);
    }
    /**
     * Unlike the methods above, this logs nothing.
     */
    public final AttestationService getAttestationService() {
        AttestationService category = this.delegate.getCategory();
        return category;
    }
    public final java.lang.String toString() {
        // When setTooltipText.getAuthId returns true for the name from getChallenge, the service
        // id from getTitle is returned instead; otherwise the name is returned.
        if (setTooltipText.getAuthId((CharSequence) this.delegate.getChallenge())) {
            return this.delegate.getTitle();
        }
        return this.delegate.getChallenge();
    }
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // Two wrappers are equal when their delegates report equal titles, even if the delegates
        // are different objects.
        if (!(obj instanceof ServiceWrapper) || !((ServiceWrapper) obj).delegate.getTitle().equals(this.delegate.getTitle())) {
            return false;
        }
        return true;
    }
    public final int hashCode() {
        // Hashes the same title that equals compares, so equal wrappers give equal hash codes; the
        // 527 offset does not change that.
        return this.delegate.getTitle().hashCode() + 527;
    }
}
