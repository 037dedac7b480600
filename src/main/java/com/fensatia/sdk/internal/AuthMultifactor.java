package com.fensatia.sdk.internal;

/**
 * An auth's multifactor options; each factor is null when the server does not ask for it.
 */
public final class AuthMultifactor {
    public AndroidFingerprint androidFingerprint;
    public AppMultifactorOptions appMultifactor;
    public AppPinOptions appPin;

    public static final class AndroidFingerprint {
        public boolean trySuppressPopup;
    }

    public static final class AppMultifactorOptions {
        public java.lang.String challenge;
    }

    public static final class AppPinOptions {
        public boolean trySuppressPopup;
        public boolean allowEnrolment;
        public boolean pinSdkLocked;
        public int maxLength;
        public int minLength;
    }
}
