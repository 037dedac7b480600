/*
 * Otp implementation for offline use. A getWindowId generator is built once from state that getTag
 * loads by service id. Each getValue call produces a code from the key bytes and then writes the
 * generator's updated state back under the same service id. AppMultifactor passes a task to the
 * executor that reports this object to the callback's onSuccess and logs the event.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.Otp;
import com.fensatia.sdk.Service;
import com.fensatia.sdk.callback.OtpCallback;

public final class onOptionsItemSelected implements Otp {

    private final Service valueOf;
    private final OtpCallback values;
    private final setForegroundTintBlendMode AppMultifactor;
    private final getTag getChallenge;
    private final byte[] getId;
    private final getWindowId getAuthId;
    private static int getCategory;
    private static int getTitle = 1;

    public onOptionsItemSelected(Service service, OtpCallback callback, setForegroundTintBlendMode executor, getTag storage, byte[] key) {
        this.valueOf = service;
        this.values = callback;
        this.AppMultifactor = executor;
        this.getChallenge = storage;
        this.getId = key;
        // State is loaded in the constructor, so a failure in getTag surfaces during construction.
        // The key array reference is stored as given and used for every later code.
        getScrollBarStyle cryptogram = new getScrollBarStyle(storage.values(service.getServiceId()));
        getAuthId = new getWindowId(cryptogram);
    }

    @Override
    public final java.lang.String getValue() {
        java.lang.String otp;
        int i = getCategory + 5;
        getTitle = i % 128;
        if (i % 2 == 0) {
            otp = getChallenge();
            throw null;
        }
        otp = getChallenge();
        int i2 = getTitle + 75;
        getCategory = i2 % 128;
        int i3 = i2 % 2;
        return otp;
    }

    /**
     * Generation and saving share one try block. If saving throws after a code was produced, that
     * code is still returned. If generation throws, the empty string is returned, and neither
     * failure is logged.
     */
    private java.lang.String getChallenge() {
        int i = getTitle + 107;
        getCategory = i % 128;
        int i2 = i % 2;
        java.lang.String otp = "";
        int i3 = 2 % 2;
        try {
            if (i2 != 0) {
                otp = this.getAuthId.valueOf(this.getId);
                // Saving right after generation means a later instance loads the state this call
                // ended with.
                this.getChallenge.values(this.valueOf.getServiceId(), this.getAuthId.getChallenge());
            } else {
                otp = this.getAuthId.valueOf(this.getId);
                this.getChallenge.values(this.valueOf.getServiceId(), this.getAuthId.getChallenge());
            }
        } catch (Exception e) {
            int i6 = getTitle + 1;
            getCategory = i6 % 128;
            int i7 = i6 % 2;
            return otp;
        }
        if (i2 == 0) {
            int i8 = getCategory + 73;
            getTitle = i8 % 128;
            int i9 = i8 % 2;
        }
        int i4 = getTitle + 1;
        getCategory = i4 % 128;
        int i5 = i4 % 2;
        return otp;
    }

    @Override
    public final java.lang.String getValue(java.lang.String pin) {
        int i = getTitle + 85;
        getCategory = i % 128;
        int i2 = i % 2;
        // A PIN is never accepted here; the call reports through LoggerHolder and always returns
        // an empty string.
        LoggerHolder.log(i2 != 0 ? 109 : 6, "OTP PIN is not supported for offline auth");
        int i3 = getTitle + 47;
        getCategory = i3 % 128;
        int i4 = i3 % 2;
        return "";
    }

    @Override
    public final boolean isPinEnabled() {
        int i = getTitle + 5;
        getCategory = i % 128;
        int i2 = i % 2;
        return i2 != 0;
    }

    @Override
    public final int expiresInMillis() {
        int i = getTitle + 81;
        getCategory = i % 128;
        int i2 = i % 2;
        // The value comes from the generator built in the constructor, not from a fresh read of
        // storage.
        int values = getAuthId.values();
        if (i2 != 0) {
            int i3 = 18 / 0;
        }
        return values;
    }

    @Override
    public final int getTimestepSeconds() {
        int i = getCategory + 51;
        getTitle = i % 128;
        int i2 = i % 2;
        // The time step is read from the same generator that produces the codes.
        int AppMultifactor = getAuthId.AppMultifactor();
        int i3 = getCategory + 17;
        getTitle = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return AppMultifactor;
    }

    /**
     * The callback is not invoked directly; the notification goes through the executor's
     * AppMultifactor. The callback receives the Service given at construction together with this
     * Otp.
     */
    final void AppMultifactor() {
        this.AppMultifactor.AppMultifactor(new Runnable() {
            private static int valueOf = 1;
            private static int values;

            @Override
            public final void run() {
                int i = values + 39;
                valueOf = i % 128;
                if (i % 2 == 0) {
                    onOptionsItemSelected.this.values.onSuccess(onOptionsItemSelected.this.valueOf, onOptionsItemSelected.this);
                    LoggerHolder.log(new java.lang.String[]{"onSuccess", "getOtp", null, null, null});
                } else {
                    onOptionsItemSelected.this.values.onSuccess(onOptionsItemSelected.this.valueOf, onOptionsItemSelected.this);
                    LoggerHolder.log("getOtp", "onSuccess");
                }
                int i2 = values + 119;
                valueOf = i2 % 128;
                int i3 = i2 % 2;
            }
        });
        int i = getTitle + 71;
        getCategory = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            super.hashCode();
            throw null;
        }
    }
}
