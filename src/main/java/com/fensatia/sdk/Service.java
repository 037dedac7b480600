/*
 * One service the SDK talks to. Its identity and registration state are read directly, while
 * signup, data sending, OTPs, tokens, pinning, secure data and the notification services are
 * requested asynchronously, each answering through its own callback. The attestation service alone
 * is returned directly.
 */
package com.fensatia.sdk;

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
 * A service the SDK is, or can be, registered with.
 */
public interface Service {

  String getServiceId();

  String getName();

  EmCert getEmCert();

  boolean isRegistered();

  /**
   * The outcome is reported to the given callback, not returned.
   */
  void signup(Signup signup, SignupCallback signupCallback);

  void sendTData(TData tData, TDataCallback tDataCallback);

  void getOtp(OtpCallback otpCallback);

  void getTrustToken(TrustTokenCallback trustTokenCallback);

  /**
   * Variant that asks for a token limited to the given scope.
   */
  void getTrustToken(String scope, TrustTokenCallback trustTokenCallback);

  void getCertificatePinner(CertificatePinnerCallback certificatePinnerCallback);

  void getSecureData(SecureDataCallback secureDataCallback);

  void getCallToActionService(CallToActionServiceCallback callToActionServiceCallback);

  void getUserNotificationService(UserNotificationServiceCallback userNotificationServiceCallback);

  AttestationService getAttestationService();
}
