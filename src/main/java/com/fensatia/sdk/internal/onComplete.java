package com.fensatia.sdk.internal;

/**
 * Receives the server's replies on the service channel (code 16512), one method per reply. Every
 * handler takes the handshake; a reply a handler does not take is dropped.
 */
interface onComplete {
    /** handshake */
    void values(getRegisteredServices result);

    /** auth_answer accepted */
    default void AppMultifactor(StringHolder answer) {
    }

    /** auth_answer refused */
    default void AppMultifactor() {
    }

    /** trust_token */
    default void getChallenge(getBiometricEnrolmentStatus token) {
    }

    /** trust_token refused: the receipt */
    default void values(TransaktImpl receipt) {
    }

    /** cert_fingerprint */
    default void valueOf(UserGroups fingerprint) {
    }

    /** check_certificate_status */
    default void getId() {
    }

    /** store_certificate_status */
    default void getTitle(getPushMessageService status) {
    }

    /** signup */
    default void onSignup() {
    }

    /** cert_pins */
    default void onCertPins(CertPinsUpdate update) {
    }

    /** t_data_event */
    default void onDataEvent() {
    }

    /** generate_certificate */
    default void onSuccess(CertificateRequest certificate) {
    }

    /** auth */
    default void onSuccess(AuthDetails auth) {
    }

    /** auth refused: the receipt */
    default void onFailure(getPayload receipt) {
    }

    /** otp */
    default void getChallenge(SecureSessionData otp) {
    }

    /** notify */
    default void onNotify(NotifyMessage notify) {
    }

    /** t_data */
    default void onTData(get tData) {
    }

    /** create_csr */
    default void onCreateCsr(CreateCsrMessage createCsr) {
    }

    /** store_certificate */
    default void onStoreCertificate(getPushMessageService storeCertificate) {
    }

    /** check_certificate */
    default void onCheckCertificate(UserResponse checkCertificate) {
    }

    /** context */
    default void onContext(ContextMessage context) {
    }

    /** context_answer: the receipt */
    default void onContextAnswer(connect receipt) {
    }

    /** service_seed */
    default void onServiceSeed(BytesHolder serviceSeed) {
    }

    /** forward_sync */
    default void onForwardSync(setAutoHandwritingEnabled forwardSync) {
    }
}
