package com.fensatia.sdk.internal;

public final class getSecureData {
    public static getTrustToken getAuthId(int type, getSignupCode signupCode, log1p params, byte[] data) {
        getTrustToken token;
        // The type picks the token class. getChallenge runs on the token before it is returned.
        if (getCallToActionService.valueOf(type)) {
            token = new getUserNotificationService(signupCode, params, data);
        } else {
            token = new getCertificatePinner(signupCode, params, data);
        }
        token.getChallenge();
        return token;
    }
}
