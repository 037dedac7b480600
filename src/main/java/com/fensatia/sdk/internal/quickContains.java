/*
 * Holds a token and scope read from a source object at construction, exposing them unchanged
 * through the TrustToken getters and toString.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.TrustToken;

final class quickContains implements TrustToken {

    private java.lang.String token;

    private java.lang.String scope;

    /**
     * Fields are read once here, so later changes to the key's fields are not seen; a null key
     * throws NullPointerException.
     */
    quickContains(getBiometricEnrolmentStatus key) {
        this.token = key.valueOf;
        this.scope = key.AppMultifactor;
    }

    @Override
    public java.lang.String getToken() {
        return token;
    }

    @Override
    public java.lang.String getScope() {
        return scope;
    }


    @Override
    public java.lang.String toString() {
        // For token abc and scope x this yields TrustToken{token='abc', scope='x'}; null fields
        // print as null.
        java.lang.String string = "TrustToken{" + "token='" + token + '\'' + ", scope='" + scope + '\'' + '}';

        return string;
    }
}
