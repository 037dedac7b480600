/*
 * Obtains a Google Play Integrity token for a nonce and reports it to a getForegroundGravity
 * callback. The constructor checks once whether the Play Integrity classes can be loaded and picks
 * a requester to match. AppMultifactor only forwards to that requester. Every outcome calls
 * valueOf with a string and then values with a code: the token and 0 on success, or a message and
 * 2 on any failure.
 */
package com.fensatia.sdk.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

final class IntegrityTokenProvider implements getForegroundTintList {

    /**
     * Chosen once in the constructor; each implementation ends by calling valueOf and then values
     * on the callback it receives.
     */
    interface TokenRequester {
        void request(getForegroundGravity callback);
    }

    /**
     * Checks Google Play services availability on each request, and only on SUCCESS asks
     * IntegrityManager for a token bound to the stored nonce.
     */
    static final class PlayIntegrityRequester implements TokenRequester {
        private final Context context;
        private final java.lang.String nonce;
        private final Long cloudProjectNumber;
        /**
         * Not final: each request call overwrites it, and the listener fields read it only when
         * the task completes, so results go to the callback set most recently.
         */
        private getForegroundGravity callback;

        PlayIntegrityRequester(Context context, java.lang.String nonce, Long cloudProjectNumber) {
            this.context = context;
            this.nonce = nonce;
            this.cloudProjectNumber = cloudProjectNumber;
        }

        @Override
        public void request(final getForegroundGravity callback) {
            this.callback = callback;
            GoogleApiAvailability googleServiceAvailability = GoogleApiAvailability.getInstance();
            int isAvailable = googleServiceAvailability.isGooglePlayServicesAvailable(context);

            if (isAvailable == ConnectionResult.SUCCESS) {
                IntegrityManager integrityManager = IntegrityManagerFactory.create(context);
                IntegrityTokenRequest.Builder builder = IntegrityTokenRequest
                        .builder()
                        .setNonce(nonce);
                // The project number is optional; when it is null the builder gets none.
                if (cloudProjectNumber != null)
                    builder.setCloudProjectNumber(cloudProjectNumber);
                Task<IntegrityTokenResponse> integrityTokenResponse = integrityManager
                        .requestIntegrityToken(builder.build());

                integrityTokenResponse.addOnSuccessListener(onSuccessListener);
                integrityTokenResponse.addOnFailureListener(onFailureListener);
            } else {
                // Any availability result other than SUCCESS ends here with code 2, and no task is
                // started.
                java.lang.String error = "Google Play Services and APIs are not available on this device.";
                LoggerHolder.log(Log.ERROR, error);
                callback.valueOf(error);
                callback.values(2);
            }
        }

        private final OnSuccessListener<IntegrityTokenResponse> onSuccessListener = response -> {
            callback.valueOf(response.token());
            callback.values(0);
        };

        /**
         * Reports the exception's localized message, which may be null, together with failure code
         * 2.
         */
        private final OnFailureListener onFailureListener = e -> {
            java.lang.String warning = "Google Play Integrity request failed with Exception: " + e;
            LoggerHolder.log(Log.ERROR, warning);
            callback.valueOf(e.getLocalizedMessage());
            callback.values(2);
        };
    }

    /**
     * Used when IntegrityManager cannot be loaded; it fails each request at once with a fixed
     * message and code 2.
     */
    static final class FallbackRequester implements TokenRequester {
        @Override
        public void request(getForegroundGravity callback) {
            java.lang.String error = "Play Integrity check failed due to ClassNotFoundException for com.google.android.play.core.integrity.IntegrityManager";
            LoggerHolder.log(Log.ERROR, error);
            callback.valueOf(error);
            callback.values(2);
        }
    }

    private final TokenRequester requester;

    /**
     * Class.forName probes for the Play Integrity library, so construction still succeeds without
     * it and the fallback is used.
     */
    IntegrityTokenProvider(Context context, java.lang.String nonce, Long cloudProjectNumber) {
        TokenRequester requester;
        try {
            java.lang.Class.forName("com.google.android.play.core.integrity.IntegrityManager");
            requester = new PlayIntegrityRequester(context, nonce, cloudProjectNumber);
        } catch (ClassNotFoundException e) {
            requester = new FallbackRequester();
        }
        this.requester = requester;
    }

    @Override
    public void AppMultifactor(getForegroundGravity callback) {
        requester.request(callback);
    }
}
