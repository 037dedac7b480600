/*
 * OtpListener subclass that stores a StringHolder and calls finish() during construction. Its
 * getAuthId result comes from getChallenge.getChallenge applied to that holder. valueOf always
 * returns the shared class-object token in the static field. On failure it calls
 * AppMultifactor.valueOf() before handing the error to the parent.
 */
package com.fensatia.sdk.internal;

class onOtpUpdated extends OtpListener {

    private StringHolder values;

    static final java.lang.Object valueOf = onOtpUpdated.class;
    private static int getNameValues = 15;
    private static int getAuthId;

    public onOtpUpdated(ServiceModel subject, StringHolder fetcher) {
        super(subject);
        this.values = fetcher;
        // The holder is assigned before finish() runs. If finish reaches getAuthId, moving the
        // assignment below it would pass a null holder.
        finish();
    }

    @Override
    public final java.lang.Object getAuthId() {
        int i = 2 % 2;
        int i2 = getNameValues + 113;
        getAuthId = i2 % 128;
        int i3 = i2 % 2;
        java.lang.Object setQrRequest = getChallenge.getChallenge(this.values);
        int i4 = getNameValues + 15;
        getAuthId = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 55 / 0;
        }
        return setQrRequest;
    }

    @Override
    public final java.lang.Object valueOf() {
        // The token is the class object itself, so every instance returns the same
        // identity-comparable value.
        java.lang.Object authenticationCredential = valueOf;
        int i = getNameValues + 65;
        getAuthId = i % 128;
        int i2 = i % 2;
        int i3 = getNameValues + 113;
        getAuthId = i3 % 128;
        int i4 = i3 % 2;
        return authenticationCredential;
    }

    @Override
    final void fail(com.fensatia.sdk.Error authGuardError) {
        int i = getNameValues + 105;
        getAuthId = i % 128;
        int i2 = i % 2;
        // AppMultifactor.valueOf() runs before super.fail, so its effect comes before the parent's
        // failure handling.
        AppMultifactor.valueOf();
        int i3 = 2 % 2;
        super.fail(authGuardError);
        if (i2 != 0) {
            super.hashCode();
            throw null;
        }
    }
}
