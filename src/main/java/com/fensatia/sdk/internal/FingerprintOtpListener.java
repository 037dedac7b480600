/*
 * An OtpListener whose support check and auth id both come from FingerprintAttestation.valueOf
 * applied to the stored FingerprintHandler. An AttestationService exception is turned into a null
 * result. The constructor stores the handler and then calls finish(). fail starts a timeout
 * instead of failing when the error is OPERATION_NOT_SUPPORTED.
 */
package com.fensatia.sdk.internal;

public class FingerprintOtpListener extends OtpListener {

    /**
     * valueOf returns this class object, so every instance yields the same key.
     */
    static final java.lang.Object classKey = FingerprintOtpListener.class;

    // The counters only feed branch conditions that never hold:
    // tokenCounter always stays odd and flagCounter always stays even.
    private static int flagCounter;
    private static int tokenCounter = 1;
    private FingerprintHandler fingerprintHandler;

    static {
        tokenCounter = 105 % 128;
        if (105 % 2 == 0) {
            throw null;
        }
    }


    public FingerprintOtpListener(ServiceModel listener,
                                  FingerprintHandler fingerprintHandler) {

        super(listener);
        this.fingerprintHandler = fingerprintHandler;
        finish();
    }

    @Override
    final boolean isReady() {
        int i = flagCounter + 55;
        tokenCounter = i % 128;
        int i5 = i % 2;
        int i6 = flagCounter + 101;
        tokenCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        // With the counter parities kept as described, the throw above is skipped and the method
        // returns true.
        return true;
    }

    @Override
    final boolean isSupported() {
        flagCounter = (tokenCounter + 51) % 128;
        // Support means attestation produced a non-null result. A caught AttestationService also
        // leads here as null and so gives false.
        if (fetchResult() != null) {
            return true;
        }
        int i = tokenCounter + 33;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final java.lang.Object getAuthId() {
        int i = flagCounter + 67;
        tokenCounter = i % 128;
        int i5 = i % 2;
        java.lang.Object result = fetchResult();
        if (i5 == 0) {
            int i4 = 35 / 0;
        }
        return result;
    }

    private java.lang.Object fetchResult() {
        int i = tokenCounter + 85;
        flagCounter = i % 128;
        try {
            if (i % 2 == 0) {
                // With tokenCounter odd, i is even here, so this return is the path taken, and it
                // calls valueOf once.
                return FingerprintAttestation.valueOf(fingerprintHandler);
            }
            FingerprintAttestation.valueOf(fingerprintHandler);
            throw null;
        } catch (AttestationService e) {
            return null;
        }
    }

    @Override
    public final java.lang.Object valueOf() {
        int i = tokenCounter + 103;
        flagCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        java.lang.Object obj = classKey;
        tokenCounter = (flagCounter + 123) % 128;
        return obj;
    }

    @Override
    final void fail(com.fensatia.sdk.Error err) {
        int i = flagCounter + 89;
        tokenCounter = i % 128;
        if (i % 2 == 0) {
            int i5 = 55 / 0;
        }
        // OPERATION_NOT_SUPPORTED only starts the timeout and returns. Every other error calls
        // AppMultifactor.valueOf and then super.fail, in that order.
        if (err == com.fensatia.sdk.Error.OPERATION_NOT_SUPPORTED) {
            tokenCounter = (flagCounter + 103) % 128;
            startTimeout();
            tokenCounter = (flagCounter + 35) % 128;
            return;
        }
        AppMultifactor.valueOf();
        super.fail(err);
        flagCounter = (tokenCounter + 7) % 128;
    }
}
