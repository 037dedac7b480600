/*
 * Extends onError with four notification methods, overloading valueOf by argument type.
 */
package com.fensatia.sdk.internal;

public interface onSuccess extends onError {
    void AppMultifactor();

    void getAuthId(TrustToken trustToken);

    void valueOf(getToken fensatiaToken);

    void valueOf(setNotifyListener trustedCertificateCallback);
}
