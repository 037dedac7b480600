/*
 * Authenticates an auth by fingerprint through a single pending callback. authenticate checks
 * availability, builds a signature from BiometricKeyManager, stores the new AuthCallback in
 * pending and posts a FingerprintAuthRunnable to the handler for the app's listener. Every
 * listener outcome first passes take(), which lets through only the callback still stored in
 * pending, and only once. Success signs the auth id and posts the Base64 signature, fallback posts
 * a DefaultMessageRunnable, and failure or cancel go through fail, which sets a failure result and
 * passes it to the DeferrableAuthListener.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;

import com.fensatia.sdk.BiometricEnrolmentStatus;
import com.fensatia.sdk.callback.AuthAnswerCallback;
import com.fensatia.sdk.callback.FingerprintCallback;
import com.fensatia.sdk.listener.FingerprintListener;

import java.nio.charset.StandardCharsets;
import java.security.Signature;

/**
 * The fingerprint authenticator that AuthCoordinator forwards to. It asks the app's fingerprint
 * listener to unlock the biometric key's signature for an auth, and answers the auth through the
 * state machine: with the auth id signed by that key, with no message after the device credential
 * fallback, or with an error.
 */
final class FingerprintAuthenticator implements MessageAuthenticator {
    private final Context context;
    private final Handler handler;
    private final PushSupplier pushSupplier;
    private final PinStore pinStore;
    private final ConnectionState connectionState;
    private final SessionListeners listeners;
    private final ProviderSolver expiryNotifier;
    // The prompt being answered; a cancel drops it, and the answers of a dropped prompt are ignored.
    private AuthCallback pending;

    FingerprintAuthenticator(Context context, Handler handler, PushSupplier pushSupplier, PinStore pinStore,
            ConnectionState connectionState, SessionListeners listeners, ProviderSolver expiryNotifier) {
        this.context = context;
        this.handler = handler;
        this.pushSupplier = pushSupplier;
        this.pinStore = pinStore;
        this.connectionState = connectionState;
        this.listeners = listeners;
        this.expiryNotifier = expiryNotifier;
    }

    static SessionListeners access$4300(FingerprintAuthenticator authenticator) {
        return authenticator.listeners;
    }

    @Override
    public void authenticate(onUpdate update, AuthAnswerCallback callback, DeferrableAuthListener authListener,
            processOfflineAuth offlineAuth) {
        AuthCallback answer = new AuthCallback(update, authListener, callback);
        // Checked before any key work, so without usable biometrics the auth fails at once and
        // pending is left as it was.
        if (!isAvailable()) {
            answer.fail("Fingerprint not available");
            return;
        }
        try {
            // Any exception while building the signature, including the config lookup, is caught
            // below and answered as a failure carrying the exception's message.
            Signature signature = new BiometricKeyManager(com.fensatia.sdk.TransaktSDK.getConfig().getMultifactorConfig())
                    .createSignature();
            // Set before the post so the runnable's answer finds this callback current; a later
            // authenticate call replaces it, and take() then ignores this one.
            pending = answer;
            handler.post(new FingerprintAuthRunnable(this, FingerprintListener.Reason.AUTH,
                    new FingerprintPrompt(update.getText()), signature, answer));
        } catch (Exception e) {
            answer.fail(e.getMessage());
        }
    }

    @Override
    public boolean isAvailable() {
        return BiometricStrategyFactory.select(context).isAvailable();
    }

    @Override
    public BiometricEnrolmentStatus getBiometricEnrolmentStatus() {
        return isAvailable() ? BiometricEnrolmentStatus.ENROLLED : BiometricEnrolmentStatus.NO_BIOMETRICS;
    }

    @Override
    public void cancel() {
        // A prompt already shown is not stopped; its later answer is dropped by take().
        pending = null;
    }

    /** The fingerprint listener's answer for one auth. */
    final class AuthCallback implements FingerprintCallback {
        final onUpdate resultHolder;
        final DeferrableAuthListener listener;
        final AuthAnswerCallback token;

        AuthCallback(onUpdate resultHolder, DeferrableAuthListener listener, AuthAnswerCallback token) {
            this.resultHolder = resultHolder;
            this.listener = listener;
            this.token = token;
        }

        @Override
        public void onSuccess(Signature signature) {
            if (!take())
                return;
            try {
                // The signed message is the auth id in UTF-8; sign() below can throw, and the
                // catch turns that into a failure.
                signature.update(resultHolder.getId().getBytes(StandardCharsets.UTF_8));
                handler.post(new MessageDispatchRunnable(this, Base64.encodeToString(signature.sign(), Base64.NO_WRAP)));
            } catch (Exception e) {
                // take() has already cleared pending, so this failure is the only answer the auth
                // gets.
                fail(e.getMessage());
            }
        }

        @Override
        public void onFallbackSuccess() {
            if (!take())
                return;
            handler.post(new DefaultMessageRunnable(this));
        }

        @Override
        public void onFailure() {
            if (!take())
                return;
            fail("Fingerprint failed");
        }

        @Override
        public void onCancelled() {
            if (!take())
                return;
            fail("Fingerprint cancelled");
        }

        // True once, for the prompt being answered: a cancelled or already answered prompt is ignored.
        private boolean take() {
            if (pending != this)
                return false;
            // Cleared here so a second answer for the same prompt, such as a cancel after success,
            // returns false.
            pending = null;
            return true;
        }

        void fail(java.lang.String reason) {
            // fail skips take(), so it also answers when authenticate calls it before pending is
            // set.
            resultHolder.setResult(AuthResult.failure(new AuthError(reason)));
            listener.getChallenge(new DeferrableAuthListener.Answer(resultHolder, token));
        }
    }
}
