/*
 * Generates one-time codes. process and valueOf both go through compute, which in time-based mode
 * first rebuilds the seed from the current time step. compute then calls OtpGenerator.generate
 * with the seed, challenge, context, algorithm and a length, and keeps the seed it returns. values
 * reports the milliseconds left in the step that compute last used, so it gives a time only after
 * a time-based code has been generated. isReady checks readiness by generating a code that is
 * thrown away.
 */
package com.fensatia.sdk.internal;

/**
 * Holds one session's OTP settings copied from the context's state. The rolling seed is replaced
 * after every code and is written back to the state only by getChallenge.
 */
public final class getWindowId {
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    private final boolean flag;
    private byte[] seed;
    private final int period;
    private addListener state;
    private final byte[] secret;
    private final getScrollBarStyle settings;
    private final int options;
    private final int timeBased;
    private final byte algorithm;
    /**
     * Start of the time step used for the latest code, in epoch milliseconds; it stays 0 until
     * updateTimeStep first runs.
     */
    private long expiresAt = 0;

    public getWindowId(getScrollBarStyle settings) {
        this.settings = settings;
        // state is kept so getChallenge can write the seed back. The other fields are read once
        // here and do not follow later reassignment of state's fields, though seed and secret
        // share state's arrays.
        this.state = settings.getAuthId();
        this.seed = state.seed;
        this.secret = state.secret;
        this.flag = state.flag;
        this.algorithm = state.algorithm;
        this.options = state.options;
        // A timeBased value of 1 selects time-step behaviour in compute, values and
        // AppMultifactor.
        this.timeBased = state.mode;
        this.period = state.period;
    }

    public final String process(final String context) throws Exception {
        int i = 2 % 2;
        int i2 = sequenceB + 81;
        sequenceA = i2 % 128;
        int i3 = i2 % 2;
        // The stored secret serves as the challenge, and the caller's string is passed as context.
        String compute = compute(context, this.secret);
        int i4 = (sequenceA + 101) % 128;
        sequenceB = i4;
        int i5 = i4 % 2;
        return compute;
    }

    public final String valueOf(final byte[] context) throws Exception {
        int i = 2 % 2;
        int i2 = (sequenceA + 121) % 128;
        sequenceB = i2;
        int i3 = i2 % 2;
        // The given bytes serve as the challenge, with no context.
        String compute = compute(null, context);
        int i4 = (sequenceB + 3) % 128;
        sequenceA = i4;
        int i5 = i4 % 2;
        return compute;
    }

    private String compute(final String context, final byte[] challenge) throws Exception {
        int i = 2 % 2;
        int i2 = (sequenceA + 41) % 128;
        sequenceB = i2;
        int i3 = i2 % 2;
        // In time-based mode the seed comes from the current step, replacing whatever seed the
        // previous code left.
        if (this.timeBased == 1) {
            updateTimeStep();
        }
        byte[] bArr = this.seed;
        byte b = this.algorithm;
        int length;
        // The options bit with value 2 selects a different code length; without it the generator
        // is asked for length 16.
        if ((this.options & 2) > 0) {
            int i4 = sequenceB + 109;
            sequenceA = i4 % 128;
            length = i4 % 2 == 0 ? 25 : 10;
        } else {
            length = 16;
        }
        // Index 0 of the result is the next seed and index 1 is the code. The seed is kept so that
        // the next call continues from it.
        Object[] challenge2 = OtpGenerator.generate(bArr, challenge, context, b, length);
        this.seed = (byte[]) challenge2[0];
        return (String) challenge2[1];
    }

    private void updateTimeStep() {
        int i = 2 % 2;
        int i2 = (sequenceA + 115) % 128;
        sequenceB = i2;
        int i3 = i2 % 2;
        getScrollCaptureHint clock = this.settings.getChallenge();
        long start = this.settings.values();
        // period must be nonzero or this division throws ArithmeticException. Example: clock at
        // 95,000 ms, start 0, period 30 gives 95 / 30 = 3 as the step index.
        long floor = (long) Math.floor((clock.getAuthId() / 1000L - start) / this.period);
        // This is the start of the current step in milliseconds. values() adds one
        // period to reach the step's end.
        this.expiresAt = (this.period * floor + start) * 1000L;
        // The seed is derived from the step index alone, not from the previous seed.
        this.seed = PinConstraints.AppMultifactor(floor);
        int i7 = sequenceA + 69;
        sequenceB = i7 % 128;
        int i9 = i7 % 2;
    }

    public final int values() {
        int i = 2 % 2;
        int i2 = this.timeBased;
        // -1 is returned when timeBased is not 1, since no step expiry applies.
        int i3 = -1;
        if (i2 == 1) {
            long j = this.expiresAt;
            if (j != 0) {
                int i4 = this.period;
                // Example: expiresAt 90,000, period 30 and a current time of 100,000 give 90,000 +
                // 30,000 - 100,000 = 20,000 ms left.
                i3 = (int) ((j + (i4 * 1000)) - System.currentTimeMillis());
                if (i3 < 0) {
                    int i5 = sequenceA + 85;
                    sequenceB = i5 % 128;
                    if (i5 % 2 != 0) {
                        throw null;
                    }
                    return 0;
                }
            } else {
                // expiresAt is still 0, so no time-based code has been made yet and the result is
                // 0.
                int i8 = (sequenceA + 107) % 128;
                sequenceB = i8;
                int i9 = i8 % 2;
                int i10 = (sequenceB + 27) % 128;
                sequenceA = i10;
                int i11 = i10 % 2;
                return 0;
            }
        }
        return i3;
    }

    /**
     * True only when secret and seed are both non-empty and a trial code can be generated.
     */
    public final boolean isReady() {
        int i = 2 % 2;
        int i2 = sequenceA + 37;
        int i3 = i2 % 128;
        sequenceB = i3;
        if (i2 % 2 != 0) {
            byte[] secret = this.secret;
            int i4 = 48 / 0;
            if (secret == null) {
                return false;
            }
        } else if (this.secret == null) {
            return false;
        }
        if (this.secret.length > 0) {
            i3 += 75;
            sequenceA = i3 % 128;
            if (i3 % 2 == 0) {
                int length = this.seed.length;
                throw null;
            }
            if (this.seed.length > 0) {
                try {
                    // This trial call goes through compute and so replaces the rolling seed as a
                    // side effect.
                    process((String) null);
                } catch (Exception e) {
                    return false;
                }
                int i8 = sequenceB + 3;
                sequenceA = i8 % 128;
                if (i8 % 2 == 0) {
                    throw null;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the flag copied from state at construction.
     */
    public final boolean hasFlag() {
        int i = 2 % 2;
        int i2 = sequenceA + 87;
        int i3 = i2 % 128;
        sequenceB = i3;
        boolean z = this.flag;
        if (i2 % 2 != 0) {
            int i4 = 96 / 0;
        }
        int i5 = (i3 + 47) % 128;
        sequenceA = i5;
        int i6 = i5 % 2;
        return z;
    }

    /**
     * Returns the step period in time-based mode and 0 otherwise.
     */
    public final int AppMultifactor() {
        int i = 2 % 2;
        int i2 = sequenceB + 63;
        sequenceA = i2 % 128;
        int i3 = 0;
        if (i2 % 2 == 0 ? this.timeBased == 1 : this.timeBased == 1) {
            int i4 = (sequenceA + 119) % 128;
            sequenceB = i4;
            int i5 = i4 % 2;
            i3 = this.period;
            if (i5 != 0) {
                int i6 = 16 / 0;
            }
        }
        return i3;
    }

    /**
     * Copies the current seed into the shared state object and returns that same instance, not a
     * copy.
     */
    public final addListener getChallenge() {
        addListener otpState;
        int i = sequenceA + 47;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            this.state.seed = this.seed;
            otpState = this.state;
            int i2 = 51 / 0;
        } else {
            this.state.seed = this.seed;
            otpState = this.state;
        }
        return otpState;
    }
}
