package com.fensatia.sdk.internal;

public final class getSecureData {
    public static CipherEngine getAuthId(int type, getSignupCode signupCode, log1p params, byte[] data) {
        CipherEngine token;
        // The type picks the token class. reset prepares the token before it is returned.
        if (getCallToActionService.valueOf(type)) {
            token = new GcmToken(signupCode, params, data);
        } else {
            token = new getCertificatePinner(signupCode, params, data);
        }
        token.reset();
        return token;
    }
}
