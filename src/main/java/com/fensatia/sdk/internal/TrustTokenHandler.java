/*
 * Runs one trust-token request on top of OtpListener. getAuthId builds a request through
 * TokenRequestFactory for the stored token name. Results reach the app's TrustTokenCallback only
 * through Runnables posted to the CallbackDispatcher. deliverToken posts a success runnable, while
 * fail posts onError, logs it, and then runs the base failure handling. valueOf returns the class
 * object as a shared lock, and the constructor calls finish once every field is set.
 */
package com.fensatia.sdk.internal;

class TrustTokenHandler extends OtpListener {
    static int shadow;
    /**
     * Set to the class object in the static block, so every handler returns this same lock object.
     */
    static final java.lang.Object LOCK;
    static int counter;
    com.fensatia.sdk.callback.TrustTokenCallback callback;
    private final CallbackDispatcher dispatcher;
    private java.lang.String tokenName;

    @Override
    final java.lang.Object getAuthId() {
        TrustTokenHandler.shadow = (TrustTokenHandler.counter + 3) % 128;
        final java.lang.Object fetchToken = this.fetchToken();
        final int check = TrustTokenHandler.counter + 61;
        TrustTokenHandler.shadow = check % 128;
        if (check % 2 != 0) {
            ((TrustTokenHandler) null).superHashCode();
            throw null;
        }
        return fetchToken;
    }

    @Override
    final java.lang.Object valueOf() {
        final int check = TrustTokenHandler.counter + 85;
        TrustTokenHandler.shadow = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return TrustTokenHandler.LOCK;
    }

    @Override
    final void fail(final com.fensatia.sdk.Error error) {
        // The app callback runs inside a posted Runnable instead of being called directly here;
        // the anonymous class captures error and the enclosing handler.
        this.dispatcher.post(new Runnable() {
            private static int counter = 1;
            private static int shadow;

            @Override
            public final void run() {
                TrustTokenHandler.this.callback.onError(new CallbackSource(TrustTokenHandler.this.context), error);
                // Logged after the callback has run, with 3 and the names getTrustToken and
                // onError.
                CallbackLogger.logError(3, error.toString(), new java.lang.String[] { "getTrustToken", "onError" });
                counter = (shadow + 107) % 128;
            }
        });
        // The base failure handling runs after posting, so the error callback is queued before
        // OtpListener handles the failure itself.
        super.fail(error);
        final int check = TrustTokenHandler.counter + 87;
        TrustTokenHandler.shadow = check % 128;
        if (check % 2 != 0) {
            ((TrustTokenHandler) null).superHashCode();
            throw null;
        }
    }

    final void deliverToken(final com.fensatia.sdk.TrustToken trustToken) {
        this.dispatcher.post(new TrustTokenSuccessRunnable(this, trustToken));
        TrustTokenHandler.shadow = (TrustTokenHandler.counter + 117) % 128;
    }

    private java.lang.Object fetchToken() {
        final int entry = TrustTokenHandler.counter + 11;
        TrustTokenHandler.shadow = entry % 128;
        java.lang.Object value = null;
        try {
            java.lang.Object o = TokenRequestFactory.create(this.tokenName);
            if (entry % 2 != 0) {
                int trap = 72 / 0;
            }
            TrustTokenHandler.counter = (TrustTokenHandler.shadow + 33) % 128;
            value = o;
            return value;
        }
        catch (final AttestationService attestationService) {
            // A failure from the factory is reported as UNSUPPORTED_VERSION through fail, and the
            // method then returns null.
            this.fail(com.fensatia.sdk.Error.UNSUPPORTED_VERSION);
            return value;
        }
    }

    static {
        TrustTokenHandler.counter = 1;
        LOCK = TrustTokenHandler.class;
        TrustTokenHandler.counter = 19 % 128;
    }

    TrustTokenHandler(final ServiceModel fingerprintListener, final com.fensatia.sdk.callback.TrustTokenCallback callback, final CallbackDispatcher dispatcher, final java.lang.String tokenName) {
        super(fingerprintListener);
        this.callback = callback;
        this.dispatcher = dispatcher;
        this.tokenName = tokenName;
        // Called last, after callback, dispatcher and tokenName are assigned, so they are already
        // set for whatever finish does.
        this.finish();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
