/*
 * Runs the push-tokenization flow inside a dialog that shows a progress animation. It reads the
 * request from its arguments, fetches the active wallet id, asks the client zza for a session
 * intent and launches it through zzf. The host activity must implement
 * PushTokenizeSessionCallback; zzf reports the new session id and wallet id to it. The host later
 * calls completePushTokenizeSession, which uses the stored session id and zzg to finish. Wallet
 * and session ids survive recreation through the saved state, so a restored fragment does not
 * start a second session.
 */
package com.google.android.gms.tapandpay.issuer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import com.fullstory.FS;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.tapandpay.zzad;
import com.google.android.gms.tapandpay.R;
import com.google.android.gms.tapandpay.TapAndPayClient;

/**
 * A DialogFragment that runs the push tokenize flow.
 */
public class PushTokenizeSessionFragment extends DialogFragment {

    /**
     * Package-visible field; onAttach creates a zzad only when nothing has set it yet.
     */
    TapAndPayClient zza;
    /**
     * Request read from the arguments in onViewCreated.
     */
    private CreatePushTokenizeSessionRequest zzc;
    /**
     * Active wallet id, set before the session screen launches and passed to onSessionCreated.
     */
    private String zzd;
    /**
     * Session id returned by the creation screen; completePushTokenizeSession depends on it.
     */
    private String zze;

    /**
     * Host activity, set in onAttach; every outcome of both screens is reported through it.
     */
    private PushTokenizeSessionCallback zzb;

    /**
     * Callback interface that contains all the methods of callbacks for push tokenization.
     */
    public interface PushTokenizeSessionCallback {

        /**
         * Called when a Push Tokenization session has been created.
         *
         * @param tokenizationSessionId The ID of the created Push Tokenization session
         * @param activeWalletId The ID of the active wallet
         */
        void onSessionCreated(String tokenizationSessionId,
                              String activeWalletId);

        /**
         * Called when creating a Push Tokenization session fails.
         *
         * @param exception The error that occurred
         */
        void onSessionCreationException(ApiException exception);

        /**
         * Called when a Push Tokenization session has been completed.
         *
         * @param tokenId The identifier of the pushed token
         */
        void onSessionCompleted(String tokenId);

        /**
         * Called when completing a Push Tokenization session fails.
         *
         * @param exception The error that occurred
         */
        void onSessionCompletionException(ApiException exception);
    }

    /**
     * Stores the request under "request", the only place onViewCreated accepts it from.
     */
    public static PushTokenizeSessionFragment newInstance(CreatePushTokenizeSessionRequest request) {
        PushTokenizeSessionFragment fragment = new PushTokenizeSessionFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("request", request);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Handles the result of the screen that creates a push tokenization session.
     *
     * Callback {@link PushTokenizeSessionCallback#onSessionCreated(String, String)} indicates
     * session has been created successfully.
     */
    private final ActivityResultLauncher<IntentSenderRequest> zzf = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                // RESULT_OK without data, and any code other than OK or CANCELED, report an error
                // whose status is the result code; cancel uses the fixed status 13. Registered in
                // a field initializer because androidx requires launchers to be registered before
                // the fragment is created.
                int resultCode = result.getResultCode();
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (result.getData() != null) {
                            // Kept so completePushTokenizeSession can use it; onSaveInstanceState
                            // also saves it.
                            zze = result.getData().getStringExtra(
                                    "extra_tokenization_session_id");
                            zzb.onSessionCreated(zze, zzd);
                            break;
                        }
                        zzb.onSessionCreationException(
                                new ApiException(new Status(
                                        resultCode,
                                        "Error creating session.")));
                        break;
                    case Activity.RESULT_CANCELED:
                        zzb.onSessionCreationException(
                                new ApiException(new Status(
                                        13,
                                        "Operation cancelled.")));
                        break;
                    default:
                        zzb.onSessionCreationException(
                                new ApiException(new Status(
                                        resultCode,
                                        "Error creating session.")));
                        break;
                }
            });

    /**
     * Handles the result of the screen that completes a push tokenization session.
     *
     * {@link PushTokenizeSessionCallback#onSessionCompleted(String)} indicates session has been
     * completed successfully.
     */
    private final ActivityResultLauncher<IntentSenderRequest> zzg = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> {
                // Same mapping as zzf: missing data or an unknown code reports the result code,
                // and cancel reports status 13.
                int resultCode = result.getResultCode();
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (result.getData() != null) {
                            zzb.onSessionCompleted(
                                    result.getData().getStringExtra("extra_issuer_token_id"));
                            break;
                        }
                        zzb.onSessionCompletionException(new ApiException(new Status(
                                resultCode, "Error completing session.")));
                        break;
                    case Activity.RESULT_CANCELED:
                        zzb.onSessionCompletionException(new ApiException(new Status(
                                13, "Operation cancelled.")));
                        break;
                    default:
                        zzb.onSessionCompletionException(new ApiException(new Status(
                                resultCode, "Error completing session.")));
                        break;
                }
            });

    /**
     * Launches Push Tokenize screen to complete session.
     */
    public void completePushTokenizeSession() {
        // zze must already hold a session id, so this belongs after onSessionCreated; the failure
        // is cast to ApiException before being reported.
        zza.zzb(zze)
                .addOnSuccessListener(result -> {
                    IntentSenderRequest request = new IntentSenderRequest.Builder(result).build();
                    zzg.launch(request);
                })
                .addOnFailureListener(e -> {
                    FS.log_e("PushTokenizeFragment", "Error completing session", e);
                    zzb.onSessionCompletionException((ApiException) e);
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A client set beforehand is kept rather than replaced.
        if (zza == null) {
            zza = new zzad(context);
        }

        // Throws at attach time, before any request starts, when the host does not implement the
        // callback.
        if (context instanceof PushTokenizeSessionCallback) {
            this.zzb = (PushTokenizeSessionCallback) context;
        } else {
            throw new ClassCastException(context + " must implement PushTokenizeSessionCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TapAndPayTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tokenization_fragment, parent, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated fragment skips the wallet and session requests.
        outState.putString("wallet_id", zzd);
        outState.putString("session_id", zze);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The drawable in tp_progress must be Animatable or the cast throws.
        ImageView animationView = view.findViewById(R.id.tp_progress);
        ((Animatable) animationView.getDrawable()).start();

        // The request must have been supplied through newInstance().
        if (getArguments() == null || getArguments().getParcelable("request") == null) {
            throw new IllegalStateException("Fragment must be initialized through newInstance()");
        }
        zzc = getArguments().getParcelable("request");

        // If either id is restored here, the check below skips the start-up requests.
        if (savedInstanceState != null) {
            zzd = savedInstanceState.getString("wallet_id");
            zze = savedInstanceState.getString("session_id");
        }

        // Both ids null means a fresh start; the session request runs only after the wallet id
        // arrives, since zzf hands both ids to the host.
        if (zzd == null && zze == null) {
            zza.getActiveWalletId()
                    .addOnSuccessListener(id -> {
                        zzd = id;
                        zza.zza(zzc)
                                .addOnSuccessListener(result -> {
                                    IntentSenderRequest intent =
                                            new IntentSenderRequest.Builder(result).build();
                                    zzf.launch(intent);
                                })
                                .addOnFailureListener(e -> {
                                    FS.log_e("PushTokenizeFragment", "Error creating session", e);
                                    // Both start-up failures are reported as creation exceptions,
                                    // so the host has one error path for the whole start-up.
                                    zzb.onSessionCreationException((ApiException) e);
                                });
                    })
                    .addOnFailureListener(e -> {
                        FS.log_e("PushTokenizeFragment", "Error getting wallet id", e);
                        zzb.onSessionCreationException((ApiException) e);
                    });
        }
    }
}
