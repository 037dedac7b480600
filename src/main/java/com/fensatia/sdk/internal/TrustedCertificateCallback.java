package com.fensatia.sdk.internal;

/**
 * Every method returns an untyped result object. The handlers taking requests or messages may
 * throw AttestationService, and several also receive the SessionContext.
 */
public interface TrustedCertificateCallback extends BaseCallback {
    java.lang.Object handleTDataMessage(TDataMessage message) throws AttestationService;

    java.lang.Object emptyResult();

    java.lang.Object handleUserResponse(UserResponse response) throws AttestationService;

    java.lang.Object defaultResult();

    java.lang.Object handleForwardSync(ForwardSyncMessage message);

    java.lang.Object handleContextRequest(ContextRequest request, SessionContext context) throws AttestationService;

    java.lang.Object handleMessage(java.lang.String message) throws AttestationService;

    java.lang.Object handleCheckCertificate(CheckCertificateMessage message, SessionContext context) throws AttestationService;

    java.lang.Object handleStoreCertificate(StoreCertificateMessage message, SessionContext context) throws AttestationService;

    java.lang.Object handleSignupRequest(SignupRequest request) throws AttestationService;

    java.lang.Object handleServiceRequest(ServiceRequest request, SessionContext context) throws AttestationService;

    java.lang.Object handleCertPinsRequest(CertPinsRequest request) throws AttestationService;

    java.lang.Object handleTData(TData data, SessionContext context);

    java.lang.Object initialResult();

    java.lang.Object handleConstraints(ConstraintsMessage message);
}
