/*
 * Run on some thread, it stores a result carrying no message in the callback's shared result
 * holder. It then asks the callback's listener for a challenge, handing it an answer built from
 * that same holder and the callback's token.
 */
package com.fensatia.sdk.internal;

final class DefaultMessageRunnable implements Runnable {
    private static int authIndex;
    private static int challengeIndex = 1;
    final FingerprintAuthenticator.AuthCallback owner;

    DefaultMessageRunnable(FingerprintAuthenticator.AuthCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        int zero = 2 % 2;
        AuthResult result = AuthResult.withoutMessage();
        this.owner.resultHolder.setResult(result);
        this.owner.listener.getChallenge(new DeferrableAuthListener.Answer(this.owner.resultHolder, this.owner.token));
        int counter = challengeIndex + 115;
        authIndex = counter % 128;
        if (counter % 2 != 0) {
            ((DefaultMessageRunnable) null).superHashCode();
            throw null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
