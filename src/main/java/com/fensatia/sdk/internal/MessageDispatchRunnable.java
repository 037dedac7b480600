/*
 * Follows the same flow as the no-message runnable, except that the stored result wraps the given
 * message string. The holder is set before getChallenge is called, so the holder passed inside the
 * answer already holds this result when the listener is asked.
 */
package com.fensatia.sdk.internal;

final class MessageDispatchRunnable implements Runnable {
    private static int authIndex = 1;
    private static int challengeIndex;
    final FingerprintAuthenticator.AuthCallback owner;
    final java.lang.String message;

    MessageDispatchRunnable(FingerprintAuthenticator.AuthCallback owner, java.lang.String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        int zero = 2 % 2;
        AuthResult result = AuthResult.withMessage(new ResultMessage(this.message));
        this.owner.resultHolder.setResult(result);
        this.owner.listener.getChallenge(new DeferrableAuthListener.Answer(this.owner.resultHolder, this.owner.token));
        int counter = challengeIndex + 57;
        authIndex = counter % 128;
        if (counter % 2 == 0) {
            ((MessageDispatchRunnable) null).superHashCode();
            throw null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
