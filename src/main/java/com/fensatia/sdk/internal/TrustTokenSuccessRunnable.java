/*
 * Delivers a successful trust token. run passes the token to the handler's callback with a
 * CallbackSource built from the handler's context, then logs the success.
 */
package com.fensatia.sdk.internal;

final class TrustTokenSuccessRunnable implements Runnable {
    final com.fensatia.sdk.TrustToken token;
    final TrustTokenHandler handler;
    private static int counter = 1;
    private static int shadow;

    TrustTokenSuccessRunnable(final TrustTokenHandler handler, final com.fensatia.sdk.TrustToken token) {
        this.handler = handler;
        this.token = token;
    }

    @Override
    public final void run() {
        // Reads the handler's callback field at run time, not when this runnable was created.
        this.handler.callback.onSuccess(new CallbackSource(this.handler.context), this.token);
        CallbackLogger.logSuccess("getTrustToken", "onSuccess");
        final int check = TrustTokenSuccessRunnable.counter + 29;
        TrustTokenSuccessRunnable.shadow = check % 128;
        if (check % 2 != 0) {
            ((TrustTokenSuccessRunnable) null).superHashCode();
            throw null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
