package com.fensatia.sdk.internal;

/**
 * Receives the server's replies on the service channel (code 16512), one method per reply. Every
 * handler takes the handshake; a reply a handler does not take is dropped.
 */
interface onComplete {
    /** handshake */
    void values(getRegisteredServices result);

    /** auth_answer accepted */
    default void AppMultifactor(setPayload answer) {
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
    default void valueOf(setUserResponse fingerprint) {
    }

    /** check_certificate_status */
    default void getId() {
    }

    /** store_certificate_status */
    default void getTitle() {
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
    default void onSuccess() {
    }
}
