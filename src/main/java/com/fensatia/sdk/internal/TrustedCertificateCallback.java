package com.fensatia.sdk.internal;

/**
 * Builds the requests a service's connection sends, one method per message; each returns the
 * message to send (a Vector of code and JSON, or a legacy vector). The builders that need a newer
 * protocol version than the server's throw AttestationService.
 */
public interface TrustedCertificateCallback {
    /** auth */
    java.lang.Object getChallenge(StringHolder auth);

    /** auth_answer */
    java.lang.Object getAuthId(TData answer, getPushConfigService status);

    /** signup */
    java.lang.Object values(SignupRequest signup) throws AttestationService;

    /** trust_token with its scope */
    java.lang.Object valueOf(java.lang.String scope) throws AttestationService;

    /** handshake */
    java.lang.Object values();

    /** otp */
    java.lang.Object valueOf();

    /** t_data_event */
    java.lang.Object values(get event) throws AttestationService;

    /** generate_certificate */
    java.lang.Object AppMultifactor(CertificateRequest request, getPushConfigService status) throws AttestationService;

    /** store_certificate_status */
    java.lang.Object AppMultifactor(getPushMessageService stored, getPushConfigService status) throws AttestationService;

    /** check_certificate_status */
    java.lang.Object getChallenge(UserResponse check, getPushConfigService status) throws AttestationService;

    /** cert_fingerprint */
    java.lang.Object getChallenge(UserGroups fingerprint) throws AttestationService;

    /** cert_pins */
    java.lang.Object valueOf(CertPinsRequest request) throws AttestationService;

    /** context_answer */
    java.lang.Object values(getConnectionContext context, getPushConfigService status) throws AttestationService;

    /** service_seed */
    java.lang.Object getAuthId();

    /** forward_sync */
    java.lang.Object AppMultifactor(setAutoHandwritingEnabled sync);
}
