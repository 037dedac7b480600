/*
 * Request whose payload comes from getChallenge.values over the stored connection context and push
 * config. When that throws AttestationService, the payload is null, so isSupported reports false
 * and getAuthId returns null. getAuthId and isSupported each rebuild the payload instead of
 * caching it. fail calls AppMultifactor.valueOf() before super.fail.
 */
package com.fensatia.sdk.internal;

class onUnregister extends OtpListener {
    // Call counters; the parity checks on them never fire.
    private static int stateA;
    static final Object classRef = onUnregister.class;
    private static int stateB = 1;
    private getConnectionContext connectionContext;
    private getPushConfigService pushConfig;

    static {
        stateB = 115 % 128;
        int i = 115 % 2;
    }

    onUnregister(ServiceModel listener, getConnectionContext connectionContext, getPushConfigService pushConfig) {
        super(listener);
        this.connectionContext = connectionContext;
        this.pushConfig = pushConfig;
        // Called only after both fields are assigned.
        finish();
    }

    @Override
    final Object getAuthId() {
        int i = 2 % 2;
        stateA = (stateB + 111) % 128;
        // Built afresh on each call; this may be null if building failed.
        Object challenge = getChallenge();
        stateB = (stateA + 59) % 128;
        if (stateB % 2 == 0) {
            int i4 = 8 / 0;
        }
        return challenge;
    }

    @Override
    final Object valueOf() {
        int i = 2 % 2;
        stateA = (stateB + 11) % 128;
        if (stateA % 2 != 0) {
            throw null;
        }
        Object obj = classRef;
        stateA = (stateB + 109) % 128;
        return obj;
    }

    @Override
    final void fail(com.fensatia.sdk.Error error) {
        int i = 2 % 2;
        stateB = (stateA + 23) % 128;
        if (stateB % 2 == 0) {
            AppMultifactor.valueOf();
            super.fail(error);
            throw null;
        }
        // AppMultifactor.valueOf() always runs before the superclass handles the error.
        AppMultifactor.valueOf();
        super.fail(error);
        stateB = (stateA + 41) % 128;
        if (stateB % 2 == 0) {
            throw null;
        }
    }

    // True when the request payload could be built.
    @Override
    final boolean isSupported() {
        int i = 2 % 2;
        stateB = (stateA + 47) % 128;
        check: {
            if (stateB % 2 == 0) {
                Object challenge = getChallenge();
                int i2 = 24 / 0;
                if (challenge == null) {
                    break check;
                }
            } else if (getChallenge() == null) {
                break check;
            }
            stateA = (stateB + 81) % 128;
            if (stateA % 2 != 0) {
                int i3 = 20 / 0;
            }
            return true;
        }
        stateB = (stateA + 73) % 128;
        if (stateB % 2 == 0) {
            throw null;
        }
        return false;
    }

    private Object getChallenge() {
        int i = 2 % 2;
        stateA = (stateB + 123) % 128;
        try {
            // Only AttestationService is turned into null; any other exception propagates to the
            // caller.
            Object values = getChallenge.values(this.connectionContext, this.pushConfig);
            stateA = (stateB + 67) % 128;
            return values;
        } catch (AttestationService e) {
            return null;
        }
    }
}
