/*
 * Serves a fixed string as an Otp: the no-argument getValue returns the string given to the
 * package-private constructor, getTimestepSeconds gives 0, expiresInMillis gives -1, and the PIN
 * overload of getValue only logs an error. Each method also updates the static fields guard or
 * counter, which all instances share, modulo 128, and isPinEnabled takes its answer from them.
 */
package com.fensatia.sdk.internal;

import android.util.Log;

import com.fensatia.sdk.Otp;

public final class setKeepScreenOn implements Otp {
    private static int guard;
    private static int counter = 1;
    private final java.lang.String value;

    setKeepScreenOn(java.lang.String value) {
        this.value = value;
    }

    @Override
    public final int getTimestepSeconds() {
        int unused = 2 % 2;
        int next = guard + 31;
        counter = next % 128;
        int parity = next % 2;
        return 0;
    }

    @Override
    public final boolean isPinEnabled() {
        int unused = 2 % 2;
        // The answer is the parity of counter + 33: with counter at its starting 1 this is 34, so
        // the call returns false.
        int next = counter + 33;
        guard = next % 128;
        return next % 2 != 0;
    }

    @Override
    public final java.lang.String getValue(java.lang.String pin) {
        int unused = 2 % 2;
        int next = guard + 67;
        counter = next % 128;
        int parity = next % 2;
        // The PIN overload produces no value; it logs this error and returns an empty string.
        LoggerHolder.log(Log.ERROR, "OTP PIN is not supported for offline auth");
        int after = counter + 125;
        guard = after % 128;
        if (after % 2 != 0) {
            int fault = 8 / 0;
        }
        return "";
    }

    @Override
    public final java.lang.String getValue() {
        int unused = 2 % 2;
        int current = guard;
        int next = current + 51;
        counter = next % 128;
        int parity = next % 2;
        java.lang.String result = this.value;
        int after = current + 73;
        counter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public final int expiresInMillis() {
        int unused = 2 % 2;
        int current = guard;
        int next = current + 111;
        counter = next % 128;
        if (next % 2 == 0) {
            int fault = 70 / 0;
        }
        current += 69;
        counter = current % 128;
        int parity = current % 2;
        return -1;
    }
}
