/*
 * A Credential that always refuses: respond throws an Exception carrying the constructor's
 * message, and getTypes reports no types.
 */
package com.fensatia.sdk.internal;

final class FailingCredential implements Credential {
    private final java.lang.String message;

    FailingCredential(java.lang.String message) {
        this.message = message;
    }

    @Override
    public final byte[] respond(byte[] challenge) throws Exception {
        throw new Exception(message);
    }

    @Override
    public final java.lang.String[] getTypes() {
        return new java.lang.String[0];
    }
}
