/*
 * Base class that keeps a ServiceModel and its getText result, passing the model's Auth value up.
 */
package com.fensatia.sdk.internal;

abstract class OtpListener extends getUserNotifications {
    protected final ServiceModel AppMultifactor;
    protected final TrustedCertificateCallback getChallenge;

    OtpListener(ServiceModel listener) {
        super(listener.Auth());
        this.AppMultifactor = listener;
        this.getChallenge = listener.getText();
    }
}
