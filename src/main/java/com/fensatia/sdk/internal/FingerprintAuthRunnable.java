/*
 * Forwards a fingerprint request to a listener, choosing between two listener calls. The listener
 * is fetched from the object that the owning authenticator exposes. When the reason is AUTH and
 * the prompt holds text, the listener gets the prompt's text along with the signature and the
 * callback. Otherwise it gets the reason itself, and any prompt text is dropped.
 */
package com.fensatia.sdk.internal;

import com.fensatia.sdk.listener.FingerprintListener;

import java.security.Signature;

final class FingerprintAuthRunnable implements Runnable {
    private static int categoryCounter = 1;
    private static int idCounter;
    final FingerprintAuthenticator owner;
    final FingerprintListener.Reason reason;
    final FingerprintPrompt update;
    final Signature signature;
    final FingerprintAuthenticator.AuthCallback multifactor;

    FingerprintAuthRunnable(FingerprintAuthenticator owner, FingerprintListener.Reason reason, FingerprintPrompt update,
            Signature signature, FingerprintAuthenticator.AuthCallback multifactor) {
        this.owner = owner;
        this.reason = reason;
        this.update = update;
        this.signature = signature;
        this.multifactor = multifactor;
    }

    @Override
    public final void run() {
        int zero = 2 % 2;
        // The listener is looked up inside run, so whichever listener is current when the task
        // runs receives the call.
        FingerprintListener listener = FingerprintAuthenticator.access$4300(this.owner).getFingerprintListener();
        // Both conditions must hold. A non-AUTH reason with text, or AUTH without text, falls
        // through to the plain authenticate call, which is the only path that passes the reason
        // on.
        if (this.reason == FingerprintListener.Reason.AUTH && this.update.hasText()) {
            int counter = categoryCounter + 117;
            idCounter = counter % 128;
            int parity = counter % 2;
            listener.authenticateWithMessage(this.update.getText(), this.signature, this.multifactor);
            int nextCounter = categoryCounter + 91;
            idCounter = nextCounter % 128;
            if (nextCounter % 2 != 0) {
                ((FingerprintAuthRunnable) null).superHashCode();
                throw null;
            }
            return;
        }
        listener.authenticate(this.reason, this.signature, this.multifactor);
        int counter = idCounter + 59;
        categoryCounter = counter % 128;
        int parity = counter % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
